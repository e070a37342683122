/*
 * Fills the activity's view fields and click handlers on construction, and unbind undoes all of it
 * exactly once. Every lookup is required, so the layout must already be inflated and contain each
 * id.
 */
package com.mivara.app.yiqi.utils.video_select;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * Binds the views of VideoSelectActivity by resource id and routes the back and confirm clicks to its
 * onViewClicked.
 */
public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  /**
   * These are kept only so unbind can remove their listeners.
   */
  private View msgActionBarBoxBackView;
  private View msgActionBarconfirmView;

  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoSelectActivity_ViewBinding(final VideoSelectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rclVideo = Utils.findRequiredViewAsType(source, R.id.rcl_video, "field 'rclVideo'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = view;
    msgActionBarconfirmView = view;
    // The debouncing listener ignores a further click until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSelectActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rclVideo = null;
    target.tvTitle = null;
    target.rlConfirm = null;
    target.rlNodate = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    msgActionBarconfirmView.setOnClickListener(null);
    msgActionBarconfirmView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
