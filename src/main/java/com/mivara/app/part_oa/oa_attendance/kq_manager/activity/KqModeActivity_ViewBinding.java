/*
 * Wires a KqModeActivity to its layout. The title text, the title bar and three RecyclerViews are
 * looked up by id into the activity's fields. The back box and the commit area both forward clicks
 * to onViewClicked. Those two views are held here only so that unbind can remove their listeners.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class KqModeActivity_ViewBinding implements Unbinder {
  private KqModeActivity target;

  private View msgActionBarBoxBackView;

  private View llCommitView;

  /**
   * Uses the decor view, so the activity's content must be set before binding.
   */
  public KqModeActivity_ViewBinding(KqModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KqModeActivity_ViewBinding(final KqModeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rclWifi = Utils.findRequiredViewAsType(source, R.id.rcl_wifi, "field 'rclWifi'", RecyclerView.class);
    target.rclLocation = Utils.findRequiredViewAsType(source, R.id.rcl_location, "field 'rclLocation'", RecyclerView.class);
    target.rclDevice = Utils.findRequiredViewAsType(source, R.id.rcl_device, "field 'rclDevice'", RecyclerView.class);
    View view;
    // These two views are not stored on the activity; the description names only the method. The
    // lookup still throws if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    llCommitView = view;
    // Both listeners share onViewClicked, which branches on the clicked view's id. Rapid repeat
    // clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqModeActivity target = this.target;
    // A second call throws because target was nulled on the first. The activity fields are cleared
    // before the listeners are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.rclWifi = null;
    target.rclLocation = null;
    target.rclDevice = null;

    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
  }
}
