/*
 * ButterKnife binder that fills ConferenceConfirmActivity's tab strip and pager fields from the
 * inflated layout. findRequiredView fails with the quoted field name if an id is missing from the
 * layout.
 */
package com.mivara.app.a.schedule;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mivara.app.a.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class ConferenceConfirmActivity$$ViewBinder<T extends com.mivara.app.a.schedule.ConferenceConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_reward_task, "field 'tabRewardTask'");
    target.tabRewardTask = finder.castView(view, R.id.tab_reward_task, "field 'tabRewardTask'");
    view = finder.findRequiredView(source, R.id.vp_reward_task, "field 'vpRewardTask'");
    target.vpRewardTask = finder.castView(view, R.id.vp_reward_task, "field 'vpRewardTask'");
  }

  /**
   * Nulling the fields drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.tabRewardTask = null;
    target.vpRewardTask = null;
  }
}
