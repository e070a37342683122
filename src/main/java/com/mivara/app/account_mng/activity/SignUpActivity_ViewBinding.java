/*
 * Looks up SignUpActivity's five EditText fields and its submit Button from a view tree, and nulls
 * those same six fields on unbind. No click listeners are set here.
 */
package com.mivara.app.account_mng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralledor.app.R;

/**
 * View binding for SignUpActivity: looks up its bound views and wires its click handlers.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type stops the binding at that
    // point, and the error message names the quoted field.
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_boss_name = Utils.findRequiredViewAsType(source, R.id.et_boss_name, "field 'et_boss_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_people_num = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'et_people_num'", EditText.class);
    target.et_people_name = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'et_people_name'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbind.
    target.et_company_name = null;
    target.et_boss_name = null;
    target.et_phone = null;
    target.et_people_num = null;
    target.et_people_name = null;
    target.btn_submit = null;
  }
}
