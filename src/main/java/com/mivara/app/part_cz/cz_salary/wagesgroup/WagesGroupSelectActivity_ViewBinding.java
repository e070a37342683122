/*
 * Connects the group-selection screen's annotated fields to views under a root view, and sends
 * clicks on the commit bar, the create link and the action-bar filter box to onViewClicked. Every
 * lookup is required and fails when its id is missing. unbind runs once: it nulls the fields and
 * detaches the three listeners whose views it kept.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class WagesGroupSelectActivity_ViewBinding implements Unbinder {
  private WagesGroupSelectActivity target;

  private View llCommitView;
  private View tvCreateView;
  private View msgActionBarBoxFilterView;

  public WagesGroupSelectActivity_ViewBinding(WagesGroupSelectActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WagesGroupSelectActivity_ViewBinding(final WagesGroupSelectActivity target, View source) {
    this.target = target;

    target.rclGroupWages = Utils.findRequiredViewAsType(source, R.id.rcl_group_wages, "field 'rclGroupWages'", RecyclerView.class);
    target.evChoBtnSubmit = Utils.findRequiredViewAsType(source, R.id.evChoBtnSubmit, "field 'evChoBtnSubmit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on commit calls setResult
    // and finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The filter box is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "method 'onViewClicked'");
    msgActionBarBoxFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WagesGroupSelectActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclGroupWages = null;
    target.evChoBtnSubmit = null;
    target.llCommit = null;
    target.rlNodate = null;
    target.tvCreate = null;
    target.rlTitle = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    msgActionBarBoxFilterView.setOnClickListener(null);
    msgActionBarBoxFilterView = null;
  }
}
