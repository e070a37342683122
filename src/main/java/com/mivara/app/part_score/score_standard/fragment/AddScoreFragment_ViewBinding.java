/*
 * Wires AddScoreFragment's list and empty-state fields to views found by id under a root view, and
 * clears them on unbind.
 */
package com.mivara.app.part_score.score_standard.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class AddScoreFragment_ViewBinding implements Unbinder {
  private AddScoreFragment target;

  /**
   * Each lookup requires the view with the given id and type; the quoted field name labels the
   * error if it is absent or of another type.
   */
  public AddScoreFragment_ViewBinding(AddScoreFragment target, View source) {
    this.target = target;

    target.elvSentWages = Utils.findRequiredViewAsType(source, R.id.elv_sent_wages, "field 'elvSentWages'", ExpandableListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvSentWages = null;
    target.rlNodate = null;
  }
}
