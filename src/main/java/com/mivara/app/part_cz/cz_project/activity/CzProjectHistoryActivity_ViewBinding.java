/*
 * Looks up five views of CzProjectHistoryActivity under a source view and stores them in its
 * fields, then sends debounced clicks on the back view to its onViewClicked(). The one-argument
 * constructor searches the window's decor view. unbind() clears those fields and removes the click
 * listener, and it may be called only once.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class CzProjectHistoryActivity_ViewBinding implements Unbinder {
    private CzProjectHistoryActivity target;

    @UiThread
    public CzProjectHistoryActivity_ViewBinding(CzProjectHistoryActivity target) {
        // The decor view contains the content view, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CzProjectHistoryActivity_ViewBinding(final CzProjectHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // hold all five views.
        target.tvbTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvbTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.ptr_history, "field 'mPullToRefreshView'", PullToRefreshView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", PinnedHeaderListView.class);
        // The back view has no field in the activity; it is kept here only so unbind() can remove
        // its listener.
        view7f090684 = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CzProjectHistoryActivity target = this.target;
        // The first unbind() sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbTitle = null;
        target.rlTitle = null;
        target.mPullToRefreshView = null;
        target.rlNodate = null;
        target.lvHistory = null;

        // Removing the listener stops the back view from keeping a reference to the activity.
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
    }

    private View view7f090684;
}
