/*
 * Binds the activity's view fields and click handlers by resource id in the style of ButterKnife.
 * The constructor looks up each view and stores it in the matching field of ScoreHomeActivity,
 * failing if a required view is missing. It attaches a debouncing click listener to five views,
 * each of which forwards to onViewClicked. Those five views are kept so that unbind can detach
 * their listeners after it nulls every bound field.
 */
package com.mivara.app.part_score.score_search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class ScoreHomeActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null marks the bindings as cleared.
   */
  private ScoreHomeActivity target;

  /**
   * These five clickable views are held only so unbind can remove their listeners.
   */
  private View viewSelectMember;

  private View viewLeftYear;

  private View viewMsgBack;

  private View viewRightYear;

  private View viewFilter;

  public ScoreHomeActivity_ViewBinding(ScoreHomeActivity target) {
    // This constructor binds against the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreHomeActivity_ViewBinding(final ScoreHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.vpSocre = Utils.findRequiredViewAsType(source, R.id.vp_socre, "field 'vpSocre'", ViewPagerNoScroller.class);
    target.tabScore = Utils.findRequiredViewAsType(source, R.id.tab_score, "field 'tabScore'", TabLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRootTitle = Utils.findRequiredView(source, R.id.rl_root_title, "field 'rlRootTitle'");
    // Views that have both a field and a click handler are found once, cast to the field's type,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_slelect_member, "field 'ivSlelectMember' and method 'onViewClicked'");
    target.ivSlelectMember = Utils.castView(view, R.id.iv_slelect_member, "field 'ivSlelectMember'", ImageView.class);
    viewSelectMember = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
    target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", LinearLayout.class);
    viewLeftYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, right-arrow and filter views get only a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewMsgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_year, "method 'onViewClicked'");
    viewRightYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreHomeActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.rlTitle = null;
    target.detailTime = null;
    target.civHead = null;
    target.tvAvator = null;
    target.tvDept = null;
    target.vpSocre = null;
    target.tabScore = null;
    target.ivRight = null;
    target.rlRootTitle = null;
    target.ivSlelectMember = null;
    target.ivLeft = null;
    target.leftYear = null;

    // Removing each listener stops the views from calling back into the activity once it is
    // unbound.
    viewSelectMember.setOnClickListener(null);
    viewSelectMember = null;
    viewLeftYear.setOnClickListener(null);
    viewLeftYear = null;
    viewMsgBack.setOnClickListener(null);
    viewMsgBack = null;
    viewRightYear.setOnClickListener(null);
    viewRightYear = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
