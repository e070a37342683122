/*
 * Fills the three views that TargetItemFragment marks with @BindView from the given root view by
 * id, and sets them back to null on unbind.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class TargetItemFragment_ViewBinding implements Unbinder {
  private TargetItemFragment target;

  public TargetItemFragment_ViewBinding(TargetItemFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view has another type.
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", ListView.class);
    target.ptrItem = Utils.findRequiredViewAsType(source, R.id.ptr_item, "field 'ptrItem'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TargetItemFragment target = this.target;
    // Only one unbind is allowed; target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItem = null;
    target.ptrItem = null;
    target.rlNodate = null;
  }
}
