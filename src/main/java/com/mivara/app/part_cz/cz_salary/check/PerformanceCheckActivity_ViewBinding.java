/*
 * Connects PerformanceCheckActivity to its layout: the constructor looks up each view by id,
 * stores it in the matching activity field and, for five views, installs a debouncing click
 * listener that forwards to onViewClicked. The one-argument constructor searches the window's
 * decor view, so it must run after the layout is set. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may be called only once.
 */
package com.mivara.app.part_cz.cz_salary.check;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class PerformanceCheckActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PerformanceCheckActivity target;

    /**
     * The clickable views are kept so unbind can still detach their listeners after the activity
     * fields are cleared.
     */
    private View editSearchView;
    private View searchImgDeltextView;
    private View textSearchCancelView;
    private View tableBeforeSearchView;
    private View rlSettingView;

    public PerformanceCheckActivity_ViewBinding(PerformanceCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerformanceCheckActivity_ViewBinding(final PerformanceCheckActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and its message names the field and method
        // that needed the view.
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
        target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
        editSearchView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and re-enabled on the next frame, so rapid taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
        target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
        searchImgDeltextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
        target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
        textSearchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
        target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
        tableBeforeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are only assigned; they get no click listener and need no cleanup
        // beyond nulling.
        target.tabCheck = Utils.findRequiredViewAsType(source, R.id.tab_check, "field 'tabCheck'", TabLayout.class);
        target.vpCheck = Utils.findRequiredViewAsType(source, R.id.vp_check, "field 'vpCheck'", ViewPager.class);
        target.tvStateNumber = Utils.findRequiredViewAsType(source, R.id.tv_state_number, "field 'tvStateNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
        target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PerformanceCheckActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.searchImgDeltext = null;
        target.textSearchCancel = null;
        target.tableBeforeSearch = null;
        target.tabCheck = null;
        target.vpCheck = null;
        target.tvStateNumber = null;
        target.rlSetting = null;


        // Listeners come off the stored views, since the activity's own fields were already
        // cleared above.
        editSearchView.setOnClickListener(null);
        editSearchView = null;

        searchImgDeltextView.setOnClickListener(null);
        searchImgDeltextView = null;

        textSearchCancelView.setOnClickListener(null);
        textSearchCancelView = null;

        tableBeforeSearchView.setOnClickListener(null);
        tableBeforeSearchView = null;

        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
    }
}
