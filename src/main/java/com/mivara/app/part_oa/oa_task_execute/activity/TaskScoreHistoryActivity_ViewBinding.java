/*
 * Binds TaskScoreHistoryActivity's title, header bar, refresh view, empty-state layout and pinned
 * list to its fields. It routes clicks on the back box to the activity's parameterless
 * onViewClicked(). unbind() nulls those fields and detaches the back listener, and it throws if
 * called a second time.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class TaskScoreHistoryActivity_ViewBinding implements Unbinder {
  private TaskScoreHistoryActivity target;

  /**
   * Keeps the back view, which has no activity field, so unbind() can remove its listener.
   */
  private View view2131297924;

  /**
   * Searches ids under the window's decor view, so the content view must already be set or the
   * lookups throw.
   */
  public TaskScoreHistoryActivity_ViewBinding(TaskScoreHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskScoreHistoryActivity_ViewBinding(final TaskScoreHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvbTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvbTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.ptr_history, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", PinnedHeaderListView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is discarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaskScoreHistoryActivity target = this.target;
    // this.target is nulled right after this check, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbTitle = null;
    target.rlTitle = null;
    target.mPullToRefreshView = null;
    target.rlNodate = null;
    target.lvHistory = null;

    view2131297924.setOnClickListener(null);
    view2131297924 = null;
  }
}
