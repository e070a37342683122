/*
 * Fills a TopProgressFragment's five view fields from the fragment's inflated view, and unbind()
 * nulls them. Each lookup throws if the id is missing or the view is not of the stated class. No
 * listeners are set, so unbind() only clears fields. It throws if it runs twice on one binding.
 */
package com.mivara.app.part_oa.oa_task_jk.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

/**
 * View binding for TopProgressFragment: looks up its bound views and wires its click handlers.
 */
public class TopProgressFragment_ViewBinding implements Unbinder {
  private TopProgressFragment target;

  public TopProgressFragment_ViewBinding(final TopProgressFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.tvRankExplain = Utils.findRequiredViewAsType(source, R.id.tv_rank_explain, "field 'tvRankExplain'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The lookup for id listView checks that the view is a GridView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", GridView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    TopProgressFragment target = this.target;
    // This guard makes unbind() usable only once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvRankExplain = null;
    target.tvScore = null;
    target.listView = null;
    target.ptr = null;
  }
}
