/*
 * Connects the fourteen @BindView fields of PaymentOrderDetailsActivity to views by id and clears
 * them on unbind. ButterKnife.bind(this) constructs it in onCreate after setContentView.
 */
package com.mivara.app.account_mng.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class PaymentOrderDetailsActivity_ViewBinding implements Unbinder {
  private PaymentOrderDetailsActivity target;

  @UiThread
  public PaymentOrderDetailsActivity_ViewBinding(PaymentOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the inflated content
    // view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderDetailsActivity_ViewBinding(PaymentOrderDetailsActivity target, View source) {
    // target is kept only so unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The message names the
    // field, so a layout mismatch shows which binding failed.
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", Button.class);
    target.class_title = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'class_title'", TextView.class);
    target.class_money = Utils.findRequiredViewAsType(source, R.id.class_money, "field 'class_money'", TextView.class);
    target.class_time = Utils.findRequiredViewAsType(source, R.id.class_time, "field 'class_time'", TextView.class);
    target.class_address = Utils.findRequiredViewAsType(source, R.id.class_address, "field 'class_address'", TextView.class);
    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
    target.class_company = Utils.findRequiredViewAsType(source, R.id.class_company, "field 'class_company'", TextView.class);
    target.class_line = Utils.findRequiredViewAsType(source, R.id.class_line, "field 'class_line'", TextView.class);
    target.class_order = Utils.findRequiredViewAsType(source, R.id.class_order, "field 'class_order'", TextView.class);
    target.class_orders = Utils.findRequiredViewAsType(source, R.id.class_orders, "field 'class_orders'", TextView.class);
    target.class_createtime = Utils.findRequiredViewAsType(source, R.id.class_createtime, "field 'class_createtime'", TextView.class);
    target.class_paytime = Utils.findRequiredViewAsType(source, R.id.class_paytime, "field 'class_paytime'", TextView.class);
    target.tell_phone = Utils.findRequiredViewAsType(source, R.id.tell_phone, "field 'tell_phone'", TextView.class);
    // class_hint is bound as a LinearLayout; init only toggles its visibility.
    target.class_hint = Utils.findRequiredViewAsType(source, R.id.class_hint, "field 'class_hint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentOrderDetailsActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references, and any later read of them in the
    // activity gets null.
    target.payBtn = null;
    target.class_title = null;
    target.class_money = null;
    target.class_time = null;
    target.class_address = null;
    target.class_name = null;
    target.class_company = null;
    target.class_line = null;
    target.class_order = null;
    target.class_orders = null;
    target.class_createtime = null;
    target.class_paytime = null;
    target.tell_phone = null;
    target.class_hint = null;
  }
}
