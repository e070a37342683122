/*
 * Binds the six views that SignUpActivity uses to its fields, and clears them again. bind looks up
 * each view by resource id in the given source and casts it to the field's type. It must run
 * before the activity touches any of these fields. unbind sets every field back to null so the
 * activity no longer holds its views.
 */
package com.mivara.app.a.lrf.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class SignUpActivity$$ViewBinder<T extends com.mivara.app.a.lrf.activity.SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the inflated
    // layout. No field is left null after bind returns.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'et_company_name'");
    target.et_company_name = finder.castView(view, R.id.et_company_name, "field 'et_company_name'");
    view = finder.findRequiredView(source, R.id.et_boss_name, "field 'et_boss_name'");
    target.et_boss_name = finder.castView(view, R.id.et_boss_name, "field 'et_boss_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_people_num, "field 'et_people_num'");
    target.et_people_num = finder.castView(view, R.id.et_people_num, "field 'et_people_num'");
    view = finder.findRequiredView(source, R.id.et_people_name, "field 'et_people_name'");
    target.et_people_name = finder.castView(view, R.id.et_people_name, "field 'et_people_name'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same six fields that bind sets. After this, any use of these fields hits a
    // null.
    target.btn_submit = null;
    target.et_company_name = null;
    target.et_boss_name = null;
    target.et_phone = null;
    target.et_people_num = null;
    target.et_people_name = null;
  }
}
