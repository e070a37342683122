/*
 * Connects the eight TextView fields of CompanyResInfoActivity to views in its layout, and later
 * releases them. bind looks up each view by id in the source and casts it into the matching field
 * of the target, and unbind sets the same fields back to null. The binder assigns the fields
 * directly, so they must stay non-private in the activity.
 */
package com.mivara.app.a.yiqi.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class CompanyResInfoActivity$$ViewBinder<T extends com.mivara.app.a.yiqi.ui.CompanyResInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails with the quoted field
   * description instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firm_name_tv, "field 'firm_name_tv'");
    target.firm_name_tv = finder.castView(view, R.id.firm_name_tv, "field 'firm_name_tv'");
    view = finder.findRequiredView(source, R.id.firm_principal, "field 'firm_principal'");
    target.firm_principal = finder.castView(view, R.id.firm_principal, "field 'firm_principal'");
    view = finder.findRequiredView(source, R.id.firm_phone, "field 'firm_phone'");
    target.firm_phone = finder.castView(view, R.id.firm_phone, "field 'firm_phone'");
    view = finder.findRequiredView(source, R.id.res_time, "field 'res_time'");
    target.res_time = finder.castView(view, R.id.res_time, "field 'res_time'");
    view = finder.findRequiredView(source, R.id.issign, "field 'issign'");
    target.issign = finder.castView(view, R.id.issign, "field 'issign'");
    view = finder.findRequiredView(source, R.id.source, "field 'source'");
    target.source = finder.castView(view, R.id.source, "field 'source'");
    view = finder.findRequiredView(source, R.id.stay_time, "field 'stay_time'");
    target.stay_time = finder.castView(view, R.id.stay_time, "field 'stay_time'");
    view = finder.findRequiredView(source, R.id.look_time, "field 'look_time'");
    target.look_time = finder.castView(view, R.id.look_time, "field 'look_time'");
  }

  /**
   * Clearing the fields drops the target's references to the views, so they must be bound again
   * before use.
   */
  @Override public void unbind(T target) {
    target.firm_name_tv = null;
    target.firm_principal = null;
    target.firm_phone = null;
    target.res_time = null;
    target.issign = null;
    target.source = null;
    target.stay_time = null;
    target.look_time = null;
  }
}
