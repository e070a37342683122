/*
 * Wires the three view fields of ReapplyAllFragment: the constructor looks up lv_apply, prv_apply
 * and rl_nodate in source and casts each to its field type, and unbind sets them back to null.
 * unbind may run only once; a second call throws IllegalStateException because target was cleared.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ReapplyAllFragment_ViewBinding implements Unbinder {
    private ReapplyAllFragment target;

    public ReapplyAllFragment_ViewBinding(ReapplyAllFragment target, View source) {
        this.target = target;

        target.lvApply = Utils.findRequiredViewAsType(source, R.id.lv_apply, "field 'lvApply'", PinnedHeaderListView.class);
        target.prvApply = Utils.findRequiredViewAsType(source, R.id.prv_apply, "field 'prvApply'", PullToRefreshView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReapplyAllFragment target = this.target;
        // target is nulled before the fields, so any repeat call ends here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvApply = null;
        target.prvApply = null;
        target.rlNodate = null;
    }
}
