/*
 * Fills AllotCustomerFragment's five bound view fields from the inflated layout using required
 * lookups, and unbind sets them and the target back to null. Binding must come before the fragment
 * uses lv, prv or the no-data views, and unbind may run only once per binding.
 */
package com.mivara.app.part_oa.oa_customer_mng.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class AllotCustomerFragment_ViewBinding implements Unbinder {
  private AllotCustomerFragment target;

  public AllotCustomerFragment_ViewBinding(AllotCustomerFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.center = Utils.findRequiredView(source, com.heiko.scan.R.id.center, "field 'center'");
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllotCustomerFragment target = this.target;
    // The target is nulled before its fields, so a repeated unbind throws IllegalStateException
    // here rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.prv = null;
    target.center = null;
    target.noImg = null;
    target.rlNodate = null;
  }
}
