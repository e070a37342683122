/*
 * Finds ScoreKindFragment's list and placeholder by id in the inflated layout and assigns them to
 * its fields. It fails with the quoted field name if either view is missing or has the wrong type.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ScoreKindFragment_ViewBinding implements Unbinder {
  private ScoreKindFragment target;

  public ScoreKindFragment_ViewBinding(ScoreKindFragment target, View source) {
    this.target = target;

    target.lvKind = Utils.findRequiredViewAsType(source, R.id.lv_kind, "field 'lvKind'", ListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScoreKindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvKind = null;
    target.rlNodate = null;
  }
}
