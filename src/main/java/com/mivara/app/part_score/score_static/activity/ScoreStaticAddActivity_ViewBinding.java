/*
 * Looks up the views of ScoreStaticAddActivity's layout and stores them in the activity's fields.
 * It routes clicks on seven views to the activity's single onViewClicked method, which then
 * branches on the view id. The constructor does all the binding in one pass, and each clickable
 * view is also kept here so the listener can be removed later. unbind clears the activity's fields
 * and those listeners, and it may be called only once per binding.
 */
package com.mivara.app.part_score.score_static.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ScoreStaticAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private ScoreStaticAddActivity target;

    /**
     * The seven view fields hold every view given a click listener, so unbind can detach each one.
     * One of them is the only reference to the msgActionBarBoxBack view, which has no field on the
     * activity.
     */
    private View view7f090aa5;
    private View view7f090c3c;
    private View view7f090bd2;
    private View view7f090b34;
    private View view7f090b35;
    private View view7f0905b3;
    private View view7f090684;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity
     * window. The content view must already be set, or the required lookups throw.
     */
    public ScoreStaticAddActivity_ViewBinding(ScoreStaticAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreStaticAddActivity_ViewBinding(final ScoreStaticAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text only names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        // A clickable view is first found as a plain View, so the same reference can be cast for
        // the field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
        target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
        view7f090aa5 = view;
        // The debouncing listener drops a click that comes in while an earlier debounced click is
        // still being handled. A quick double tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
        target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
        view7f090c3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
        target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
        view7f090bd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ssb_kind, "field 'ssbKind' and method 'onViewClicked'");
        target.ssbKind = Utils.castView(view, R.id.ssb_kind, "field 'ssbKind'", SearchSelectButton.class);
        view7f090b34 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ssb_order, "field 'ssbOrder' and method 'onViewClicked'");
        target.ssbOrder = Utils.castView(view, R.id.ssb_order, "field 'ssbOrder'", SearchSelectButton.class);
        view7f090b35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.lvSet = Utils.findRequiredViewAsType(source, R.id.lv_set, "field 'lvSet'", ListView.class);
        target.ptrSet = Utils.findRequiredViewAsType(source, R.id.ptr_set, "field 'ptrSet'", PullToRefreshView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
        // llCommit is stored as a plain View without a cast, so any view type with this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
        target.llCommit = view;
        view7f0905b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is bound to the click method only, so nothing is written to the activity
        // here.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScoreStaticAddActivity target = this.target;
        // target is nulled before anything is cleared, so a repeated unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlTitle = null;
        target.editSearch = null;
        target.searchImgDeltext = null;
        target.textSearchCancel = null;
        target.tableBeforeSearch = null;
        target.ssbKind = null;
        target.ssbOrder = null;
        target.tvNumber = null;
        target.lvSet = null;
        target.ptrSet = null;
        target.rlNodate = null;
        target.llCommit = null;

        // Removing the listeners drops the anonymous callbacks that hold the activity. A view that
        // outlives the activity can then no longer call into it.
        view7f090aa5.setOnClickListener(null);
        view7f090aa5 = null;
        view7f090c3c.setOnClickListener(null);
        view7f090c3c = null;
        view7f090bd2.setOnClickListener(null);
        view7f090bd2 = null;
        view7f090b34.setOnClickListener(null);
        view7f090b34 = null;
        view7f090b35.setOnClickListener(null);
        view7f090b35 = null;
        view7f0905b3.setOnClickListener(null);
        view7f0905b3 = null;
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
    }
}
