/*
 * Connects the six views of the bank payment screen to the activity's fields, and clears those
 * fields again. bind looks up each id in the source, casts the view to the field's declared type
 * and assigns it. findRequiredView fails at once if an id is missing from the layout, so every one
 * of the six ids must exist. unbind nulls the same six fields so the activity stops referencing
 * the views.
 */
package com.mivara.app.a.lrf.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class BankPaymentActivity$$ViewBinder<T extends com.mivara.app.a.lrf.pay.BankPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found and then cast. The quoted description names the field in the error message
   * if the lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personage_btn, "field 'personage_btn'");
    target.personage_btn = finder.castView(view, R.id.personage_btn, "field 'personage_btn'");
    view = finder.findRequiredView(source, R.id.corporate_btn, "field 'corporate_btn'");
    target.corporate_btn = finder.castView(view, R.id.corporate_btn, "field 'corporate_btn'");
    view = finder.findRequiredView(source, R.id.corporate_tv, "field 'corporate_tv'");
    target.corporate_tv = finder.castView(view, R.id.corporate_tv, "field 'corporate_tv'");
    view = finder.findRequiredView(source, R.id.personage_tv, "field 'personage_tv'");
    target.personage_tv = finder.castView(view, R.id.personage_tv, "field 'personage_tv'");
    view = finder.findRequiredView(source, R.id.tell_phone, "field 'tell_phone'");
    target.tell_phone = finder.castView(view, R.id.tell_phone, "field 'tell_phone'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'pay_money'");
    target.pay_money = finder.castView(view, R.id.pay_money, "field 'pay_money'");
  }

  /**
   * Clears exactly the fields that bind set. Reading any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.personage_btn = null;
    target.corporate_btn = null;
    target.corporate_tv = null;
    target.personage_tv = null;
    target.tell_phone = null;
    target.pay_money = null;
  }
}
