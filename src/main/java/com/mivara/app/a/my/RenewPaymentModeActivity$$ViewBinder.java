/*
 * Connects RenewPaymentModeActivity's eight view fields to the views with matching ids, and clears
 * them again. bind looks each view up in source and casts it to the field's type. unbind sets the
 * same eight fields back to null, so the activity must not touch them after unbinding.
 */
package com.mivara.app.a.my;

import android.view.View;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class RenewPaymentModeActivity$$ViewBinder<T extends com.mivara.app.a.my.RenewPaymentModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field text given here, if the id is not in source, so
    // every id in this method must exist in the activity's layout. castView fails the same way
    // when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.pay_modeBtn, "field 'pay_modeBtn'");
    target.pay_modeBtn = finder.castView(view, R.id.pay_modeBtn, "field 'pay_modeBtn'");
    view = finder.findRequiredView(source, R.id.rel_zhifubao, "field 'rel_zhifubao'");
    target.rel_zhifubao = finder.castView(view, R.id.rel_zhifubao, "field 'rel_zhifubao'");
    view = finder.findRequiredView(source, R.id.rel_weixin, "field 'rel_weixin'");
    target.rel_weixin = finder.castView(view, R.id.rel_weixin, "field 'rel_weixin'");
    view = finder.findRequiredView(source, R.id.rel_yinlian, "field 'rel_yinlian'");
    target.rel_yinlian = finder.castView(view, R.id.rel_yinlian, "field 'rel_yinlian'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'img_zhifubao'");
    target.img_zhifubao = finder.castView(view, R.id.img_zhifubao, "field 'img_zhifubao'");
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'img_weixin'");
    target.img_weixin = finder.castView(view, R.id.img_weixin, "field 'img_weixin'");
    view = finder.findRequiredView(source, R.id.img_yinlian, "field 'img_yinlian'");
    target.img_yinlian = finder.castView(view, R.id.img_yinlian, "field 'img_yinlian'");
    view = finder.findRequiredView(source, R.id.need_pay, "field 'need_pay'");
    target.need_pay = finder.castView(view, R.id.need_pay, "field 'need_pay'");
  }

  /**
   * Drops every reference that bind set, one field per line, in the same order as bind.
   */
  @Override public void unbind(T target) {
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
