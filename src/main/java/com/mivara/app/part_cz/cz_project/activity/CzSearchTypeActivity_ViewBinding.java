/*
 * Binds the search-settings screen's views to its fields and sends their clicks to its single
 * onViewClicked handler, in the ButterKnife style. The constructor finds each id under a root
 * view, casts it where the field has a specific type, and attaches a debounced listener to the
 * eight clickable views. Those eight are also kept here so unbind can detach them after clearing
 * the activity's fields. A binding can be unbound only once.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.ralledor.app.R;

public class CzSearchTypeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while the binding is live; unbind sets it to null and uses that to reject a second
     * call.
     */
    private CzSearchTypeActivity target;
    /**
     * These fields exist only so unbind can remove each click listener; back and confirm have no
     * activity field and are reachable only through them.
     */
    private View wbtDescClickView;
    private View wbtAscClickView;
    private View wbtAllClickView;
    private View wbtDurClickView;
    private View rlStartTimeClickView;
    private View rlEndTimeClickView;
    private View backClickView;
    private View confirmClickView;

    public CzSearchTypeActivity_ViewBinding(CzSearchTypeActivity target) {
        // With no explicit root, the window's decor view is searched, covering the whole content
        // of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public CzSearchTypeActivity_ViewBinding(final CzSearchTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step and throws if the id is missing or
        // the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        // The quoted description names both the field and the method, and shows up in the
        // exception message if the view cannot be found.
        view = Utils.findRequiredView(source, R.id.wbt_desc, "field 'wbtDesc' and method 'onViewClicked'");
        target.wbtDesc = Utils.castView(view, R.id.wbt_desc, "field 'wbtDesc'", WithBlueRightBt.class);
        wbtDescClickView = view;
        // The debounced listener drops a repeat click arriving before the previous one was
        // handled, so each button toggles or opens a dialog once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wbt_asc, "field 'wbtAsc' and method 'onViewClicked'");
        target.wbtAsc = Utils.castView(view, R.id.wbt_asc, "field 'wbtAsc'", WithBlueRightBt.class);
        wbtAscClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wbt_all, "field 'wbtAll' and method 'onViewClicked'");
        target.wbtAll = Utils.castView(view, R.id.wbt_all, "field 'wbtAll'", WithBlueRightBt.class);
        wbtAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wbt_dur, "field 'wbtDuration' and method 'onViewClicked'");
        target.wbtDuration = Utils.castView(view, R.id.wbt_dur, "field 'wbtDuration'", WithBlueRightBt.class);
        wbtDurClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The time labels are fields only; their clicks arrive through the enclosing rl_start_time
        // and rl_end_time rows bound below.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.scoSearchStartTimeTv, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.scoSearchEndTimeTv, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
        target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        rlStartTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
        target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
        rlEndTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, since the activity only changes its visibility.
        target.endLine = Utils.findRequiredView(source, R.id.end_line, "field 'endLine'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // Listener only, with no activity field, because the activity's onViewClicked handles
        // these ids without a view reference.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local so the field can be cleared before any activity field is
        // touched.
        CzSearchTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat call to unbind throws "Bindings already cleared." rather than
        // running again.
        this.target = null;

        // After this the activity's view fields are null, so handlers that run later must not use
        // them.
        target.tvTitle = null;
        target.wbtDesc = null;
        target.wbtAsc = null;
        target.wbtAll = null;
        target.wbtDuration = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rlStartTime = null;
        target.rlEndTime = null;
        target.endLine = null;
        target.rlTitle = null;

        // Detaching each listener drops the view's reference to the anonymous listener holding the
        // activity, then the stored view is released.
        wbtDescClickView.setOnClickListener(null);
        wbtDescClickView = null;
        wbtAscClickView.setOnClickListener(null);
        wbtAscClickView = null;
        wbtAllClickView.setOnClickListener(null);
        wbtAllClickView = null;
        wbtDurClickView.setOnClickListener(null);
        wbtDurClickView = null;
        rlStartTimeClickView.setOnClickListener(null);
        rlStartTimeClickView = null;
        rlEndTimeClickView.setOnClickListener(null);
        rlEndTimeClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
    }
}
