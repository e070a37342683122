/*
 * Fills AllApplyFragment's three view fields with the views found by id in the inflated layout,
 * and findRequiredViewAsType fails if a view is missing or has the wrong type. unbind sets those
 * fields back to null, and it may run only once.
 */
package com.mivara.app.part_oa.oa_apply.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class AllApplyFragment_ViewBinding implements Unbinder {
    private AllApplyFragment target;

    public AllApplyFragment_ViewBinding(AllApplyFragment target, View source) {
        this.target = target;

        target.lvApply = Utils.findRequiredViewAsType(source, R.id.lv_apply, "field 'lvApply'", PinnedHeaderListView.class);
        target.prvApply = Utils.findRequiredViewAsType(source, R.id.prv_apply, "field 'prvApply'", PullToRefreshView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AllApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields are cleared, so a second unbind reaches the
        // check above and throws.
        this.target = null;

        target.lvApply = null;
        target.prvApply = null;
        target.rlNodate = null;
    }
}
