/*
 * Connects a ReapplyCardActivity to the views in its window. The constructor looks up each
 * required view by resource id, casts it where a type is given, and stores it in the matching
 * activity field. It also attaches a debounced click listener to twelve views, and every one of
 * those listeners calls the activity's single onViewClicked handler. Views that carry a listener
 * are also kept in this object's own fields so that unbind can detach the listeners later. Binding
 * only succeeds once the activity's layout is in place, and unbind clears the activity fields and
 * the listeners exactly once.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class ReapplyCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ReapplyCardActivity target;

  /**
   * Each of these twelve fields holds a view that received a click listener and is kept only so
   * unbind can remove that listener. Three of them (checkSubmit, checkReject and the back box)
   * have no matching field on the activity.
   */
  private View rlSleBranchView;
  private View rlImgView;
  private View rlHistoryView;
  private View tvCheckDefaultView;
  private View tvWriteDefaultView;
  private View llCommitView;
  private View rlEditView;
  private View rlSaveView;
  private View rlWriteView;
  private View checkSubmitView;
  private View checkRejectView;
  private View msgActionBarBoxBackView;

  /**
   * Uses the window's decor view as the search root, so every id below may sit anywhere in the
   * activity's inflated hierarchy, including the action-bar ids.
   */
  public ReapplyCardActivity_ViewBinding(ReapplyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses ButterKnife's required variants, which throw IllegalStateException when the
   * id is missing or, for the cast variants, when the view has another class. The quoted strings
   * only feed those error messages.
   */
  public ReapplyCardActivity_ViewBinding(final ReapplyCardActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    // Reused for each clickable view: the view is found once untyped, cast for the activity field,
    // saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_sle_class, "field 'rlSleBranch' and method 'onViewClicked'");
    target.rlSleBranch = Utils.castView(view, R.id.rl_sle_class, "field 'rlSleBranch'", RelativeLayout.class);
    rlSleBranchView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind replaces the listener. The debouncing listener ignores clicks on any debounced view
    // until the current click has been handled on the main thread, so a rapid double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call this same method, so the activity must tell the sources apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view class is accepted for this id.
    target.lineRclPic = Utils.findRequiredView(source, R.id.line_rlc, "field 'lineRclPic'");
    target.tvHistroyNum = Utils.findRequiredViewAsType(source, R.id.tv_histroy_num, "field 'tvHistroyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
    target.rlHistory = Utils.castView(view, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
    target.lineCheck = Utils.findRequiredView(source, R.id.line_check, "field 'lineCheck'");
    target.rclWrite = Utils.findRequiredViewAsType(source, R.id.rcl_write, "field 'rclWrite'", RecyclerView.class);
    target.rclProgress = Utils.findRequiredViewAsType(source, R.id.rcl_progress, "field 'rclProgress'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etPassMark = Utils.findRequiredViewAsType(source, R.id.et_pass_mark, "field 'etPassMark'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSelectBranch = Utils.findRequiredViewAsType(source, R.id.tv_select_branch, "field 'tvSelectBranch'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_default, "field 'tvCheckDefault' and method 'onViewClicked'");
    target.tvCheckDefault = Utils.castView(view, R.id.tv_check_default, "field 'tvCheckDefault'", TextView.class);
    tvCheckDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_default, "field 'tvWriteDefault' and method 'onViewClicked'");
    target.tvWriteDefault = Utils.castView(view, R.id.tv_write_default, "field 'tvWriteDefault'", TextView.class);
    tvWriteDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineHistroy = Utils.findRequiredView(source, R.id.line_histroy, "field 'lineHistroy'");
    target.ivBranch = Utils.findRequiredView(source, R.id.iv_branch, "field 'ivBranch'");
    target.lineProgress = Utils.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.rlDefaultCheck = Utils.findRequiredViewAsType(source, R.id.rl_default_check, "field 'rlDefaultCheck'", RelativeLayout.class);
    target.rlDefaultWrite = Utils.findRequiredViewAsType(source, R.id.rl_default_write, "field 'rlDefaultWrite'", RelativeLayout.class);
    // rlEdit and rlSave are bound to the shared action-bar ids msgActionBarBoxMore and
    // msgActionBarText. Each of those views must be a RelativeLayout, or the cast throws.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'rlEdit'", RelativeLayout.class);
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.msgActionBarText, "field 'rlSave'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreDeducting = Utils.findRequiredViewAsType(source, R.id.tv_score_deducting, "field 'tvScoreDeducting'", TextView.class);
    target.rlScoreDeducting = Utils.findRequiredViewAsType(source, R.id.rl_score_deducting, "field 'rlScoreDeducting'", RelativeLayout.class);
    target.lineDeduct = Utils.findRequiredView(source, R.id.line_deduct, "field 'lineDeduct'");
    target.rlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    view = Utils.findRequiredView(source, R.id.rl_write, "field 'rlWrite' and method 'onViewClicked'");
    // The found view is assigned without castView, so this field takes whatever View class the
    // layout uses.
    target.rlWrite = view;
    rlWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWrite = Utils.findRequiredView(source, R.id.iv_write, "field 'ivWrite'");
    // The next three views are bound only for their clicks: no activity field is set, only the
    // local field that unbind uses.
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
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the binding already reads as
    // cleared while the activity's fields are being reset.
    ReapplyCardActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every activity field drops the activity's references to the views, so they can be
    // released even if the activity instance outlives its layout.
    target.tvTitle = null;
    target.rlTitle = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvDept = null;
    target.rlSleBranch = null;
    target.rlImg = null;
    target.rclPhoto = null;
    target.lineRclPic = null;
    target.tvHistroyNum = null;
    target.rlHistory = null;
    target.rclCheck = null;
    target.lineCheck = null;
    target.rclWrite = null;
    target.rclProgress = null;
    target.etRemark = null;
    target.etPassMark = null;
    target.tvTime = null;
    target.tvSelectBranch = null;
    target.tvJob = null;
    target.tvCheckDefault = null;
    target.tvWriteDefault = null;
    target.lineHistroy = null;
    target.ivBranch = null;
    target.lineProgress = null;
    target.llCommit = null;
    target.llCheck = null;
    target.rlDefaultCheck = null;
    target.rlDefaultWrite = null;
    target.rlEdit = null;
    target.rlSave = null;
    target.tvScoreDeducting = null;
    target.rlScoreDeducting = null;
    target.lineDeduct = null;
    target.rlRoot = null;
    target.rlWrite = null;
    target.ivWrite = null;

    // Replacing each listener with null breaks the link from the view back to the captured
    // activity. These fields are non-null here because the constructor either assigned all of them
    // or threw.
    rlSleBranchView.setOnClickListener(null);
    rlSleBranchView = null;
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    rlHistoryView.setOnClickListener(null);
    rlHistoryView = null;
    tvCheckDefaultView.setOnClickListener(null);
    tvCheckDefaultView = null;
    tvWriteDefaultView.setOnClickListener(null);
    tvWriteDefaultView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlWriteView.setOnClickListener(null);
    rlWriteView = null;
    checkSubmitView.setOnClickListener(null);
    checkSubmitView = null;
    checkRejectView.setOnClickListener(null);
    checkRejectView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
