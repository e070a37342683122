/*
 * Attaches MsScoredFragment's list and no-data fields to views in its inflated layout, and clears
 * them again on unbind.
 */
package com.mivara.app.part_cz.cz_composite_score.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class MsScoredFragment_ViewBinding implements Unbinder {
  private MsScoredFragment target;

  /**
   * Both lookups require the views to exist with the given types; otherwise Utils throws, naming
   * the field.
   */
  public MsScoredFragment_ViewBinding(MsScoredFragment target, View source) {
    this.target = target;

    target.elvScore = Utils.findRequiredViewAsType(source, R.id.elv_score, "field 'elvScore'", ExpandableListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MsScoredFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvScore = null;
    target.rlNodate = null;
  }
}
