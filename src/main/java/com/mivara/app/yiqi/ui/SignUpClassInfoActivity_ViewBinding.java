/*
 * Binds the eleven TextView fields of SignUpClassInfoActivity to views found by id under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the activity's
 * window decor view as that root. The object keeps the activity in target until unbind, which may
 * run only once.
 */
package com.mivara.app.yiqi.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class SignUpClassInfoActivity_ViewBinding implements Unbinder {
  private SignUpClassInfoActivity target;

  /**
   * Looks views up under the whole window, so the activity's content view must already be set when
   * this runs or the required lookups fail.
   */
  public SignUpClassInfoActivity_ViewBinding(SignUpClassInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpClassInfoActivity_ViewBinding(SignUpClassInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.firm_name_tv = Utils.findRequiredViewAsType(source, R.id.firm_name_tv, "field 'firm_name_tv'", TextView.class);
    target.firm_principal = Utils.findRequiredViewAsType(source, R.id.firm_principal, "field 'firm_principal'", TextView.class);
    target.firm_phone = Utils.findRequiredViewAsType(source, R.id.firm_phone, "field 'firm_phone'", TextView.class);
    target.firm_mess = Utils.findRequiredViewAsType(source, R.id.firm_mess, "field 'firm_mess'", TextView.class);
    target.firm_phone2 = Utils.findRequiredViewAsType(source, R.id.firm_phone2, "field 'firm_phone2'", TextView.class);
    target.signup_num = Utils.findRequiredViewAsType(source, R.id.signup_num, "field 'signup_num'", TextView.class);
    target.signup_name = Utils.findRequiredViewAsType(source, R.id.signup_name, "field 'signup_name'", TextView.class);
    target.stay_time = Utils.findRequiredViewAsType(source, R.id.stay_time, "field 'stay_time'", TextView.class);
    target.look_time = Utils.findRequiredViewAsType(source, R.id.look_time, "field 'look_time'", TextView.class);
    target.signup_time = Utils.findRequiredViewAsType(source, R.id.signup_time, "field 'signup_time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpClassInfoActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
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
