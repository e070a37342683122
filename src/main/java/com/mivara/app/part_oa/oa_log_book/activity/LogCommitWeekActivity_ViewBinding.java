/*
 * Binds LogCommitWeekActivity's title text, week list, commit row and title bar, and routes taps
 * on the commit row and the back box to onViewClicked(View). unbind nulls the fields and takes
 * both listeners off. A missing id or a wrong view class makes the constructor throw.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralledor.app.R;

/**
 * View binding for LogCommitWeekActivity: looks up its bound views and wires its click handlers.
 */
public class LogCommitWeekActivity_ViewBinding implements Unbinder {
  private LogCommitWeekActivity target;

  private View viewll_commit_onViewClicked;
  private View viewmsgActionBarBoxBack_onViewClicked;

  public LogCommitWeekActivity_ViewBinding(LogCommitWeekActivity target) {
    // The decor view of the activity's window is the search root here, so the content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogCommitWeekActivity_ViewBinding(final LogCommitWeekActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclWeek = Utils.findRequiredViewAsType(source, R.id.rcl_week, "field 'rclWeek'", RecyclerView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // ll_commit is found a second time as a click source; it is the same view already stored in
    // llCommit.
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    viewll_commit_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the single onViewClicked(View) can branch between the
        // commit row and the back box.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogCommitWeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rclWeek = null;
    target.llCommit = null;
    target.rlTitle = null;
    // A second unbind throws at the null check above before it reaches these lines.
    viewll_commit_onViewClicked.setOnClickListener(null);
    viewll_commit_onViewClicked = null;
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
  }
}
