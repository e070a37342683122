/*
 * Binds AdvancedSettingActivity's six view fields from a root view and attaches click listeners to
 * five views: confirm, hard-work row, back, late row and early-leave row. All five forward to
 * onViewClicked, which tells them apart by id. Each clickable view is kept in its own field so
 * unbind can detach its listener. The confirm view is both the rlSave field and a click target, so
 * it is looked up once and then cast.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class AdvancedSettingActivity_ViewBinding implements Unbinder {
  private AdvancedSettingActivity target;

  private View saveView;

  private View hardWorkRankView;

  private View backView;

  private View lateView;

  private View earlyQuickView;

  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target) {
    // Uses the window's decor view as root, so construction must follow setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedSettingActivity_ViewBinding(final AdvancedSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // findRequiredView throws when the id is absent and castView throws when the view is not a
    // RelativeLayout; the description strings name the field or method in those errors.
    View view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.msgActionBarconfirm, "field 'rlSave'", RelativeLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHardWorkRank = Utils.findRequiredViewAsType(source, R.id.tv_hard_work_rank, "field 'tvHardWorkRank'", TextView.class);
    target.tvEarlyQuickInfo = Utils.findRequiredViewAsType(source, R.id.tv_early_quick_info, "field 'tvEarlyQuickInfo'", TextView.class);
    target.tvLateInfo = Utils.findRequiredViewAsType(source, R.id.tv_late_info, "field 'tvLateInfo'", TextView.class);
    // This row and those below have no field on the activity; the view is kept here only so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_hard_work_rank, "method 'onViewClicked'");
    hardWorkRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_late, "method 'onViewClicked'");
    lateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_early_quick, "method 'onViewClicked'");
    earlyQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvancedSettingActivity target = this.target;
    // Guards against a second unbind, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the six fields lets the views be released even while the activity object lives on.
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlSave = null;
    target.tvHardWorkRank = null;
    target.tvEarlyQuickInfo = null;
    target.tvLateInfo = null;

    // Removing each listener drops its reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    hardWorkRankView.setOnClickListener(null);
    hardWorkRankView = null;
    backView.setOnClickListener(null);
    backView = null;
    lateView.setOnClickListener(null);
    lateView = null;
    earlyQuickView.setOnClickListener(null);
    earlyQuickView = null;
  }
}
