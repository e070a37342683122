/*
 * Gives KfTableFragment the same seven bindings as the Jf table fragment, using the same ids: a
 * pie chart, a list, a pull-to-refresh view and four date and total text views. Binding happens
 * eagerly in the constructor against the given root view. unbind reverses it by nulling each
 * field. Nothing here registers listeners.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * View binding for KfTableFragment: looks up its bound views and wires its click handlers.
 */
public class KfTableFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the binding has already been released.
   */
  private KfTableFragment target;

  public KfTableFragment_ViewBinding(final KfTableFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the layout lacks
    // the id or holds a different view type.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieChart'", PieChartView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStopDate = Utils.findRequiredViewAsType(source, R.id.tv_stop_date, "field 'tvStopDate'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    KfTableFragment target = this.target;
    // A second unbind throws here rather than clearing fields of an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
    target.listView = null;
    target.ptr = null;
    target.tvStartDate = null;
    target.tvStopDate = null;
    target.tvMonth = null;
    target.tvTotal = null;
  }
}
