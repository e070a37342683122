/*
 * Binds AddWifiActivity's annotated view fields by id from a root view and routes clicks on the
 * commit and back views to onViewClicked, which tells them apart by id; unbind reverses all of it.
 * Each clickable view is kept in a field so unbind can detach its listener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class AddWifiActivity_ViewBinding implements Unbinder {
  private AddWifiActivity target;

  private View llCommitView;

  private View backView;

  public AddWifiActivity_ViewBinding(AddWifiActivity target) {
    // Uses the window's decor view as root, so construction must follow setting the layout, since
    // every lookup requires the view.
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiActivity_ViewBinding(final AddWifiActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclWifi = Utils.findRequiredViewAsType(source, R.id.rcl_wifi, "field 'rclWifi'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    // DebouncingOnClickListener ignores further taps until the next frame, so a quick double tap
    // on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiActivity target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rclWifi = null;
    target.llCommit = null;
    target.rlTitle = null;

    // Removing the listeners drops their references to the activity.
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
