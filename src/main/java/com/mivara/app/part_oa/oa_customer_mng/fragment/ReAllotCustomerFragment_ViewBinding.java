/*
 * Puts the five views ReAllotCustomerFragment uses into its fields, and nulls them on unbind. Each
 * lookup fails at bind time when the id is missing from the root view. All but center are also
 * checked against the field's type.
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

public class ReAllotCustomerFragment_ViewBinding implements Unbinder {
  private ReAllotCustomerFragment target;

  public ReAllotCustomerFragment_ViewBinding(ReAllotCustomerFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.center = Utils.findRequiredView(source, com.heiko.scan.R.id.center, "field 'center'");
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReAllotCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the null check above and throws.
    this.target = null;

    target.lv = null;
    target.prv = null;
    target.center = null;
    target.noImg = null;
    target.rlNodate = null;
  }
}
