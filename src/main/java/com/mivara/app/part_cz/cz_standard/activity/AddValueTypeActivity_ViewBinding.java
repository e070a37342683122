/*
 * Connects AddValueTypeActivity's annotated view fields to the views with matching ids, and clears
 * them again on unbind.
 */
package com.mivara.app.part_cz.cz_standard.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class AddValueTypeActivity_ViewBinding implements Unbinder {
  private AddValueTypeActivity target;

  public AddValueTypeActivity_ViewBinding(AddValueTypeActivity target) {
    // With no root view given, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddValueTypeActivity_ViewBinding(AddValueTypeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null.
    target.agencyNameTv = Utils.findRequiredViewAsType(source, R.id.agencyNameTv, "field 'agencyNameTv'", TextView.class);
    target.auditNameTv = Utils.findRequiredViewAsType(source, R.id.auditNameTv, "field 'auditNameTv'", TextView.class);
    target.issTaskBtnSubmit = Utils.findRequiredViewAsType(source, R.id.issTaskBtnSubmit, "field 'issTaskBtnSubmit'", TextView.class);
    target.value_name = Utils.findRequiredViewAsType(source, R.id.value_name, "field 'value_name'", EditText.class);
    target.value_type_info = Utils.findRequiredViewAsType(source, R.id.value_type_info, "field 'value_type_info'", EditText.class);
    target.production_agencyName_rela = Utils.findRequiredViewAsType(source, R.id.production_agencyName_rela, "field 'production_agencyName_rela'", RelativeLayout.class);
    target.production_Name_rela = Utils.findRequiredViewAsType(source, R.id.production_Name_rela, "field 'production_Name_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddValueTypeActivity target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared so the binding no longer holds
    // the activity.
    this.target = null;

    target.agencyNameTv = null;
    target.auditNameTv = null;
    target.issTaskBtnSubmit = null;
    target.value_name = null;
    target.value_type_info = null;
    target.production_agencyName_rela = null;
    target.production_Name_rela = null;
  }
}
