/*
 * Binds the project home screen's views to its fields and routes their clicks to one handler, in
 * the ButterKnife style. The constructor looks up each view id under a root view, casts it to the
 * field's type and stores it on the activity. Nine clickable views get a debounced listener that
 * calls the activity's onViewClicked, and each of those views is also kept in a private field
 * here. unbind later uses those fields to clear the activity's view fields and detach every
 * listener, and it can run only once per binding.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

/**
 * One instance belongs to one activity; target being non-null marks the binding as live.
 */
public class CzProjectHomeActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CzProjectHomeActivity target;
    /**
     * Each ...ClickView field keeps a clicked view only so that unbind can remove its listener,
     * including views with no matching field on the activity.
     */
    private View backClickView;
    private View ssbKindClickView;
    private View ssbStateClickView;
    private View filterClickView;
    private View tableBeforeSearchClickView;
    private View ivAddClickView;
    private View bgCloseClickView;
    private View searchDelTextClickView;
    private View searchCancelClickView;

    public CzProjectHomeActivity_ViewBinding(CzProjectHomeActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public CzProjectHomeActivity_ViewBinding(final CzProjectHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, with the quoted description
        // in the message, so a layout without this view fails here instead of at first use.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
        // castView throws if the found view is not a RelativeLayout, which keeps the field's
        // declared type and the layout in step.
        target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
        backClickView = view;
        // The debounced listener ignores a repeat click that arrives before the earlier one has
        // been handled, so onViewClicked does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a field; no click handling is attached.
        target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ssb_kind, "field 'ssbKind' and method 'onViewClicked'");
        target.ssbKind = Utils.castView(view, R.id.ssb_kind, "field 'ssbKind'", SearchSelectButton.class);
        ssbKindClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ssb_state, "field 'ssbState' and method 'onViewClicked'");
        target.ssbState = Utils.castView(view, R.id.ssb_state, "field 'ssbState'", SearchSelectButton.class);
        ssbStateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpTabCz = Utils.findRequiredViewAsType(source, R.id.vp_tab_cz, "field 'vpTabCz'", ViewPagerNoScroller.class);
        // The field name and the id differ: the view with id tab_monthly becomes tabCz.
        target.tabCz = Utils.findRequiredViewAsType(source, R.id.tab_monthly, "field 'tabCz'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter' and method 'onViewClicked'");
        target.msgActionBarBoxFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter'", RelativeLayout.class);
        filterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
        target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
        tableBeforeSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_close, "field 'bgClose' and method 'onViewClicked'");
        // Stored without a cast, so the activity field only needs to be a plain View.
        target.bgClose = view;
        bgCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ExpandableSelector.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // Listener only: this view is not written to any activity field, so the private field is
        // the only reference this binding keeps for unbinding.
        view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
        searchDelTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_search_cancel, "method 'onViewClicked'");
        searchCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared before the activity is touched.
        CzProjectHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so even if a later line throws, a repeat call reports the bindings as
        // already cleared.
        this.target = null;

        // Nulling the fields drops the activity's references to views of the layout being torn
        // down; code that reads them after this sees null.
        target.msgActionBarBoxBack = null;
        target.msgActionBarLabTitle = null;
        target.ssbKind = null;
        target.ssbState = null;
        target.vpTabCz = null;
        target.tabCz = null;
        target.msgActionBarBoxFilter = null;
        target.editSearch = null;
        target.tableBeforeSearch = null;
        target.ivAdd = null;
        target.bgClose = null;
        target.ivExpand = null;
        target.rlTitle = null;

        // Removing the listener breaks the link from the view to the anonymous listener that holds
        // target, then the local reference is dropped too.
        backClickView.setOnClickListener(null);
        backClickView = null;
        ssbKindClickView.setOnClickListener(null);
        ssbKindClickView = null;
        ssbStateClickView.setOnClickListener(null);
        ssbStateClickView = null;
        filterClickView.setOnClickListener(null);
        filterClickView = null;
        tableBeforeSearchClickView.setOnClickListener(null);
        tableBeforeSearchClickView = null;
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
        bgCloseClickView.setOnClickListener(null);
        bgCloseClickView = null;
        searchDelTextClickView.setOnClickListener(null);
        searchDelTextClickView = null;
        searchCancelClickView.setOnClickListener(null);
        searchCancelClickView = null;
    }
}
