/*
 * Connects SelectedItemActivity to its layout: it looks up each view by id, stores it in the
 * activity's fields, and routes clicks on the back, commit, text and more views to onViewClicked.
 * The clickable views are also kept here so unbind can detach their listeners. unbind clears all
 * of these and may be called only once.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class SelectedItemActivity_ViewBinding implements Unbinder {
  private SelectedItemActivity target;

  private View viewMore;

  private View viewBack;

  private View viewCommit;

  private View viewText;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public SelectedItemActivity_ViewBinding(SelectedItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectedItemActivity_ViewBinding(final SelectedItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message, so a layout change that drops one of these ids fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    // The more view is both a bound field and a click target, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = view;
    viewMore = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclItem = Utils.findRequiredViewAsType(source, R.id.rcl_item, "field 'rclItem'", RecyclerView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "method 'onViewClicked'");
    viewText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectedItemActivity target = this.target;
    // target is cleared first, so a second unbind call fails with this exception instead of
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.llCommit = null;
    target.rlMore = null;
    target.rclItem = null;
    target.rlNodate = null;

    // Detaching the listeners drops their reference to the activity, so its views no longer keep
    // it reachable.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewText.setOnClickListener(null);
    viewText = null;
  }
}
