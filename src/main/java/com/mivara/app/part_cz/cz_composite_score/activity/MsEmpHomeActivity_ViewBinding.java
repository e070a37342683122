/*
 * Binds MsEmpHomeActivity to its layout in the Butter Knife style: the constructor looks up each
 * annotated view, stores it in the activity's field and attaches click listeners that forward to
 * onViewClicked, and unbind reverses all of it. The clickable views are also kept in private
 * fields so unbind can remove their listeners after the activity's fields are nulled. unbind may
 * run only once, because it clears the target and a second call throws.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class MsEmpHomeActivity_ViewBinding implements Unbinder {
    private MsEmpHomeActivity target;
    /**
     * Each field keeps one clickable view so unbind can detach its listener; rlScoreClick and
     * leftYearClick refer to the same views as target.rlScore and target.leftYear.
     */
    private View rlScoreClick;
    private View leftYearClick;
    private View filterClick;
    private View rightYearClick;
    private View backClick;
    private View myScoreClick;
    private View tpClick;
    private View maxScoreClick;
    private View minScoreClick;
    private View wagerManagerClick;

    /**
     * Uses the window's decor view as the root, so lookups search the activity's whole view
     * hierarchy.
     */
    public MsEmpHomeActivity_ViewBinding(MsEmpHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsEmpHomeActivity_ViewBinding(final MsEmpHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent from the layout or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
        target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
        target.tvMonthPercent = Utils.findRequiredViewAsType(source, R.id.tv_month_percent, "field 'tvMonthPercent'", TextView.class);
        target.ivPercent = Utils.findRequiredViewAsType(source, R.id.iv_percent, "field 'ivPercent'", ImageView.class);
        target.tvMonthCz = Utils.findRequiredViewAsType(source, R.id.tv_month_cz, "field 'tvMonthCz'", TextView.class);
        target.ivMonthCz = Utils.findRequiredViewAsType(source, R.id.iv_month_cz, "field 'ivMonthCz'", ImageView.class);
        target.tvHourCz = Utils.findRequiredViewAsType(source, R.id.tv_hour_cz, "field 'tvHourCz'", TextView.class);
        target.ivHourCz = Utils.findRequiredViewAsType(source, R.id.iv_hour_cz, "field 'ivHourCz'", ImageView.class);
        target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
        target.tvMinScore = Utils.findRequiredViewAsType(source, R.id.tv_min_score, "field 'tvMinScore'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // rl_relax is both an activity field and a click source; the same view is kept in
        // rlScoreClick.
        view = Utils.findRequiredView(source, R.id.rl_relax, "field 'rlScore' and method 'onViewClicked'");
        target.rlScore = view;
        rlScoreClick = view;
        // Butter Knife's debouncing listener ignores any bound view's click that comes before its
        // posted reset runs, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged, so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only, with no listener.
        target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
        target.leftYear = view;
        leftYearClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only views have no activity field; the private field is their only reference, kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
        filterClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_year, "method 'onViewClicked'");
        rightYearClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_score, "method 'onViewClicked'");
        myScoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tp, "method 'onViewClicked'");
        tpClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_max_score, "method 'onViewClicked'");
        maxScoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_min_score, "method 'onViewClicked'");
        minScoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wager_manager, "method 'onViewClicked'");
        wagerManagerClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MsEmpHomeActivity target = this.target;
        // A null target means bindings were already cleared, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that a repeated call stops at the guard above.
        this.target = null;

        // Nulling the fields leaves the activity holding no view references after unbind.
        target.tvTitle = null;
        target.rlTitle = null;
        target.ivLeft = null;
        target.detailTime = null;
        target.ivRight = null;
        target.civHead = null;
        target.tvAvator = null;
        target.tvMonthPercent = null;
        target.ivPercent = null;
        target.tvMonthCz = null;
        target.ivMonthCz = null;
        target.tvHourCz = null;
        target.ivHourCz = null;
        target.ivScore = null;
        target.tvScore = null;
        target.tvMaxScore = null;
        target.tvMinScore = null;
        target.tvName = null;
        target.rlScore = null;
        target.llBottom = null;
        target.leftYear = null;

        // Removing each listener stops these views from calling back into the activity once it is
        // unbound.
        rlScoreClick.setOnClickListener(null);
        rlScoreClick = null;
        leftYearClick.setOnClickListener(null);
        leftYearClick = null;
        filterClick.setOnClickListener(null);
        filterClick = null;
        rightYearClick.setOnClickListener(null);
        rightYearClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        myScoreClick.setOnClickListener(null);
        myScoreClick = null;
        tpClick.setOnClickListener(null);
        tpClick = null;
        maxScoreClick.setOnClickListener(null);
        maxScoreClick = null;
        minScoreClick.setOnClickListener(null);
        minScoreClick = null;
        wagerManagerClick.setOnClickListener(null);
        wagerManagerClick =null;
    }
}
