/*
 * Fills the four view fields of CzExecuteStandardFragment from its inflated layout and clears them
 * again on unbind.
 */
package com.mivara.app.part_cz.cz_standard.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView2;
import com.ralledor.app.R;

public class CzExecuteStandardFragment_ViewBinding implements Unbinder {
  private CzExecuteStandardFragment target;

  public CzExecuteStandardFragment_ViewBinding(CzExecuteStandardFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type. A
    // layout mismatch therefore shows up at bind time.
    target.lvCz = Utils.findRequiredViewAsType(source, R.id.lv_cz, "field 'lvCz'", ListView.class);
    target.ptrCz = Utils.findRequiredViewAsType(source, R.id.prt_cz, "field 'ptrCz'", PullToRefreshView2.class);
    target.tvNodateInfo = Utils.findRequiredViewAsType(source, R.id.tv_nodate_info, "field 'tvNodateInfo'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CzExecuteStandardFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old views; code that touches them after unbind sees
    // null.
    target.lvCz = null;
    target.ptrCz = null;
    target.tvNodateInfo = null;
    target.rlNodate = null;
  }
}
