/*
 * Binds the log rank filter screen's views to fields on the activity and sends all of their clicks
 * to a single handler. The constructor looks up each required view under a root view, casts it
 * where the field needs a specific type, and stores it on the activity. Each clickable view gets a
 * debouncing listener that calls target.onViewClicked, so the activity must tell clicks apart by
 * the view's id. The binding keeps its own reference to every clickable view so that unbind can
 * clear the activity's fields and then detach each listener. Construction needs the layout to be
 * inflated already, and unbind may run only once.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.ShowAllGridView;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.ralledor.app.R;

public class LogRankFilterActivity_ViewBinding implements Unbinder {
    /**
     * This is set by the constructor and cleared by unbind, so a null value marks the binding as
     * already unbound.
     */
    private LogRankFilterActivity target;

    /**
     * The window's decor view is used as the search root, so any view in the activity's content
     * can be found. setContentView must already have run, or the first required lookup fails.
     */
    public LogRankFilterActivity_ViewBinding(LogRankFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so the anonymous listeners below can capture it. Each listener holds the
     * activity until unbind removes it from its view.
     */
    public LogRankFilterActivity_ViewBinding(final LogRankFilterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not the
        // given class. The quoted description names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);

        target.gvDept = Utils.findRequiredViewAsType(source, R.id.gv_range, "field 'gvDept'", ShowAllGridView.class);
        target.gvGroup = Utils.findRequiredViewAsType(source, R.id.gv_group, "field 'gvGroup'", ShowAllGridView.class);

        // rlReset is stored as a plain View with no cast, so any view type at this id is accepted.
        // The same object is kept in resetView for unbind.
        View resetView = Utils.findRequiredView(source, R.id.resetActionBarText, "field 'rlReset' and method 'onViewClicked'");
        target.rlReset = resetView;
        this.resetView = resetView;
        // The debouncing listener drops extra clicks that arrive before the current one has been
        // handled, so a quick double tap calls onViewClicked once.
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler gets the clicked view itself. For example, a tap on reset passes the
                // view whose id is R.id.resetActionBarText.
                target.onViewClicked(view);
            }
        });

        View xunView = Utils.findRequiredView(source, R.id.wbt_day, "field 'wbtXun' and method 'onViewClicked'");
        // The lookup and the cast are separate steps, so the uncast View can be kept for unbind
        // while the field gets the typed WithBlueRightBt. castView throws if the view is of
        // another type.
        target.wbtXun = Utils.castView(xunView, R.id.wbt_day, "field 'wbtXun'", WithBlueRightBt.class);
        this.xunView = xunView;
        xunView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View monthView = Utils.findRequiredView(source, R.id.wbt_month, "field 'wbtMonth' and method 'onViewClicked'");
        target.wbtMonth = Utils.castView(monthView, R.id.wbt_month, "field 'wbtMonth'", WithBlueRightBt.class);
        this.monthView = monthView;
        monthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View yearView = Utils.findRequiredView(source, R.id.wbt_year, "field 'wbtYear' and method 'onViewClicked'");
        target.wbtYear = Utils.castView(yearView, R.id.wbt_year, "field 'wbtYear'", WithBlueRightBt.class);
        this.yearView = yearView;
        yearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View totleView = Utils.findRequiredView(source, R.id.wbt_totle, "field 'wbtTotle' and method 'onViewClicked'");
        target.wbtTotle = Utils.castView(totleView, R.id.wbt_totle, "field 'wbtTotle'", WithBlueRightBt.class);
        this.totleView = totleView;
        totleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View proidView = Utils.findRequiredView(source, R.id.wbt_proid, "field 'wbtProid' and method 'onViewClicked'");
        target.wbtProid = Utils.castView(proidView, R.id.wbt_proid, "field 'wbtProid'", WithBlueRightBt.class);
        this.proidView = proidView;
        proidView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // This is a TextView only, with no listener. The date range row and its start and end
        // labels follow, and only the two labels are clickable.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.custom_time_text, "field 'tvDate'", TextView.class);
        // llDateDuration is a plain View, so the activity can show, hide or style it but not cast
        // it without its own check.
        target.llDateDuration = Utils.findRequiredView(source, R.id.stage_linear, "field 'llDateDuration'");
        View startTimeView = Utils.findRequiredView(source, R.id.stage_starttime_text, "field 'tvDurationStart' and method 'onViewClicked'");
        target.tvDurationStart = Utils.castView(startTimeView, R.id.stage_starttime_text, "field 'tvDurationStart'", TextView.class);
        this.startTimeView = startTimeView;
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View endTimeView = Utils.findRequiredView(source, R.id.stage_endtime_text, "field 'tvDurationEnd' and method 'onViewClicked'");
        target.tvDurationEnd = Utils.castView(endTimeView, R.id.stage_endtime_text, "field 'tvDurationEnd'", TextView.class);
        this.endTimeView = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // These two labels are display-only. Taps reach the activity through the enclosing rows
        // bound further down, rlDefineDeptArea and rlDefineDept.
        target.tvDefineDept = Utils.findRequiredViewAsType(source, R.id.tv_define_dept, "field 'tvDefineDept'", TextView.class);
        target.tvDefineDeptArea = Utils.findRequiredViewAsType(source, R.id.tv_define_dept_area, "field 'tvDefineDeptArea'", TextView.class);

        View clearDeptView = Utils.findRequiredView(source, R.id.tv_rest_area, "field 'tvClearDept' and method 'onViewClicked'");
        target.tvClearDept = Utils.castView(clearDeptView, R.id.tv_rest_area, "field 'tvClearDept'", TextView.class);
        this.clearDeptView = clearDeptView;
        clearDeptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View clearGroupView = Utils.findRequiredView(source, R.id.tv_rest_group, "field 'tvClearGroup' and method 'onViewClicked'");
        target.tvClearGroup = Utils.castView(clearGroupView, R.id.tv_rest_group, "field 'tvClearGroup'", TextView.class);
        this.clearGroupView = clearGroupView;
        clearGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View defineDeptAreaView = Utils.findRequiredView(source, R.id.rl_define_dept_area, "field 'rlDefineDeptArea' and method 'onViewClicked'");
        target.rlDefineDeptArea = defineDeptAreaView;
        this.defineDeptAreaView = defineDeptAreaView;
        defineDeptAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View defineDeptView = Utils.findRequiredView(source, R.id.rl_define_dept, "field 'rlDefineDept' and method 'onViewClicked'");
        target.rlDefineDept = defineDeptView;
        this.defineDeptView = defineDeptView;
        defineDeptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // These are plain Views with no listeners, so unbind only clears the fields.
        target.custom_time_selector = Utils.findRequiredView(source, R.id.custom_time_selector, "field 'custom_time_selector'");
        target.ivAreaDept = Utils.findRequiredView(source, R.id.iv_area_dept, "field 'ivAreaDept'");
        target.ivDefineDept = Utils.findRequiredView(source, R.id.iv_define_dept, "field 'ivDefineDept'");
        // This id comes from a different generated R class than the other lookups, so that
        // resource must exist in this screen's layout for the lookup to succeed.
        target.scrollView = Utils.findRequiredView(source, com.heiko.scan.R.id.scrollView, "field 'scrollView'");

        View commitView = Utils.findRequiredView(source, R.id.confirmBt_linear, "field 'llCommit' and method 'onViewClicked'");
        target.llCommit = commitView;
        this.commitView = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        // backView and customTimeView set no field on the activity; they exist only to route
        // clicks. The binding's fields are the only handle unbind has to detach them.
        backView = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // A tap here reaches the same onViewClicked as the other views, so the activity must check
        // for R.id.type_custom_time itself.
        customTimeView = Utils.findRequiredView(source, R.id.type_custom_time, "method 'onViewClicked'");
        customTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Unbind first clears the activity's references and then the binding's own, so no path is left
     * from a view or listener back to the activity.
     */
    @Override
    public void unbind() {
        LogRankFilterActivity target = this.target;
        // A second call finds target null and throws. Clearing the field before any other work
        // means even a call that fails partway cannot be repeated silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // This covers every field the constructor set on the activity, including the clickable
        // ones. The binding still holds those views in its private fields, which the block below
        // uses.
        target.tvTitle = null;
        target.rlTitle = null;
        target.gvDept = null;
        target.gvGroup = null;
        target.rlReset = null;
        target.wbtXun = null;
        target.wbtMonth = null;
        target.wbtYear = null;
        target.wbtTotle = null;
        target.wbtProid = null;
        target.tvDate = null;
        target.llDateDuration = null;
        target.tvDurationStart = null;
        target.tvDurationEnd = null;
        target.tvDefineDept = null;
        target.tvDefineDeptArea = null;
        target.tvClearDept = null;
        target.tvClearGroup = null;
        target.rlDefineDeptArea = null;
        target.rlDefineDept = null;
        target.custom_time_selector = null;
        target.ivAreaDept = null;
        target.ivDefineDept = null;
        target.scrollView = null;
        target.llCommit = null;


        // Removing each listener drops the only link from a view back to the activity through the
        // captured target. The view reference is then cleared so the binding holds nothing either.
        resetView.setOnClickListener(null);
        resetView = null;
        xunView.setOnClickListener(null);
        xunView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        totleView.setOnClickListener(null);
        totleView = null;
        proidView.setOnClickListener(null);
        proidView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        clearDeptView.setOnClickListener(null);
        clearDeptView = null;
        clearGroupView.setOnClickListener(null);
        clearGroupView = null;
        defineDeptAreaView.setOnClickListener(null);
        defineDeptAreaView = null;
        defineDeptView.setOnClickListener(null);
        defineDeptView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
        customTimeView.setOnClickListener(null);
        customTimeView = null;

    }

    /**
     * There is one field for each view that got a listener in the constructor, fifteen in all, and
     * each must be kept so unbind can pass null to its setOnClickListener.
     */
    private View resetView;
    private View xunView;
    private View monthView;
    private View yearView;
    private View totleView;
    private View proidView;
    private View startTimeView;
    private View endTimeView;
    private View clearDeptView;
    private View clearGroupView;
    private View defineDeptAreaView;
    private View defineDeptView;
    private View commitView;
    private View backView;
    private View customTimeView;
}
