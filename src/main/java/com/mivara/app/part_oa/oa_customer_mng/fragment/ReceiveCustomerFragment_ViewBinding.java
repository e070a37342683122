/*
 * Puts the six views ReceiveCustomerFragment uses, including the empty-state label, into its
 * fields, and nulls them on unbind. Each lookup fails at bind time when the id is missing from the
 * given root view. All but center are also checked against the field's type.
 */
package com.mivara.app.part_oa.oa_customer_mng.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ReceiveCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The null check below relies on this to
   * reject a second call.
   */
  private ReceiveCustomerFragment target;

  public ReceiveCustomerFragment_ViewBinding(ReceiveCustomerFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    // Looked up with an id from the com.heiko.scan R class and kept as a plain View, so no type
    // check applies.
    target.center = Utils.findRequiredView(source, com.heiko.scan.R.id.center, "field 'center'");
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.prv = null;
    target.center = null;
    target.noImg = null;
    target.rlNodate = null;
    target.tvNoData = null;
  }
}
