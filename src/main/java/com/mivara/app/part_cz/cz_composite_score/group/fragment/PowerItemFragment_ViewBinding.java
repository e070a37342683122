/*
 * Binds PowerItemFragment's three view fields by id from a root view, where each lookup fails if
 * the view is missing or of the wrong type, and nulls them again on unbind.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class PowerItemFragment_ViewBinding implements Unbinder {
  private PowerItemFragment target;

  public PowerItemFragment_ViewBinding(PowerItemFragment target, View source) {
    this.target = target;

    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", ListView.class);
    target.ptrItem = Utils.findRequiredViewAsType(source, R.id.ptr_item, "field 'ptrItem'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PowerItemFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItem = null;
    target.ptrItem = null;
    target.rlNodate = null;
  }
}
