/*
 * ButterKnife binding for the attendance home: the constructor finds each required view, assigns
 * it to the activity's fields and attaches debouncing click listeners that forward to
 * onViewClicked. unbind clears those fields, detaches the listeners and marks the binding spent,
 * so it must run at most once.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class AttendanceHomeActivity_ViewBinding implements Unbinder {
    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private AttendanceHomeActivity target;

    private View viewBack;
    private View viewFilter;
    private View viewLate;
    private View viewOutside;
    private View viewEarly;

    public AttendanceHomeActivity_ViewBinding(AttendanceHomeActivity target) {
        // Uses the window's decor view as root, so the activity's layout must already be set or
        // the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceHomeActivity_ViewBinding(final AttendanceHomeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup throw; the description string
        // names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvEarly = Utils.findRequiredViewAsType(source, R.id.tv_early, "field 'tvEarly'", TextView.class);
        target.tvAttent = Utils.findRequiredViewAsType(source, R.id.tv_attent, "field 'tvAttent'", TextView.class);
        target.tvLater = Utils.findRequiredViewAsType(source, R.id.tv_later, "field 'tvLater'", TextView.class);
        target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        // Back is bound to both overloads: doClick calls onViewClicked() and then
        // onViewClicked(View), each calling finish.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked' and method 'onViewClicked'");
        viewBack = view;
        // The debouncing listener lets only the first of several rapid taps through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "method 'onViewClicked'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_late, "method 'onViewClicked'");
        viewLate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_outside, "method 'onViewClicked'");
        viewOutside = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_early, "method 'onViewClicked'");
        viewEarly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceHomeActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.gridview = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvEarly = null;
        target.tvAttent = null;
        target.tvLater = null;
        target.rlTitle = null;
        target.rlContent = null;

        // Removing listeners stops the views from keeping the activity reachable after unbind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewLate.setOnClickListener(null);
        viewLate = null;
        viewOutside.setOnClickListener(null);
        viewOutside = null;
        viewEarly.setOnClickListener(null);
        viewEarly = null;
    }
}
