/*
 * Fills the fragment's list, pull-to-refresh container and empty-state layout fields from the root
 * view by id, and sets them back to null on unbind, after which the fragment's view fields must
 * not be used.
 */
package com.mivara.app.part_oa.oa_apply.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class WriteApplyFragment_ViewBinding implements Unbinder {
  private WriteApplyFragment target;

  public WriteApplyFragment_ViewBinding(WriteApplyFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or holds another view type, naming the
    // field in the message.
    target.lvApply = Utils.findRequiredViewAsType(source, R.id.lv_apply, "field 'lvApply'", PinnedHeaderListView.class);
    target.prvApply = Utils.findRequiredViewAsType(source, R.id.prv_apply, "field 'prvApply'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WriteApplyFragment target = this.target;
    // Works once per binding; since target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvApply = null;
    target.prvApply = null;
    target.rlNodate = null;
  }
}
