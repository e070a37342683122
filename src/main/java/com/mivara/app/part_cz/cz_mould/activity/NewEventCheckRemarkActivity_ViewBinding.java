/*
 * Connects NewEventCheckRemarkActivity to its layout. Each annotated field is looked up by id in
 * the source view and cast to its type, and the six clickable views get debouncing listeners that
 * all forward to onViewClicked. The clickable views are also kept in private fields so that unbind
 * can detach their listeners later. unbind clears both the activity's fields and those listeners,
 * and it can run only once.
 */
package com.mivara.app.part_cz.cz_mould.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.widgets.recyclerview.SwipeRecyclerView;
import com.ralledor.app.R;

public class NewEventCheckRemarkActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value afterwards marks the binding as released.
     */
    private NewEventCheckRemarkActivity target;

    /**
     * References to the clickable views, kept only so that unbind can remove their listeners.
     */
    private View viewTvCancel;
    private View viewTvCommit;
    private View viewTvRemark;
    private View viewSave;
    private View viewTvCreateRemark;
    private View viewIvClose;

    public NewEventCheckRemarkActivity_ViewBinding(NewEventCheckRemarkActivity target) {
        // Binds against the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public NewEventCheckRemarkActivity_ViewBinding(final NewEventCheckRemarkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", ExtendedEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", RelativeLayout.class);
        target.rclRemark = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rclRemark'", SwipeRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
        target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        viewTvRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_remark, "field 'tvCreateRemark' and method 'onViewClicked'");
        target.tvCreateRemark = Utils.castView(view, R.id.tv_create_remark, "field 'tvCreateRemark'", TextView.class);
        viewTvCreateRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleRmark = Utils.findRequiredViewAsType(source, R.id.tv_title_remark, "field 'tvTitleRmark'", TextView.class);
        // rlRemark, llSave and ivClose are declared as plain View, so no cast step is needed.
        target.rlRemark = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark'");
        // The save bar has the id submitlinear but is stored as llSave, and onViewClicked matches
        // it by that id.
        view = Utils.findRequiredView(source, R.id.submitlinear, "field 'llSave' and method 'onViewClicked'");
        target.llSave = view;
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = view;
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewEventCheckRemarkActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so that the activity no longer holds the views.
        target.tvTitle = null;
        target.etReason = null;
        target.tvCancel = null;
        target.tvCommit = null;
        target.llDialog = null;
        target.rclRemark = null;
        target.tvRemark = null;
        target.tvCreateRemark = null;
        target.tvTitleRmark = null;
        target.rlRemark = null;
        target.llSave = null;
        target.ivClose = null;

        // Listeners are removed through the saved references, because the activity fields were
        // already nulled above.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvRemark.setOnClickListener(null);
        viewTvRemark = null;
        viewTvCreateRemark.setOnClickListener(null);
        viewTvCreateRemark = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
