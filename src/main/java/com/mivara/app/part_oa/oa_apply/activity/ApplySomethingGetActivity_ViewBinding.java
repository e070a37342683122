/*
 * Attaches ApplySomethingGetActivity's view fields and its single click handler,
 * onViewClicked(View), to views found by id in the activity's window or in a given root view, and
 * detaches them on unbind. Six views forward debounced clicks to that same handler: the action-bar
 * more box and text, the back box, task submit, check submit and check reject. The handler
 * receives the clicked view and so must tell them apart by id. Each required lookup fails at once
 * if the id is absent or the view has another type. Each clickable view is kept in its own field
 * so that unbind can remove its listener.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ApplySomethingGetActivity_ViewBinding implements Unbinder {
    private ApplySomethingGetActivity target;

    private View msgActionBarBoxMoreView;
    private View msgActionBarTextView;
    private View msgActionBarBoxBackView;
    private View issTaskBtnSubmitView;
    private View checkSubmitView;
    private View checkRejectView;

    public ApplySomethingGetActivity_ViewBinding(ApplySomethingGetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplySomethingGetActivity_ViewBinding(final ApplySomethingGetActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rclSomething = Utils.findRequiredViewAsType(source, R.id.rcl_something, "field 'rclSomething'", RecyclerView.class);
        target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);

        // This view is both stored in target.rlEidt and wired to the click handler, so the field
        // and the listener refer to the same view.
        View view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt' and method 'onViewClicked'");
        target.rlEidt = view;
        msgActionBarBoxMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });

        // Same dual role as above, this time for rlSave. The shared local variable is reassigned
        // for each view, so the per-view field is what keeps the reference for unbind.
        view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = view;
        msgActionBarTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        // Plain field lookups with no click binding. rlRootView is taken as a View with no type
        // check.
        target.rlRootView = Utils.findRequiredView(source, R.id.rl_root_view, "field 'rlRootView'");
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.msgActionBarconfirm = Utils.findRequiredViewAsType(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);

        // From here on the views are bound for clicks only and are not stored on target.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        msgActionBarBoxBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });

        view = Utils.findRequiredView(source, R.id.issTaskBtnSubmit, "method 'onViewClicked'");
        issTaskBtnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });

        view = Utils.findRequiredView(source, R.id.checkSubmit, "method 'onViewClicked'");
        checkSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });

        view = Utils.findRequiredView(source, R.id.checkReject, "method 'onViewClicked'");
        checkRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
    }

    @Override
    public void unbind() {
        ApplySomethingGetActivity target = this.target;
        // A repeated unbind throws, because target has already been cleared.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is set to null, so the activity no longer holds
        // these views after unbind.
        target.tvTitle = null;
        target.rlTitle = null;
        target.rclSomething = null;
        target.llCommit = null;
        target.llCheck = null;
        target.rlEidt = null;
        target.rlSave = null;
        target.rlRootView = null;
        target.tvConfirm = null;
        target.msgActionBarconfirm = null;

        // Each DebouncingOnClickListener captures target, so its listener is removed before the
        // view field is set to null.
        msgActionBarBoxMoreView.setOnClickListener(null);
        msgActionBarBoxMoreView = null;
        msgActionBarTextView.setOnClickListener(null);
        msgActionBarTextView = null;
        msgActionBarBoxBackView.setOnClickListener(null);
        msgActionBarBoxBackView = null;
        issTaskBtnSubmitView.setOnClickListener(null);
        issTaskBtnSubmitView = null;
        checkSubmitView.setOnClickListener(null);
        checkSubmitView = null;
        checkRejectView.setOnClickListener(null);
        checkRejectView = null;
    }
}
