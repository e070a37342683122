/*
 * Binds CustomerRegistDetailActivity's layout to its fields and click handler with Butter Knife.
 * The constructor looks up each required view by resource id and stores it in the activity's
 * package-visible field. It also attaches a debouncing click listener to eleven views, and each
 * listener forwards the clicked view to the activity's onViewClicked. Those eleven views are also
 * kept in this binding's own fields so unbind can detach their listeners. unbind may run at most
 * once; it clears every field it set on the activity and drops the activity reference.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * Implements Butter Knife's Unbinder so the owner can release the views; holding the target lets
 * unbind both clear its fields and detect a repeated call.
 */
public class CustomerRegistDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is how a second unbind call is detected.
     */
    private CustomerRegistDetailActivity target;

    /**
     * Each of these eleven fields holds a view whose listener was set in the constructor, kept
     * only so unbind can reset that listener to null; four of them (back, change history, pay,
     * copy) have no matching field on the activity.
     */
    private View tvMoreView;
    private View tvSendView;
    private View rlMsgView;
    private View rlReAllotView;
    private View rlCommentHeaderView;
    private View ivKeyBoardView;
    private View ivConstantsView;
    private View msgActionBarBoxBackView;
    private View tvChangeHistoryView;
    private View rlPayView;
    private View tvCopyView;

    /**
     * Activity form: binds against the window's decor view, so every id is searched across the
     * whole window and the layout must already be set as the content view or the required lookups
     * fail.
     */
    public CustomerRegistDetailActivity_ViewBinding(CustomerRegistDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source is the root searched for ids; target is final because the anonymous listeners
     * below capture this parameter rather than reading the field.
     */
    public CustomerRegistDetailActivity_ViewBinding(final CustomerRegistDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception quoting the description string when the id is
        // missing or the view is not of the given class, so removing or retyping one of these
        // views in the layout fails at bind time rather than later with a null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
        target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvRegistTime = Utils.findRequiredViewAsType(source, R.id.tv_regist_time, "field 'tvRegistTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_record_state, "field 'tvState'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvWriteName = Utils.findRequiredViewAsType(source, R.id.tv_write_name, "field 'tvWriteName'", TextView.class);
        // Views that carry both a field and a click handler are looked up once untyped, then cast
        // for the field, kept for unbind and given a listener; the local view variable is reused
        // for every such block.
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so after a
        // tap any further tap on a bound view is dropped until the main thread re-enables it, and
        // a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rclVideoHoistory = Utils.findRequiredViewAsType(source, R.id.rcl_video_hoistory, "field 'rclVideoHoistory'", RecyclerView.class);
        target.rclAllotHoistory = Utils.findRequiredViewAsType(source, R.id.rcl_allot_hoistory, "field 'rclAllotHoistory'", RecyclerView.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.rclComment = Utils.findRequiredViewAsType(source, R.id.rcl_comment, "field 'rclComment'", RecyclerView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlEditRoot = Utils.findRequiredViewAsType(source, R.id.rl_edit_root, "field 'rlEditRoot'", RelativeLayout.class);
        target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
        target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
        rlMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rclConstants = Utils.findRequiredViewAsType(source, R.id.rcl_constants, "field 'rclConstants'", RecyclerView.class);
        // These views are bound as plain View with no cast, so the layout can change their widget
        // type without touching this binding.
        target.rlBottom = Utils.findRequiredView(source, R.id.rl_bootom, "field 'rlBottom'");
        target.rlVideoInfo = Utils.findRequiredView(source, R.id.rl_video_info_root, "field 'rlVideoInfo'");
        target.rlCommentFooter = Utils.findRequiredView(source, R.id.rl_comment_footer, "field 'rlCommentFooter'");
        // rlReAllot, rlCommentHeader, ivKeyBoard and ivConstants are plain View fields, so the
        // found view is assigned directly with no castView check.
        view = Utils.findRequiredView(source, R.id.rl_reallot, "field 'rlReAllot' and method 'onViewClicked'");
        target.rlReAllot = view;
        rlReAllotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comment_header, "field 'rlCommentHeader' and method 'onViewClicked'");
        target.rlCommentHeader = view;
        rlCommentHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_keyborad, "field 'ivKeyBoard' and method 'onViewClicked'");
        target.ivKeyBoard = view;
        ivKeyBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_constants, "field 'ivConstants' and method 'onViewClicked'");
        target.ivConstants = view;
        ivConstantsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlChangeHistory = Utils.findRequiredView(source, R.id.rl_change_history, "field 'rlChangeHistory'");
        target.lineFrom = Utils.findRequiredView(source, R.id.line_from, "field 'lineFrom'");
        // These four ids get only a listener; the description names just the method, so a missing
        // view reports the handler rather than a field.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        msgActionBarBoxBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_histroy, "method 'onViewClicked'");
        tvChangeHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
        rlPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Order matters: target is read and nulled first, so a second call throws
     * IllegalStateException before touching any view; then the activity's fields are cleared so it
     * no longer references the views, and finally each stored listener is removed.
     */
    @Override
    public void unbind() {
        CustomerRegistDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlTitle = null;
        target.tvEnterpriseName = null;
        target.tvMasterName = null;
        target.tvTime = null;
        target.tvPhone = null;
        target.tvRegistTime = null;
        target.tvState = null;
        target.ivState = null;
        target.tvFrom = null;
        target.tvDuration = null;
        target.tvWriteName = null;
        target.tvMore = null;
        target.rclVideoHoistory = null;
        target.rclAllotHoistory = null;
        target.nsvContent = null;
        target.rclComment = null;
        target.etComment = null;
        target.tvSend = null;
        target.rlEditRoot = null;
        target.tvUnreadMsg = null;
        target.rlMsg = null;
        target.rclConstants = null;
        target.rlBottom = null;
        target.rlVideoInfo = null;
        target.rlCommentFooter = null;
        target.rlReAllot = null;
        target.rlCommentHeader = null;
        target.ivKeyBoard = null;
        target.ivConstants = null;
        target.rlChangeHistory = null;
        target.lineFrom = null;

        // Removing the listeners also drops the views' references to the anonymous classes that
        // captured the activity.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        rlMsgView.setOnClickListener(null);
        rlMsgView = null;
        rlReAllotView.setOnClickListener(null);
        rlReAllotView = null;
        rlCommentHeaderView.setOnClickListener(null);
        rlCommentHeaderView = null;
        ivKeyBoardView.setOnClickListener(null);
        ivKeyBoardView = null;
        ivConstantsView.setOnClickListener(null);
        ivConstantsView = null;
        msgActionBarBoxBackView.setOnClickListener(null);
        msgActionBarBoxBackView = null;
        tvChangeHistoryView.setOnClickListener(null);
        tvChangeHistoryView = null;
        rlPayView.setOnClickListener(null);
        rlPayView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
