/*
 * Connects the fragment's list, pull-to-refresh and empty-state fields to views in the inflated
 * layout and releases them on unbind.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ReapplyPassFragment_ViewBinding implements Unbinder {
  private ReapplyPassFragment target;

  /**
   * Each view is found by id and cast to the field's class; Butter Knife's findRequiredViewAsType
   * throws when a view is missing or has another type.
   */
  public ReapplyPassFragment_ViewBinding(ReapplyPassFragment target, View source) {
    this.target = target;

    target.lvApply = Utils.findRequiredViewAsType(source, R.id.lv_apply, "field 'lvApply'", PinnedHeaderListView.class);
    target.prvApply = Utils.findRequiredViewAsType(source, R.id.prv_apply, "field 'prvApply'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  /**
   * Allowed once only: target is cleared first, so a repeated call throws. The three fields are
   * nulled so the fragment drops its references to views that no longer exist.
   */
  @Override
  public void unbind() {
    ReapplyPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvApply = null;
    target.prvApply = null;
    target.rlNodate = null;
  }
}
