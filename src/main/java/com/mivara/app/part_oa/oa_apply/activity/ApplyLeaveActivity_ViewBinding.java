/*
 * Binds the leave-application screen: the constructor finds each view by resource id under a root
 * view, stores it into a field of the activity, and attaches debounced click listeners that
 * forward to onViewClicked, or to onViewClicked22 for the voice icon. The first id missing from
 * the layout, or a view of the wrong class, aborts construction with an exception. unbind reverses
 * this once: it nulls every activity field, then detaches each listener through the private holder
 * fields. Each handler receives only the clicked view, so one shared handler must tell its many
 * sources apart by that view.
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

public class ApplyLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; unbind nulls it first, so a null here marks the binding as
   * already cleared.
   */
  private ApplyLeaveActivity target;

  /**
   * Each holder keeps one clickable view so unbind can detach its listener; the voice icon, back
   * box, image layout, submit and reject views have no activity field at all, leaving these
   * holders as the only path to them.
   */
  private View rlSleTypeView;

  private View rlStartDateView;

  private View rlApplyDaysView;

  private View tvCheckDefaultView;

  private View tvWriteDefaultView;

  private View rlEidtView;

  private View rlModifyView;

  private View tvCommitView;

  private View rlSaveView;

  private View rlApplyUpdateDaysView;

  private View rlKqFinishTimeView;

  private View rlSharedDetailView;

  private View voiceImgInfoView;

  private View msgActionBarBoxBackView;

  private View updateImgLayoutView;

  private View checkSubmitView;

  private View checkRejectView;

  public ApplyLeaveActivity_ViewBinding(ApplyLeaveActivity target) {
    // Roots the lookups at the window's decor view, so the activity's content view must already be
    // set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order before the constructor returns; a throw partway leaves the earlier
   * activity fields set and their listeners attached, with no binding object to unbind them.
   */
  public ApplyLeaveActivity_ViewBinding(final ApplyLeaveActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if source has no view with that id or the
    // view is not of the named class; the quoted description appears in that message to identify
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The avatar must be a CustomCircleImageView in the layout; any other class makes this typed
    // lookup throw.
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // Clickable views are fetched untyped first so one reference serves both the cast into the
    // activity field and the listener registration.
    View view = Utils.findRequiredView(source, R.id.rl_sle_type, "field 'rlSleType' and method 'onViewClicked'");
    target.rlSleType = Utils.castView(view, R.id.rl_sle_type, "field 'rlSleType'", RelativeLayout.class);
    rlSleTypeView = view;
    // The debouncing listener ignores a click arriving before the previous one has been handled;
    // the anonymous class captures the activity, tying it to the view until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.ivStartDate = Utils.findRequiredViewAsType(source, R.id.iv_start_date, "field 'ivStartDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_date, "field 'rlStartDate' and method 'onViewClicked'");
    target.rlStartDate = Utils.castView(view, R.id.rl_start_date, "field 'rlStartDate'", RelativeLayout.class);
    rlStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyDays = Utils.findRequiredViewAsType(source, R.id.tv_apply_days, "field 'tvApplyDays'", TextView.class);
    target.ivDays = Utils.findRequiredViewAsType(source, R.id.iv_days, "field 'ivDays'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_days, "field 'rlApplyDays' and method 'onViewClicked'");
    target.rlApplyDays = Utils.castView(view, R.id.rl_apply_days, "field 'rlApplyDays'", RelativeLayout.class);
    rlApplyDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreDeducting = Utils.findRequiredViewAsType(source, R.id.tv_score_deducting, "field 'tvScoreDeducting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_default, "field 'tvCheckDefault' and method 'onViewClicked'");
    target.tvCheckDefault = Utils.castView(view, R.id.tv_check_default, "field 'tvCheckDefault'", TextView.class);
    tvCheckDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFullWorkInfo = Utils.findRequiredViewAsType(source, R.id.tv_full_work_info, "field 'tvFullWorkInfo'", TextView.class);
    target.rlDefaultCheck = Utils.findRequiredViewAsType(source, R.id.rl_default_check, "field 'rlDefaultCheck'", RelativeLayout.class);
    target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
    // Looked up without a class, so the activity field is a plain View and no type check happens;
    // the same holds for the other untyped lookups such as lineProgress and nsvContent.
    target.rlModifyCheck = Utils.findRequiredView(source, R.id.rl_modify_check, "field 'rlModifyCheck'");
    target.rclModifyCheck = Utils.findRequiredViewAsType(source, R.id.rcl_modify_check, "field 'rclModifyCheck'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_default, "field 'tvWriteDefault' and method 'onViewClicked'");
    target.tvWriteDefault = Utils.castView(view, R.id.tv_write_default, "field 'tvWriteDefault'", TextView.class);
    tvWriteDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModifyCheck = Utils.findRequiredViewAsType(source, R.id.tv_modify_check, "field 'tvModifyCheck'", TextView.class);
    target.rlDefaultWrite = Utils.findRequiredViewAsType(source, R.id.rl_default_write, "field 'rlDefaultWrite'", RelativeLayout.class);
    target.rclWrite = Utils.findRequiredViewAsType(source, R.id.rcl_write, "field 'rclWrite'", RecyclerView.class);
    target.lineProgress = Utils.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
    target.rclProgress = Utils.findRequiredViewAsType(source, R.id.rcl_progress, "field 'rclProgress'", RecyclerView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.lineCheckTop = Utils.findRequiredView(source, R.id.line_check_top, "field 'lineCheckTop'");
    target.lineRclPic = Utils.findRequiredView(source, R.id.line_rlc, "field 'lineRclPic'");
    target.lineCheck = Utils.findRequiredView(source, R.id.line_check, "field 'lineCheck'");
    target.rlWrite = Utils.findRequiredViewAsType(source, R.id.rl_write, "field 'rlWrite'", RelativeLayout.class);
    // rlEidt takes the view with id msgActionBarBoxMore; lookups go only by id, so a field's name
    // has no effect on which view it gets.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt' and method 'onViewClicked'");
    target.rlEidt = view;
    rlEidtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Likewise rlModify holds the msgActionBarBoxEdit view, uncast.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxEdit, "field 'rlModify' and method 'onViewClicked'");
    target.rlModify = view;
    rlModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCommit is the view with id issTaskBtnSubmit and must be a TextView for the cast to
    // succeed.
    view = Utils.findRequiredView(source, R.id.issTaskBtnSubmit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.issTaskBtnSubmit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSave holds the msgActionBarText view without a cast, so any widget class under that id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = view;
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without a cast, as are rlKqFinishTime and rlSharedDetail below, so the activity's
    // field is a View or wider and any widget class with this id is accepted.
    view = Utils.findRequiredView(source, R.id.rl_apply_update_days, "field 'rlApplyUpdateDays' and method 'onViewClicked'");
    target.rlApplyUpdateDays = view;
    rlApplyUpdateDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id iv_update_days feeds ivApplyUpdateDays; ivState, tvFinishKqDate and lineRclPic
    // likewise come from ids that do not match their field names, so layout changes must follow
    // the ids.
    target.ivApplyUpdateDays = Utils.findRequiredView(source, R.id.iv_update_days, "field 'ivApplyUpdateDays'");
    target.tvApplyUpdateDays = Utils.findRequiredViewAsType(source, R.id.tv_apply_update_days, "field 'tvApplyUpdateDays'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.audit_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_kq_finish_time, "field 'rlKqFinishTime' and method 'onViewClicked'");
    target.rlKqFinishTime = view;
    rlKqFinishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineKqFinishTime = Utils.findRequiredView(source, R.id.line_kq_finish_time, "field 'lineKqFinishTime'");
    target.lineApplyDays = Utils.findRequiredView(source, R.id.line_apply_days, "field 'lineApplyDays'");
    target.ivEndKqDate = Utils.findRequiredView(source, R.id.iv_end_kq_date, "field 'ivEndKqDate'");
    target.lineAccrose = Utils.findRequiredView(source, R.id.line_accrose, "field 'lineAccrose'");
    target.tvFinishKqDate = Utils.findRequiredViewAsType(source, R.id.tv_end_kq_date, "field 'tvFinishKqDate'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvDeptType = Utils.findRequiredViewAsType(source, R.id.tv_dept_type, "field 'tvDeptType'", TextView.class);
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
    view = Utils.findRequiredView(source, R.id.rl_shared_detail, "field 'rlSharedDetail' and method 'onViewClicked'");
    target.rlSharedDetail = view;
    rlSharedDetailView = view;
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
    // The voice icon is the only view routed to onViewClicked22 and has no activity field;
    // renaming that handler requires changing this call.
    view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked22'");
    voiceImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked22(p0);
      }
    });
    // The back box, image layout, submit and reject views are bound only for clicks and share
    // onViewClicked with the clickable fields above.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
    updateImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit and reject both call the same handler, so the activity can tell them apart only
    // through the view passed in.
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
    ApplyLeaveActivity target = this.target;
    // A second unbind throws here before any state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first; the holder fields still reference the clickable views, so
    // the listener removal below does not depend on them.
    target.tvTitle = null;
    target.rlTitle = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.tvApplyTime = null;
    target.tvDept = null;
    target.tvSelectType = null;
    target.ivType = null;
    target.rlSleType = null;
    target.rlImg = null;
    target.etRemark = null;
    target.rclPhoto = null;
    target.tvStartDate = null;
    target.ivStartDate = null;
    target.rlStartDate = null;
    target.tvApplyDays = null;
    target.ivDays = null;
    target.rlApplyDays = null;
    target.tvScoreDeducting = null;
    target.tvCheckDefault = null;
    target.tvFullWorkInfo = null;
    target.rlDefaultCheck = null;
    target.rclCheck = null;
    target.rlModifyCheck = null;
    target.rclModifyCheck = null;
    target.tvWriteDefault = null;
    target.tvModifyCheck = null;
    target.rlDefaultWrite = null;
    target.rclWrite = null;
    target.lineProgress = null;
    target.rclProgress = null;
    target.tvProgress = null;
    target.llCommit = null;
    target.llCheck = null;
    target.lineCheckTop = null;
    target.lineRclPic = null;
    target.lineCheck = null;
    target.rlWrite = null;
    target.rlEidt = null;
    target.rlModify = null;
    target.tvCommit = null;
    target.rlSave = null;
    target.rlApplyUpdateDays = null;
    target.ivApplyUpdateDays = null;
    target.tvApplyUpdateDays = null;
    target.ivState = null;
    target.rlKqFinishTime = null;
    target.lineKqFinishTime = null;
    target.lineApplyDays = null;
    target.ivEndKqDate = null;
    target.lineAccrose = null;
    target.tvFinishKqDate = null;
    target.tvModify = null;
    target.tvDeptType = null;
    target.nsvContent = null;
    target.rlSharedDetail = null;
    target.lineSharedDetail = null;
    target.incidentImg = null;
    target.tvSharedDetailNumber = null;
    target.rclSharedDetail = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;
    target.tvHelpApply = null;
    target.rootHelpApply = null;

    // Removing each listener drops the anonymous instances that hold the activity, so views kept
    // alive elsewhere no longer retain it; these holders are never null here because the
    // constructor set all of them or threw before an instance existed.
    rlSleTypeView.setOnClickListener(null);
    rlSleTypeView = null;
    rlStartDateView.setOnClickListener(null);
    rlStartDateView = null;
    rlApplyDaysView.setOnClickListener(null);
    rlApplyDaysView = null;
    tvCheckDefaultView.setOnClickListener(null);
    tvCheckDefaultView = null;
    tvWriteDefaultView.setOnClickListener(null);
    tvWriteDefaultView = null;
    rlEidtView.setOnClickListener(null);
    rlEidtView = null;
    rlModifyView.setOnClickListener(null);
    rlModifyView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlApplyUpdateDaysView.setOnClickListener(null);
    rlApplyUpdateDaysView = null;
    rlKqFinishTimeView.setOnClickListener(null);
    rlKqFinishTimeView = null;
    rlSharedDetailView.setOnClickListener(null);
    rlSharedDetailView = null;
    // The voice icon and the four views after it were reachable only through these holders, so
    // clearing them here is what releases them from the binding.
    voiceImgInfoView.setOnClickListener(null);
    voiceImgInfoView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    updateImgLayoutView.setOnClickListener(null);
    updateImgLayoutView = null;
    checkSubmitView.setOnClickListener(null);
    checkSubmitView = null;
    checkRejectView.setOnClickListener(null);
    checkRejectView = null;
  }
}
