/*
 * Binds LogManagerFragment's views. The constructor fills four fields from the given root view and
 * gives the back button and the create row a debounced listener that calls the fragment's
 * onViewClicked; unbind clears all of it. There is no one-argument constructor, so the caller must
 * pass the fragment's inflated view. Every lookup is required, and unbind may run only once.
 */
package com.mivara.app.part_oa.oa_log_book.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralledor.app.R;

/**
 * View binding for LogManagerFragment: looks up its bound views and wires its click handlers.
 */
public class LogManagerFragment_ViewBinding implements Unbinder {
  private LogManagerFragment target;

  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewrl_create_onViewClicked;

  public LogManagerFragment_ViewBinding(final LogManagerFragment target, View source) {
    this.target = target;

    View view;
    target.rclLogMng = Utils.findRequiredViewAsType(source, R.id.rcl_log_mng, "field 'rclLogMng'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // rl_create is looked up twice, once here for the rlCreate field and once below for its
    // listener, and both lookups return the same view.
    target.rlCreate = Utils.findRequiredViewAsType(source, R.id.rl_create, "field 'rlCreate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The create row shares onViewClicked with the back button, so that method has to tell the two
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_create, "method 'onViewClicked'");
    viewrl_create_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogManagerFragment target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclLogMng = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.rlCreate = null;
    // Removing the listeners matters because each anonymous listener holds the fragment.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewrl_create_onViewClicked.setOnClickListener(null);
    viewrl_create_onViewClicked = null;
  }
}
