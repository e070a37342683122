/*
 * Binds LogScoreDetailActivity's seven view fields from its layout and makes the title bar's back
 * box call onViewClicked. unbind then clears those fields and detaches the listener, and it may
 * run only once.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class LogScoreDetailActivity_ViewBinding implements Unbinder {
  private LogScoreDetailActivity target;

  /**
   * This is kept only so unbind can remove the back box's click listener.
   */
  private View backView;

  public LogScoreDetailActivity_ViewBinding(LogScoreDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogScoreDetailActivity_ViewBinding(final LogScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of an incompatible type, fails here with an exception naming the
    // quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.tvNodateInfo = Utils.findRequiredViewAsType(source, R.id.tv_nodate_info, "field 'tvNodateInfo'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    // The clicked view is ignored and the no-argument onViewClicked is called. The debouncing
    // listener drops repeat clicks that arrive before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogScoreDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvScoreTitle = null;
    target.rlTitle = null;
    target.lv = null;
    target.prv = null;
    target.tvNodateInfo = null;
    target.rlNodate = null;

    // Removing the listener drops the view's path to the activity through the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
