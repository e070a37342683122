/*
 * Looks up the list, pull-to-refresh container and empty-state layout by view id from the given
 * root and stores them in the fragment's fields, then nulls those fields again when unbind is
 * called.
 */
package com.mivara.app.part_oa.oa_apply.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class MyApplyFragment_ViewBinding implements Unbinder {
  private MyApplyFragment target;

  public MyApplyFragment_ViewBinding(MyApplyFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.lvApply = Utils.findRequiredViewAsType(source, R.id.lv_apply, "field 'lvApply'", PinnedHeaderListView.class);
    target.prvApply = Utils.findRequiredViewAsType(source, R.id.prv_apply, "field 'prvApply'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyApplyFragment target = this.target;
    // A binding can be undone once; clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvApply = null;
    target.prvApply = null;
    target.rlNodate = null;
  }
}
