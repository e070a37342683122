/*
 * Binds AverageScoreFragment's list, refresh container and placeholder fields to their layout
 * views, and nulls them on unbind.
 */
package com.mivara.app.part_cz.cz_composite_score.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class AverageScoreFragment_ViewBinding implements Unbinder {
  private AverageScoreFragment target;

  /**
   * Each lookup throws if the id is absent from the layout or the view has the wrong type, and the
   * error names the field.
   */
  public AverageScoreFragment_ViewBinding(AverageScoreFragment target, View source) {
    this.target = target;

    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.ptrScore = Utils.findRequiredViewAsType(source, R.id.ptr_score, "field 'ptrScore'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AverageScoreFragment target = this.target;
    // Unbinding twice throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvScore = null;
    target.ptrScore = null;
    target.rlNodate = null;
  }
}
