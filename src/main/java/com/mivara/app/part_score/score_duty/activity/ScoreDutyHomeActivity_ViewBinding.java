/*
 * Stores an activity's title TextView, title RelativeLayout, TabLayout and ViewPagerNoScroller in
 * its fields. Clicks on msgActionBarBoxBack are forwarded to the activity's onViewClicked. unbind
 * nulls the four fields and removes that one listener, and it may run only once.
 */
package com.mivara.app.part_score.score_duty.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.ralledor.app.R;

/**
 * View binding for ScoreDutyHomeActivity: looks up its bound views and wires its click handlers.
 */
public class ScoreDutyHomeActivity_ViewBinding implements Unbinder {
  private ScoreDutyHomeActivity target;

  private View viewmsgActionBarBoxBack_onViewClicked;

  public ScoreDutyHomeActivity_ViewBinding(ScoreDutyHomeActivity target) {
    // Uses the decor view as the search root, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreDutyHomeActivity_ViewBinding(final ScoreDutyHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabDuty = Utils.findRequiredViewAsType(source, R.id.tab_duty, "field 'tabDuty'", TabLayout.class);
    target.vpDuty = Utils.findRequiredViewAsType(source, R.id.vp_duty, "field 'vpDuty'", ViewPagerNoScroller.class);
    // This view is found only for its click and kept in a field, so unbind can clear the listener
    // later.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreDutyHomeActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tabDuty = null;
    target.vpDuty = null;
    // The listener captures the activity. Clearing it drops the view's path back to the activity.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
  }
}
