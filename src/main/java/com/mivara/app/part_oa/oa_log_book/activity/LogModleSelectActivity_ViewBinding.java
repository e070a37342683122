/*
 * Connects LogModleSelectActivity to its layout. The constructor looks up eight views into the
 * activity's fields and gives three views a debounced click listener, each of which calls the
 * activity's onViewClicked; unbind undoes both. The binding keeps its own references to the three
 * clickable views, so unbind can still detach their listeners after the activity's fields are
 * nulled. Every lookup is required, so a missing id fails at construction, and unbind may be
 * called only once.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

/**
 * View binding for LogModleSelectActivity: looks up its bound views and wires its click handlers.
 */
public class LogModleSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private LogModleSelectActivity target;

  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewll_commit_onViewClicked;
  private View viewfeedBackActionBarText_onViewClicked;

  public LogModleSelectActivity_ViewBinding(LogModleSelectActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public LogModleSelectActivity_ViewBinding(final LogModleSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // rlCreate is bound as a plain View without a type cast, and the same view gets a click
    // listener below, so it is both a field and a click target.
    target.rlCreate = Utils.findRequiredView(source, R.id.feedBackActionBarText, "field 'rlCreate'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    // DebouncingOnClickListener lets only the first of several quick clicks through, so a double
    // tap does not run onViewClicked twice. All three listeners pass the clicked view to the same
    // onViewClicked, so that method has to tell them apart by it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_commit is also the llCommit field bound above, so both lookups return the same
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    viewll_commit_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBackActionBarText, "method 'onViewClicked'");
    viewfeedBackActionBarText_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogModleSelectActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvState = null;
    target.rlNodate = null;
    target.rlCreate = null;
    target.listView = null;
    target.ptr = null;
    target.llCommit = null;
    // Each anonymous listener holds the activity, so removing them stops the views from referring
    // back to it after unbind.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewll_commit_onViewClicked.setOnClickListener(null);
    viewll_commit_onViewClicked = null;
    viewfeedBackActionBarText_onViewClicked.setOnClickListener(null);
    viewfeedBackActionBarText_onViewClicked = null;
  }
}
