/*
 * Binds the two views of AddMorePeopleActivity for Butter Knife. bind looks up the tab strip and
 * the pager by resource id and stores them in the activity's fields, and unbind clears both fields
 * again.
 */
package com.mivara.app.a.lrf.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mivara.app.a.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class AddMorePeopleActivity$$ViewBinder<T extends com.mivara.app.a.lrf.activity.AddMorePeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.tab_again, "field 'tab_again'");
    target.tab_again = finder.castView(view, R.id.tab_again, "field 'tab_again'");
    view = finder.findRequiredView(source, R.id.vp_again, "field 'vp_again'");
    target.vp_again = finder.castView(view, R.id.vp_again, "field 'vp_again'");
  }

  @Override
  public void unbind(T target) {
    target.tab_again = null;
    target.vp_again = null;
  }
}
