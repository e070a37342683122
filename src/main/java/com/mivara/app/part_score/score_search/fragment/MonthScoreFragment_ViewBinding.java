/*
 * Binds MonthScoreFragment's annotated view fields to views found by id in an inflated layout, and
 * clears them again. The constructor fills every field at once from source. unbind nulls those
 * same fields and drops the target, so each binding can be cleared only once.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

public class MonthScoreFragment_ViewBinding implements Unbinder {
  private MonthScoreFragment target;

  public MonthScoreFragment_ViewBinding(MonthScoreFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view has a different type. rl_tab must be a RadioGroup, while rl_rank may be any View.
    target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    target.tvScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_score_rank, "field 'tvScoreRank'", TextView.class);
    target.tvScoreMonth = Utils.findRequiredViewAsType(source, R.id.tv_score_month, "field 'tvScoreMonth'", TextView.class);
    target.rbKind = Utils.findRequiredViewAsType(source, R.id.rb_kind, "field 'rbKind'", RadioButton.class);
    target.rbAward = Utils.findRequiredViewAsType(source, R.id.rb_award, "field 'rbAward'", RadioButton.class);
    target.rbDeduct = Utils.findRequiredViewAsType(source, R.id.rb_deduct, "field 'rbDeduct'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rgTab'", RadioGroup.class);
    target.rlRank = Utils.findRequiredView(source, R.id.rl_rank, "field 'rlRank'");
    target.vpScore = Utils.findRequiredViewAsType(source, R.id.vp_score, "field 'vpScore'", NoScrollerViewpager.class);
  }

  @Override
  public void unbind() {
    MonthScoreFragment target = this.target;
    // Clearing the stored target marks this binding as spent, so a second unbind call is detected
    // and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreCount = null;
    target.tvScoreRank = null;
    target.tvScoreMonth = null;
    target.rbKind = null;
    target.rbAward = null;
    target.rbDeduct = null;
    target.rgTab = null;
    target.rlRank = null;
    target.vpScore = null;
  }
}
