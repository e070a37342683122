/*
 * Copies eleven TextView references from an inflated view tree into the matching fields of a
 * SignUpClassInfoActivity, and clears them again on unbind. bind looks up each id as a required
 * view, so if the layout lacks any of these ids, ButterKnife throws at bind time with the quoted
 * field name in its message. castView then assigns the view to the field's declared type. unbind
 * must mirror bind field for field, so the activity keeps no view references after it runs.
 */
package com.mivara.app.a.yiqi.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class SignUpClassInfoActivity$$ViewBinder<T extends SignUpClassInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id in source and then casts it into the field. The
   * quoted string is used only in error messages, to name the field that could not be found or
   * cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firm_name_tv, "field 'firm_name_tv'");
    target.firm_name_tv = finder.castView(view, R.id.firm_name_tv, "field 'firm_name_tv'");
    view = finder.findRequiredView(source, R.id.firm_principal, "field 'firm_principal'");
    target.firm_principal = finder.castView(view, R.id.firm_principal, "field 'firm_principal'");
    view = finder.findRequiredView(source, R.id.firm_phone, "field 'firm_phone'");
    target.firm_phone = finder.castView(view, R.id.firm_phone, "field 'firm_phone'");
    view = finder.findRequiredView(source, R.id.firm_mess, "field 'firm_mess'");
    target.firm_mess = finder.castView(view, R.id.firm_mess, "field 'firm_mess'");
    view = finder.findRequiredView(source, R.id.firm_phone2, "field 'firm_phone2'");
    target.firm_phone2 = finder.castView(view, R.id.firm_phone2, "field 'firm_phone2'");
    view = finder.findRequiredView(source, R.id.signup_num, "field 'signup_num'");
    target.signup_num = finder.castView(view, R.id.signup_num, "field 'signup_num'");
    view = finder.findRequiredView(source, R.id.signup_name, "field 'signup_name'");
    target.signup_name = finder.castView(view, R.id.signup_name, "field 'signup_name'");
    view = finder.findRequiredView(source, R.id.stay_time, "field 'stay_time'");
    target.stay_time = finder.castView(view, R.id.stay_time, "field 'stay_time'");
    view = finder.findRequiredView(source, R.id.look_time, "field 'look_time'");
    target.look_time = finder.castView(view, R.id.look_time, "field 'look_time'");
    view = finder.findRequiredView(source, R.id.signup_time, "field 'signup_time'");
    target.signup_time = finder.castView(view, R.id.signup_time, "field 'signup_time'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
  }

  /**
   * Clears exactly the eleven fields that bind sets. Any field added to bind needs a matching null
   * assignment here.
   */
  @Override public void unbind(T target) {
    target.firm_name_tv = null;
    target.firm_principal = null;
    target.firm_phone = null;
    target.firm_mess = null;
    target.firm_phone2 = null;
    target.signup_num = null;
    target.signup_name = null;
    target.stay_time = null;
    target.look_time = null;
    target.signup_time = null;
    target.money = null;
  }
}
