/*
 * Connects FastAttenSettingActivity's fields to views found by ID under a root view. It routes
 * clicks on the commit button and the back box to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks that arrive in quick succession. unbind reverses
 * this: it clears the fields, detaches both listeners and forgets the target, so a second unbind
 * throws.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class FastAttenSettingActivity_ViewBinding implements Unbinder {
  private FastAttenSettingActivity target;

  private View view7f0905b3;

  private View view7f090684;

  public FastAttenSettingActivity_ViewBinding(FastAttenSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FastAttenSettingActivity_ViewBinding(final FastAttenSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has the wrong type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabSetting = Utils.findRequiredViewAsType(source, R.id.tab_setting, "field 'tabSetting'", TabLayout.class);
    target.vpSetting = Utils.findRequiredViewAsType(source, R.id.vp_setting, "field 'vpSetting'", ViewPager.class);
    target.rlTab = Utils.findRequiredView(source, R.id.rl_tab, "field 'rlTab'");
    // One lookup serves both the llCommit field and its click listener. The view is also kept in
    // view7f0905b3 so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = view;
    view7f0905b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastAttenSettingActivity target = this.target;
    // The target reference doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tabSetting = null;
    target.vpSetting = null;
    target.rlTab = null;
    target.llCommit = null;

    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
  }
}
