/*
 * Binds the fragment's three views. The constructor finds each required view by id in source,
 * checking its type, and stores it in the matching field of target. unbind nulls those fields and
 * forgets target, so a second unbind throws IllegalStateException.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ReapplyQuickFragment_ViewBinding implements Unbinder {
  private ReapplyQuickFragment target;

  public ReapplyQuickFragment_ViewBinding(ReapplyQuickFragment target, View source) {
    this.target = target;

    target.lvApply = Utils.findRequiredViewAsType(source, R.id.lv_apply, "field 'lvApply'", PinnedHeaderListView.class);
    target.prvApply = Utils.findRequiredViewAsType(source, R.id.prv_apply, "field 'prvApply'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReapplyQuickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvApply = null;
    target.prvApply = null;
    target.rlNodate = null;
  }
}
