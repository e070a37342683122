/*
 * Fills MoneyDeductionFragment's five view fields from the inflated layout by id when constructed,
 * and sets them back to null in unbind.
 */
package com.mivara.app.vip_voucher.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class MoneyDeductionFragment_ViewBinding implements Unbinder {
  private MoneyDeductionFragment target;

  public MoneyDeductionFragment_ViewBinding(MoneyDeductionFragment target, View source) {
    this.target = target;

    // Each lookup fails when the view is missing or has another type; the quoted string names the
    // field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvVoucherTitle = Utils.findRequiredViewAsType(source, R.id.tv_voucher_title, "field 'tvVoucherTitle'", TextView.class);
    target.tvNoDate = Utils.findRequiredViewAsType(source, R.id.tv_no_date, "field 'tvNoDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyDeductionFragment target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.prv = null;
    target.rlNodate = null;
    target.tvVoucherTitle = null;
    target.tvNoDate = null;
  }
}
