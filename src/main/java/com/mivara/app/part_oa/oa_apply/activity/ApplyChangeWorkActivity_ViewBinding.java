/*
 * Connects an ApplyChangeWorkActivity's view fields to views found by id in a layout tree, and
 * sends clicks on fourteen of those views to the activity's handlers; unbind undoes both. The
 * constructor looks up every required view, checks its type where a typed field needs one, and
 * assigns it to the target. Each clickable view also goes into a private field here, so unbind can
 * detach its listener later. Thirteen listeners call target.onViewClicked and one calls
 * onViewClicked22, so the activity must tell sources apart by the View it receives. Construct once
 * after the layout exists, and call unbind at most once.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class ApplyChangeWorkActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ApplyChangeWorkActivity target;

    /**
     * This field and the thirteen below each hold one view that received a click listener, so
     * unbind can remove it. Three of them (voice_img_info, msgActionBarBoxBack, update_img_layout)
     * have no field on the target, so these private fields are the only references kept to them.
     */
    private View view7f0909f7;
    private View view7f09092e;
    private View view7f090991;
    private View view7f090d32;
    private View view7f091017;
    private View view7f0905b3;
    private View view7f090152;
    private View view7f090151;
    private View view7f090689;
    private View view7f090692;
    private View view7f0909e9;
    private View view7f091099;
    private View view7f090684;
    private View view7f091055;

    /**
     * Searches the activity's window decor view, so the content layout must already be set before
     * this runs; otherwise the first required lookup fails with an exception.
     */
    public ApplyChangeWorkActivity_ViewBinding(ApplyChangeWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; any view id missing from under it aborts binding
     * partway through.
     */
    public ApplyChangeWorkActivity_ViewBinding(final ApplyChangeWorkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class;
        // the quoted text only names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
        target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvChangeDaysTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_days_title, "field 'tvChangeDaysTitle'", TextView.class);
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.lineRlc = Utils.findRequiredView(source, R.id.line_rlc, "field 'lineRlc'");
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.ivStartDate = Utils.findRequiredViewAsType(source, R.id.iv_start_date, "field 'ivStartDate'", ImageView.class);

        View view;
        // The description names both the field and the handler, so a lookup failure points at both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.rl_start_date, "field 'rlStartDate' and method 'onViewClicked'");
        // castView checks the already found view against RelativeLayout before it is stored on the
        // target.
        target.rlStartDate = Utils.castView(view, R.id.rl_start_date, "field 'rlStartDate'", RelativeLayout.class);
        // Saved separately from the target field because unbind clears the target field first and
        // still needs this view to detach the listener.
        view7f0909f7 = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click
        // has been re-enabled on the main thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener except the voice one calls the same handler, which has to branch
                // on p0's id to know which view was tapped.
                target.onViewClicked(p0);
            }
        });
        target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);

        // Finish-time row follows the same pattern as the start-date row: typed field, saved view,
        // shared handler.
        view = Utils.findRequiredView(source, R.id.rl_finish_time, "field 'rlFinishTime' and method 'onViewClicked'");
        target.rlFinishTime = Utils.castView(view, R.id.rl_finish_time, "field 'rlFinishTime'", RelativeLayout.class);
        view7f09092e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineFinishtime = Utils.findRequiredView(source, R.id.line_finish_time, "field 'lineFinishtime'");

        target.tvChangeDays = Utils.findRequiredViewAsType(source, R.id.tv_change_days, "field 'tvChangeDays'", TextView.class);
        target.ivChangeDays = Utils.findRequiredViewAsType(source, R.id.iv_days, "field 'ivChangeDays'", ImageView.class);
        // Field rlChangeDays is bound to id rl_out_days, and ivChangeDays above to iv_days, so
        // renaming those layout ids means editing these lookups, not searching by field name.
        view = Utils.findRequiredView(source, R.id.rl_out_days, "field 'rlChangeDays' and method 'onViewClicked'");
        target.rlChangeDays = Utils.castView(view, R.id.rl_out_days, "field 'rlChangeDays'", RelativeLayout.class);
        view7f090991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.lineCheckTop = Utils.findRequiredView(source, R.id.line_check_top, "field 'lineCheckTop'");
        // tvCheckDefault is both a target field and a click source; the cast to TextView happens
        // after the required lookup succeeds.
        view = Utils.findRequiredView(source, R.id.tv_check_default, "field 'tvCheckDefault' and method 'onViewClicked'");
        target.tvCheckDefault = Utils.castView(view, R.id.tv_check_default, "field 'tvCheckDefault'", TextView.class);
        view7f090d32 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDefaultCheck = Utils.findRequiredViewAsType(source, R.id.rl_default_check, "field 'rlDefaultCheck'", RelativeLayout.class);
        target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
        target.lineCheck = Utils.findRequiredView(source, R.id.line_check, "field 'lineCheck'");

        // Same pattern for the write-default text, bound to tv_write_default.
        view = Utils.findRequiredView(source, R.id.tv_write_default, "field 'tvWriteDefault' and method 'onViewClicked'");
        target.tvWriteDefault = Utils.castView(view, R.id.tv_write_default, "field 'tvWriteDefault'", TextView.class);
        view7f091017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rlDefaultWrite = Utils.findRequiredViewAsType(source, R.id.rl_default_write, "field 'rlDefaultWrite'", RelativeLayout.class);
        target.rclWrite = Utils.findRequiredViewAsType(source, R.id.rcl_write, "field 'rclWrite'", RecyclerView.class);
        target.rlWrite = Utils.findRequiredViewAsType(source, R.id.rl_write, "field 'rlWrite'", RelativeLayout.class);
        target.lineProgress = Utils.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
        target.rclProgress = Utils.findRequiredViewAsType(source, R.id.rcl_progress, "field 'rclProgress'", RecyclerView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);

        // The commit row is a LinearLayout, so the cast fails if the layout declares a different
        // container type here.
        view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
        target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
        view7f0905b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Submit and reject below both reach onViewClicked, so the activity separates them by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.checkSubmit, "field 'checkSubmit' and method 'onViewClicked'");
        target.checkSubmit = Utils.castView(view, R.id.checkSubmit, "field 'checkSubmit'", TextView.class);
        view7f090152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.checkReject, "field 'checkReject' and method 'onViewClicked'");
        target.checkReject = Utils.castView(view, R.id.checkReject, "field 'checkReject'", TextView.class);
        view7f090151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        // Bound under id msgActionBarBoxMore and stored as an untyped View, so no cast check is
        // made.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt' and method 'onViewClicked'");
        target.rlEidt = view;
        view7f090689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored untyped like rlEidt, from id msgActionBarText.
        view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = view;
        view7f090692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // ivEndDays and nsvContent are plain Views with no type check.
        target.ivEndDays = Utils.findRequiredView(source, R.id.iv_end_days, "field 'ivEndDays'");
        target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
        // The target field is ivState but the layout id is audit_state.
        target.ivState = Utils.findRequiredViewAsType(source, R.id.audit_state, "field 'ivState'", ImageView.class);

        // Shared-detail row is stored untyped and, like the others, calls the shared handler.
        view = Utils.findRequiredView(source, R.id.rl_shared_detail, "field 'rlSharedDetail' and method 'onViewClicked'");
        target.rlSharedDetail = view;
        view7f0909e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineSharedDetail = Utils.findRequiredView(source, R.id.line_shared_detail, "field 'lineSharedDetail'");
        target.incidentImg = Utils.findRequiredView(source, R.id.incident_img, "field 'incidentImg'");
        target.tvSharedDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_shared_detail_number, "field 'tvSharedDetailNumber'", TextView.class);
        target.rclSharedDetail = Utils.findRequiredViewAsType(source, R.id.rcl_shared_detail, "field 'rclSharedDetail'", RecyclerView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.msgActionBarconfirm = Utils.findRequiredViewAsType(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
        target.tvHelpApply = Utils.findRequiredViewAsType(source, R.id.tv_help_apply, "field 'tvHelpApply'", TextView.class);
        target.rootHelpApply = Utils.findRequiredViewAsType(source, R.id.root_help_apply, "field 'rootHelpApply'", RelativeLayout.class);
        // Only binding that calls onViewClicked22; it has no target field, so the view is
        // reachable only through view7f091099.
        view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked22'");
        view7f091099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked22(p0);
            }
        });
        // Back button binds only a listener, with no target field.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Also listener only, with no field on the target.
        view = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
        view7f091055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields first, then detaches every listener set by the constructor
     * and drops the saved views.
     */
    @Override
    public void unbind() {
        ApplyChangeWorkActivity target = this.target;
        // A second call finds target null and throws IllegalStateException, so each binding must
        // be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the field clearing so that state is marked cleared even though the fields
        // below are reset afterward.
        this.target = null;

        // Every target field assigned in the constructor is reset here; a new binding added there
        // must also be cleared in this list.
        target.tvTitle = null;
        target.rlTitle = null;
        target.nonImg = null;
        target.nonAvator = null;
        target.tvName = null;
        target.tvCreateTime = null;
        target.tvChangeDaysTitle = null;
        target.tvDept = null;
        target.tvJob = null;
        target.rlImg = null;
        target.etRemark = null;
        target.rclPhoto = null;
        target.lineRlc = null;
        target.tvStartDate = null;
        target.ivStartDate = null;
        target.rlStartDate = null;
        target.tvFinishTime = null;

        target.rlFinishTime = null;
        target.lineFinishtime = null;
        target.tvChangeDays = null;
        target.ivChangeDays = null;
        target.rlChangeDays = null;
        target.lineCheckTop = null;
        target.tvCheckDefault = null;

        target.rlDefaultCheck = null;
        target.rclCheck = null;
        target.lineCheck = null;

        target.tvWriteDefault = null;

        target.rlDefaultWrite = null;
        target.rclWrite = null;
        target.rlWrite = null;
        target.lineProgress = null;
        target.rclProgress = null;
        target.tvProgress = null;

        target.llCommit = null;

        target.checkSubmit = null;

        target.checkReject = null;

        target.llCheck = null;

        target.rlEidt = null;
        target.rlSave = null;
        target.ivEndDays = null;
        target.nsvContent = null;
        target.ivState = null;
        target.rlSharedDetail = null;
        target.lineSharedDetail = null;
        target.incidentImg = null;
        target.tvSharedDetailNumber = null;
        target.rclSharedDetail = null;
        target.tvConfirm = null;
        target.msgActionBarconfirm = null;
        target.tvHelpApply = null;
        target.rootHelpApply = null;

        // Listeners are removed so these views stop calling into the activity after unbind; each
        // saved view was assigned in a constructor that finished, so none is null here.
        view7f0909f7.setOnClickListener(null);
        view7f0909f7 = null;
        view7f09092e.setOnClickListener(null);
        view7f09092e = null;
        view7f090991.setOnClickListener(null);
        view7f090991 = null;
        view7f090d32.setOnClickListener(null);
        view7f090d32 = null;
        view7f091017.setOnClickListener(null);
        view7f091017 = null;
        view7f0905b3.setOnClickListener(null);
        view7f0905b3 = null;
        view7f090152.setOnClickListener(null);
        view7f090152 = null;
        view7f090151.setOnClickListener(null);
        view7f090151 = null;
        view7f090689.setOnClickListener(null);
        view7f090689 = null;
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
        view7f0909e9.setOnClickListener(null);
        view7f0909e9 = null;
        view7f091099.setOnClickListener(null);
        view7f091099 = null;
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
        view7f091055.setOnClickListener(null);
        view7f091055 = null;
    }
}
