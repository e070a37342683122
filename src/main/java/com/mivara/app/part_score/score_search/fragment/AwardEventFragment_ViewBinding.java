/*
 * Connects the fragment's annotated view fields to views in the inflated layout and later releases
 * them.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class AwardEventFragment_ViewBinding implements Unbinder {
    private AwardEventFragment target;


    /**
     * Each lookup finds the view by id inside source and casts it to the field's type;
     * ButterKnife's findRequiredViewAsType throws, naming the field, if the view is missing or has
     * another type.
     */
    public AwardEventFragment_ViewBinding(AwardEventFragment target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mPullToRefreshView'", PullToRefreshView.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);

    }

    @Override
    public void unbind() {
        AwardEventFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw rather than null the fields
        // twice.
        this.target = null;

        target.lv = null;
        target.mPullToRefreshView = null;
        target.rlNodata = null;
        target.tvNodata = null;

    }


}
