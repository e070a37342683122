/*
 * Binds AllMsScoreFragment's two view fields to the views with matching ids in the given layout,
 * and clears them again on unbind.
 */
package com.mivara.app.part_cz.cz_composite_score.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class AllMsScoreFragment_ViewBinding implements Unbinder {
  private AllMsScoreFragment target;

  /**
   * Each lookup fails if the view is missing or has a different type, and the field description
   * names which binding failed.
   */
  public AllMsScoreFragment_ViewBinding(AllMsScoreFragment target, View source) {
    this.target = target;

    target.elvScore = Utils.findRequiredViewAsType(source, R.id.elv_score, "field 'elvScore'", ExpandableListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllMsScoreFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvScore = null;
    target.rlNodate = null;
  }
}
