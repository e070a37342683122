/*
 * Binds ChangeHistoryActivity's title bar, title text and history list, and routes taps on the
 * back box to its no-argument onViewClicked(). unbind nulls those fields and detaches the
 * listener.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralledor.app.R;

/**
 * View binding for ChangeHistoryActivity: looks up its bound views and wires its click handlers.
 */
public class ChangeHistoryActivity_ViewBinding implements Unbinder {
  private ChangeHistoryActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View viewmsgActionBarBoxBack_onViewClicked;

  public ChangeHistoryActivity_ViewBinding(ChangeHistoryActivity target) {
    // With only the activity given, its window's decor view is the search root, so the content
    // view must be set before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeHistoryActivity_ViewBinding(final ChangeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclHistory = Utils.findRequiredViewAsType(source, R.id.rcl_history, "field 'rclHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, then calls
    // doClick, which drops the view argument and calls the handler with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.rclHistory = null;
    // The listener is detached before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
  }
}
