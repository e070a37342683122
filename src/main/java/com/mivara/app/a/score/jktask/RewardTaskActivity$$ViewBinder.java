/*
 * Connects RewardTaskActivity's tab strip and pager to the views with ids tab_reward_task and
 * vp_reward_task, failing during bind if either is missing or has another type. unbind nulls both
 * fields so the activity stops holding those views.
 */
package com.mivara.app.a.score.jktask;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mivara.app.a.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class RewardTaskActivity$$ViewBinder<T extends com.mivara.app.a.score.jktask.RewardTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_reward_task, "field 'tabRewardTask'");
    target.tabRewardTask = (SlidingTabLayout) finder.castView(view, R.id.tab_reward_task, "field 'tabRewardTask'");
    view = finder.findRequiredView(source, R.id.vp_reward_task, "field 'vpRewardTask'");
    target.vpRewardTask = (ViewPager) finder.castView(view, R.id.vp_reward_task, "field 'vpRewardTask'");
  }

  @Override
  public void unbind(T target) {
    target.tabRewardTask = null;
    target.vpRewardTask = null;
  }
}
