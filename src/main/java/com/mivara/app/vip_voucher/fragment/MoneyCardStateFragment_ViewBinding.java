/*
 * Binds MoneyCardStateFragment's count text, list, pull-to-refresh container and no-data views
 * from source by id, failing if any id is missing. unbind clears those fields and throws if called
 * a second time. It attaches no listeners; the fragment sets its own, such as the no-data click,
 * in initData.
 */
package com.mivara.app.vip_voucher.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class MoneyCardStateFragment_ViewBinding implements Unbinder {
  private MoneyCardStateFragment target;

  public MoneyCardStateFragment_ViewBinding(MoneyCardStateFragment target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyCardStateFragment target = this.target;
    // Clearing target first means a repeated unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.lv = null;
    target.prv = null;
    target.rlNodate = null;
    target.tvNodata = null;
  }
}
