/*
 * Binds ExecuteStandardFragment's list, the rl_nodate layout, a PullToRefreshView2 container and a
 * number text view from the fragment's root view. There is no activity constructor and no click
 * wiring, so unbind just nulls the four fields after checking it has not run before.
 */
package com.mivara.app.part_score.score_standard.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mivara.app.yiqi.view.PullToRefreshView2;
import com.ralledor.app.R;

/**
 * View binding for ExecuteStandardFragment: looks up its bound views and wires its click handlers.
 */
public class ExecuteStandardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is what makes a repeated unbind throw.
   */
  private ExecuteStandardFragment target;

  public ExecuteStandardFragment_ViewBinding(final ExecuteStandardFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // Typed as PullToRefreshView2, not the PullToRefreshView used by the table fragments, so the
    // layout must hold that class.
    target.ptrJk = Utils.findRequiredViewAsType(source, R.id.ptr_jk, "field 'ptrJk'", PullToRefreshView2.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ExecuteStandardFragment target = this.target;
    // Fails fast on a repeated unbind instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rlNodate = null;
    target.ptrJk = null;
    target.tvNumber = null;
  }
}
