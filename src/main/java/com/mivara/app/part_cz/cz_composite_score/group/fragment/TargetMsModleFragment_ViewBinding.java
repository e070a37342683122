/*
 * Looks up the four views of a TargetMsModleFragment in the inflated layout and later releases
 * them, following the ButterKnife Unbinder contract. The constructor fills the fields and unbind()
 * sets them back to null, so unbind() must run after construction and only once.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class TargetMsModleFragment_ViewBinding implements Unbinder {
  private TargetMsModleFragment target;

  /**
   * Each lookup throws if its id is absent from the source view, so the layout must contain all
   * four ids before the fragment can bind.
   */
  public TargetMsModleFragment_ViewBinding(TargetMsModleFragment target, View source) {
    this.target = target;

    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.ptrScore = Utils.findRequiredViewAsType(source, R.id.ptr_score, "field 'ptrScore'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetMsModleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvScore = null;
    target.ptrScore = null;
    target.rlNodate = null;
    target.tvCount = null;
  }
}
