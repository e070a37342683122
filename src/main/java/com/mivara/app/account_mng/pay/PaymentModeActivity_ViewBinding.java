/*
 * Connects the eight @BindView fields of PaymentModeActivity to views by id and clears them on
 * unbind. ButterKnife.bind(this) in that activity's onCreate constructs it.
 */
package com.mivara.app.account_mng.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class PaymentModeActivity_ViewBinding implements Unbinder {
  private PaymentModeActivity target;

  @UiThread
  public PaymentModeActivity_ViewBinding(PaymentModeActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentModeActivity_ViewBinding(PaymentModeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // class, naming the field in the message, so all eight ids must exist in the activity's
    // layout.
    target.pay_modeBtn = Utils.findRequiredViewAsType(source, R.id.pay_modeBtn, "field 'pay_modeBtn'", Button.class);
    target.rel_zhifubao = Utils.findRequiredViewAsType(source, R.id.rel_zhifubao, "field 'rel_zhifubao'", RelativeLayout.class);
    target.rel_weixin = Utils.findRequiredViewAsType(source, R.id.rel_weixin, "field 'rel_weixin'", RelativeLayout.class);
    target.rel_yinlian = Utils.findRequiredViewAsType(source, R.id.rel_yinlian, "field 'rel_yinlian'", RelativeLayout.class);
    target.img_zhifubao = Utils.findRequiredViewAsType(source, R.id.img_zhifubao, "field 'img_zhifubao'", ImageView.class);
    target.img_weixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'img_weixin'", ImageView.class);
    target.img_yinlian = Utils.findRequiredViewAsType(source, R.id.img_yinlian, "field 'img_yinlian'", ImageView.class);
    target.need_pay = Utils.findRequiredViewAsType(source, R.id.need_pay, "field 'need_pay'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentModeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws. Afterwards every bound view
    // field of the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_modeBtn = null;
    target.rel_zhifubao = null;
    target.rel_weixin = null;
    target.rel_yinlian = null;
    target.img_zhifubao = null;
    target.img_weixin = null;
    target.img_yinlian = null;
    target.need_pay = null;
  }
}
