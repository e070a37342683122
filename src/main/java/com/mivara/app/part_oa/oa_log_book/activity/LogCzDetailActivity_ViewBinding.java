/*
 * Wires LogCzDetailActivity's six view fields and its back-button click by looking each view up by
 * id under a root view. unbind reverses this: it nulls every field, detaches the click listener
 * and drops the activity reference. Calling unbind twice throws.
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

public class LogCzDetailActivity_ViewBinding implements Unbinder {
  private LogCzDetailActivity target;

  /**
   * The back button view is kept so unbind can remove its click listener.
   */
  private View view7f090684;

  public LogCzDetailActivity_ViewBinding(LogCzDetailActivity target) {
    // With no root view given, the activity window's decor view is searched, which covers the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public LogCzDetailActivity_ViewBinding(final LogCzDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws if the id is absent or the view has a different
    // type. The quoted name is only used in that error message.
    target.tvbTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvbTitle'", TextView.class);
    target.tvCzTitle = Utils.findRequiredViewAsType(source, R.id.tv_cz_title, "field 'tvCzTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.ptr_history, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", PinnedHeaderListView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogCzDetailActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbTitle = null;
    target.tvCzTitle = null;
    target.rlTitle = null;
    target.mPullToRefreshView = null;
    target.rlNodate = null;
    target.lvHistory = null;

    view7f090684.setOnClickListener(null);
    view7f090684 = null;
  }
}
