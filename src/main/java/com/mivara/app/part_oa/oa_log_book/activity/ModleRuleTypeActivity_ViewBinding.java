/*
 * Binds ModleRuleTypeActivity's title, title bar and two option icons. It routes clicks on the
 * confirm, back, star row and day row views to onViewClicked with the clicked view, so the
 * activity tells them apart by id. Each clickable view is kept in a field here, so unbind can
 * detach its listener after clearing the activity's fields.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ModleRuleTypeActivity_ViewBinding implements Unbinder {
  private ModleRuleTypeActivity target;

  private View commitView;

  private View backView;

  private View rlStarView;

  private View rlDayView;

  public ModleRuleTypeActivity_ViewBinding(ModleRuleTypeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModleRuleTypeActivity_ViewBinding(final ModleRuleTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of an incompatible type, fails here with an exception naming the
    // quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.ivDay = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'ivDay'", ImageView.class);
    // The confirm view is both stored as rlCommit, with no cast, and given a click listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = view;
    commitView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread's next pass,
    // and all four listeners pass the clicked view through.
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
    view = Utils.findRequiredView(source, R.id.rl_star, "method 'onViewClicked'");
    rlStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_day, "method 'onViewClicked'");
    rlDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModleRuleTypeActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.ivStar = null;
    target.ivDay = null;
    target.rlCommit = null;

    // Each of the four listeners captures the activity, so each is removed before its view
    // reference is dropped.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlStarView.setOnClickListener(null);
    rlStarView = null;
    rlDayView.setOnClickListener(null);
    rlDayView = null;
  }
}
