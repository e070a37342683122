/*
 * Connects MannerItemFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class MannerItemFragment_ViewBinding implements Unbinder {
  private MannerItemFragment target;

  public MannerItemFragment_ViewBinding(MannerItemFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name is
    // used in the failure message.
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", ListView.class);
    target.ptrItem = Utils.findRequiredViewAsType(source, R.id.ptr_item, "field 'ptrItem'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MannerItemFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItem = null;
    target.ptrItem = null;
    target.rlNodate = null;
  }
}
