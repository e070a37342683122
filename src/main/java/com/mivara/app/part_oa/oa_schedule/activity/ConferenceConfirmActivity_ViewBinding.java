/*
 * Fills ConferenceConfirmActivity's tab layout and pager fields for ButterKnife. Each view is
 * looked up in the given source view, or in the window's decor view when the one-argument
 * constructor is used. Utils.findRequiredViewAsType fails if a view is missing or is of another
 * class. unbind clears both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class ConferenceConfirmActivity_ViewBinding implements Unbinder {
  private ConferenceConfirmActivity target;

  public ConferenceConfirmActivity_ViewBinding(ConferenceConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceConfirmActivity_ViewBinding(ConferenceConfirmActivity target, View source) {
    this.target = target;

    target.tabRewardTask = Utils.findRequiredViewAsType(source, R.id.tab_reward_task, "field 'tabRewardTask'", SlidingTabLayout.class);
    target.vpRewardTask = Utils.findRequiredViewAsType(source, R.id.vp_reward_task, "field 'vpRewardTask'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConferenceConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRewardTask = null;
    target.vpRewardTask = null;
  }
}
