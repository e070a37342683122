/*
 * Connects PaymentModeActivity to its layout for ButterKnife. bind looks up each of eight views by
 * id in the given source, casts it to the widget type of the matching field and stores it on the
 * target. unbind clears the same eight fields. bind has to run after the layout is inflated,
 * because every lookup goes through findRequiredView.
 */
package com.mivara.app.a.lrf.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class PaymentModeActivity$$ViewBinder<T extends PaymentModeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description naming the field, and ButterKnife uses it in the error it
   * raises when a required id is absent or the view has the wrong type. A layout missing any of
   * these ids therefore fails here, at bind time, instead of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pay_modeBtn, "field 'pay_modeBtn'");
    target.pay_modeBtn = (Button) finder.castView(view, R.id.pay_modeBtn, "field 'pay_modeBtn'");
    view = (View) finder.findRequiredView(source, R.id.rel_zhifubao, "field 'rel_zhifubao'");
    target.rel_zhifubao = (RelativeLayout) finder.castView(view, R.id.rel_zhifubao, "field 'rel_zhifubao'");
    view = (View) finder.findRequiredView(source, R.id.rel_weixin, "field 'rel_weixin'");
    target.rel_weixin = (RelativeLayout) finder.castView(view, R.id.rel_weixin, "field 'rel_weixin'");
    view = (View) finder.findRequiredView(source, R.id.rel_yinlian, "field 'rel_yinlian'");
    target.rel_yinlian = (RelativeLayout) finder.castView(view, R.id.rel_yinlian, "field 'rel_yinlian'");
    view = (View) finder.findRequiredView(source, R.id.img_zhifubao, "field 'img_zhifubao'");
    target.img_zhifubao = (ImageView) finder.castView(view, R.id.img_zhifubao, "field 'img_zhifubao'");
    view = (View) finder.findRequiredView(source, R.id.img_weixin, "field 'img_weixin'");
    target.img_weixin = (ImageView) finder.castView(view, R.id.img_weixin, "field 'img_weixin'");
    view = (View) finder.findRequiredView(source, R.id.img_yinlian, "field 'img_yinlian'");
    target.img_yinlian = (ImageView) finder.castView(view, R.id.img_yinlian, "field 'img_yinlian'");
    view = (View) finder.findRequiredView(source, R.id.need_pay, "field 'need_pay'");
    target.need_pay = (TextView) finder.castView(view, R.id.need_pay, "field 'need_pay'");
  }

  /**
   * Nulls exactly the fields that bind sets, so any field added to bind needs a matching line
   * here.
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
