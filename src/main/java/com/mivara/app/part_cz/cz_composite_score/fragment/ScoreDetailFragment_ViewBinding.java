/*
 * Attaches ScoreDetailFragment's list, pull-to-refresh container and no-data fields to views in
 * its inflated layout, and clears them again on unbind.
 */
package com.mivara.app.part_cz.cz_composite_score.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ScoreDetailFragment_ViewBinding implements Unbinder {
  private ScoreDetailFragment target;

  /**
   * Each lookup requires the view to exist with the given type; otherwise Utils throws, naming the
   * field.
   */
  public ScoreDetailFragment_ViewBinding(ScoreDetailFragment target, View source) {
    this.target = target;

    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.ptrScore = Utils.findRequiredViewAsType(source, R.id.ptr_score, "field 'ptrScore'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScoreDetailFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvScore = null;
    target.ptrScore = null;
    target.rlNodate = null;
  }
}
