/*
 * Butter Knife binding for CustomerSelectActivity. The constructor fills the activity's six
 * annotated view fields by id, and each lookup fails at bind time if the view is missing or of
 * another type. It also gives the back and commit views debouncing listeners that forward to
 * onViewClicked. Those two views are kept here so unbind, which may run only once, can remove
 * their listeners after clearing the activity's fields.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class CustomerSelectActivity_ViewBinding implements Unbinder {
    private CustomerSelectActivity target;

    private View msgActionBarBoxBackView;
    private View llCommitView;

    /**
     * Searches the window's decor view, so the activity's layout must already be set as its
     * content.
     */
    public CustomerSelectActivity_ViewBinding(CustomerSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerSelectActivity_ViewBinding(final CustomerSelectActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.tvSelectNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
        target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The back and commit views have no activity field; they are held here only so unbind can
        // reach them.
        View view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        msgActionBarBoxBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
        llCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is read and nulled before any
     * field is cleared.
     */
    @Override
    public void unbind() {
        CustomerSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSelectNumber = null;
        target.lv = null;
        target.prv = null;
        target.rlNodate = null;
        target.rlTitle = null;

        msgActionBarBoxBackView.setOnClickListener(null);
        msgActionBarBoxBackView = null;
        llCommitView.setOnClickListener(null);
        llCommitView = null;
    }
}
