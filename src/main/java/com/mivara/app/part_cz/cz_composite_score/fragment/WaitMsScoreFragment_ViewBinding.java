/*
 * Looks up the list view and the no-data layout in the inflated view and assigns them to the
 * fragment's fields, then sets both back to null on unbind.
 */
package com.mivara.app.part_cz.cz_composite_score.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class WaitMsScoreFragment_ViewBinding implements Unbinder {
  private WaitMsScoreFragment target;

  public WaitMsScoreFragment_ViewBinding(WaitMsScoreFragment target, View source) {
    this.target = target;

    target.elvScore = Utils.findRequiredViewAsType(source, R.id.elv_score, "field 'elvScore'", ExpandableListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaitMsScoreFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvScore = null;
    target.rlNodate = null;
  }
}
