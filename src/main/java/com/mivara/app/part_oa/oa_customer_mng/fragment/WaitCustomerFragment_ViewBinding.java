/*
 * Binds five views from an inflated layout into fields of WaitCustomerFragment, then releases
 * them. The constructor looks up each view by id in source and throws if any is absent. unbind
 * nulls the same fields and may run only once per binding.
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

public class WaitCustomerFragment_ViewBinding implements Unbinder {
    private WaitCustomerFragment target;

    public WaitCustomerFragment_ViewBinding(WaitCustomerFragment target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
        target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
        // Unlike the other lookups, this id comes from the com.heiko.scan R class, and the view is
        // stored as a plain View with no cast.
        target.center = Utils.findRequiredView(source, com.heiko.scan.R.id.center, "field 'center'");
        target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WaitCustomerFragment target = this.target;
        // A second unbind throws here because the first one nulled this.target, which marks the
        // binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.prv = null;
        target.center = null;
        target.noImg = null;
        target.rlNodate = null;
    }
}
