/*
 * Connects the annotated view fields of VipinfoActivity to the views in its layout, for use by
 * ButterKnife. bind finds each view by id in the source and casts it into the matching field, and
 * unbind sets the same nineteen fields back to null. Each field is reached directly on target, so
 * these fields in VipinfoActivity must stay non-private and this class must stay in the same
 * package.
 */
package com.mivara.app.a.my;

import android.view.View;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class VipinfoActivity$$ViewBinder<T extends VipinfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs after the activity's layout is set. Each field uses the same two steps: look the view up
   * by id, then cast it to the field's type. The quoted text names the field in the error
   * ButterKnife raises when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every id here has to exist in the bound
    // layout.
    view = finder.findRequiredView(source, R.id.re_company, "field 're_company'");
    target.re_company = finder.castView(view, R.id.re_company, "field 're_company'");
    view = finder.findRequiredView(source, R.id.let_recommend, "field 'let_recommend'");
    target.let_recommend = finder.castView(view, R.id.let_recommend, "field 'let_recommend'");
    view = finder.findRequiredView(source, R.id.company_nick, "field 'company_nick'");
    target.company_nick = finder.castView(view, R.id.company_nick, "field 'company_nick'");
    view = finder.findRequiredView(source, R.id.company_account, "field 'company_account'");
    target.company_account = finder.castView(view, R.id.company_account, "field 'company_account'");
    view = finder.findRequiredView(source, R.id.company_version, "field 'company_version'");
    target.company_version = finder.castView(view, R.id.company_version, "field 'company_version'");
    view = finder.findRequiredView(source, R.id.staff_account, "field 'staff_account'");
    target.staff_account = finder.castView(view, R.id.staff_account, "field 'staff_account'");
    view = finder.findRequiredView(source, R.id.expire_time, "field 'expire_time'");
    target.expire_time = finder.castView(view, R.id.expire_time, "field 'expire_time'");
    view = finder.findRequiredView(source, R.id.residue_date, "field 'residue_date'");
    target.residue_date = finder.castView(view, R.id.residue_date, "field 'residue_date'");
    view = finder.findRequiredView(source, R.id.start_tv, "field 'start_tv'");
    target.start_tv = finder.castView(view, R.id.start_tv, "field 'start_tv'");
    view = finder.findRequiredView(source, R.id.upgrade_Btn, "field 'upgrade_Btn'");
    target.upgrade_Btn = finder.castView(view, R.id.upgrade_Btn, "field 'upgrade_Btn'");
    view = finder.findRequiredView(source, R.id.linear_star, "field 'linear_star'");
    target.linear_star = finder.castView(view, R.id.linear_star, "field 'linear_star'");
    view = finder.findRequiredView(source, R.id.line_star, "field 'line_star'");
    target.line_star = finder.castView(view, R.id.line_star, "field 'line_star'");
    // The seven star images are bound one by one, in the same order as their declarations in the
    // activity.
    view = finder.findRequiredView(source, R.id.start1, "field 'start1'");
    target.start1 = finder.castView(view, R.id.start1, "field 'start1'");
    view = finder.findRequiredView(source, R.id.start2, "field 'start2'");
    target.start2 = finder.castView(view, R.id.start2, "field 'start2'");
    view = finder.findRequiredView(source, R.id.start3, "field 'start3'");
    target.start3 = finder.castView(view, R.id.start3, "field 'start3'");
    view = finder.findRequiredView(source, R.id.start4, "field 'start4'");
    target.start4 = finder.castView(view, R.id.start4, "field 'start4'");
    view = finder.findRequiredView(source, R.id.start5, "field 'start5'");
    target.start5 = finder.castView(view, R.id.start5, "field 'start5'");
    view = finder.findRequiredView(source, R.id.start6, "field 'start6'");
    target.start6 = finder.castView(view, R.id.start6, "field 'start6'");
    view = finder.findRequiredView(source, R.id.start7, "field 'start7'");
    target.start7 = finder.castView(view, R.id.start7, "field 'start7'");
  }

  /**
   * Clears exactly the fields that bind assigns, so the activity does not hold views after
   * unbinding; any use of these fields after this call will meet null.
   */
  @Override public void unbind(T target) {
    target.re_company = null;
    target.let_recommend = null;
    target.company_nick = null;
    target.company_account = null;
    target.company_version = null;
    target.staff_account = null;
    target.expire_time = null;
    target.residue_date = null;
    target.start_tv = null;
    target.upgrade_Btn = null;
    target.linear_star = null;
    target.line_star = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.start6 = null;
    target.start7 = null;
  }
}
