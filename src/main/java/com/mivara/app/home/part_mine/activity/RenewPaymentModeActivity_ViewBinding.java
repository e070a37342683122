/*
 * Fills each view field of a RenewPaymentModeActivity by looking up its id in a source view,
 * failing when a view is absent or of the wrong type, and later clears them. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls every field and forgets the
 * target, so a second call throws IllegalStateException.
 */
package com.mivara.app.home.part_mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class RenewPaymentModeActivity_ViewBinding implements Unbinder {
  private RenewPaymentModeActivity target;

  public RenewPaymentModeActivity_ViewBinding(RenewPaymentModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewPaymentModeActivity_ViewBinding(RenewPaymentModeActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description used in the error if the id is missing or the view
    // cannot be cast to the given class.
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
    RenewPaymentModeActivity target = this.target;
    // Clearing the target first makes unbind one-shot: the second call finds null and throws.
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
