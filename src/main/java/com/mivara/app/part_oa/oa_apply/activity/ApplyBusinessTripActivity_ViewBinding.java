/*
 * Looks up the activity's layout views under one root view, stores them in the activity's fields
 * and attaches click handlers, then undoes both on unbind. The constructor assigns typed views
 * directly into the activity's fields. For clickable IDs it also installs a debouncing listener
 * that forwards to onViewClicked or onViewClicked22. Each of the fifteen views that gets a
 * listener is also kept in a private field here, so unbind can detach it later. unbind may run
 * only once; it nulls the activity's fields and removes every listener.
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

public class ApplyBusinessTripActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private ApplyBusinessTripActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove the listeners; some of
   * them, such as voiceImgInfoView, have no matching field on the activity.
   */
  private View rlStartDateView;
  private View rlFinishTimeView;
  private View rlOutDaysView;
  private View tvCheckDefaultView;
  private View tvWriteDefaultView;
  private View rlEidtView;
  private View rlSaveView;
  private View rlObjectView;
  private View rlSharedDetailView;
  private View voiceImgInfoView;
  private View msgActionBarBoxBackView;
  private View updateImgLayoutView;
  private View issTaskBtnSubmitView;
  private View checkSubmitView;
  private View checkRejectView;

  /**
   * Uses the window's decor view, the top of the activity's view hierarchy, as the search root, so
   * the content view must already be set; otherwise the required lookups below find nothing and
   * throw.
   */
  public ApplyBusinessTripActivity_ViewBinding(ApplyBusinessTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls back into the
   * activity.
   */
  public ApplyBusinessTripActivity_ViewBinding(final ApplyBusinessTripActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so the raw View can get a listener after it has been cast
    // for the field.
    View view;
    // A findRequiredViewAsType call throws IllegalStateException if the ID is absent under source
    // or the view has the wrong class; the quoted text only labels the failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOutTimes = Utils.findRequiredViewAsType(source, R.id.tv_out_times, "field 'tvOutTimes'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.incidentImg = Utils.findRequiredViewAsType(source, R.id.incident_img, "field 'incidentImg'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    // Untyped lookup: the field is a plain View, so no class check is made.
    target.lineRclPic = Utils.findRequiredView(source, R.id.line_rlc, "field 'lineRclPic'");
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.ivStartDate = Utils.findRequiredViewAsType(source, R.id.iv_start_date, "field 'ivStartDate'", ImageView.class);
    // Clickable pattern used throughout: fetch as View, cast into the typed field, keep the raw
    // reference for unbind, then attach the listener. The description names both the field and the
    // method so a failure points at either binding.
    view = Utils.findRequiredView(source, R.id.rl_start_date, "field 'rlStartDate' and method 'onViewClicked'");
    target.rlStartDate = Utils.castView(view, R.id.rl_start_date, "field 'rlStartDate'", RelativeLayout.class);
    rlStartDateView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener except the one on voice_img_info calls this same method, so the passed
        // view p0 is the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.ivEndDate = Utils.findRequiredViewAsType(source, R.id.iv_end_date, "field 'ivEndDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish_time, "field 'rlFinishTime' and method 'onViewClicked'");
    target.rlFinishTime = Utils.castView(view, R.id.rl_finish_time, "field 'rlFinishTime'", RelativeLayout.class);
    rlFinishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOutDays = Utils.findRequiredViewAsType(source, R.id.tv_out_days, "field 'tvOutDays'", TextView.class);
    // The days row is clickable; its text view tvOutDays, bound just above, gets no listener of
    // its own.
    view = Utils.findRequiredView(source, R.id.rl_out_days, "field 'rlOutDays' and method 'onViewClicked'");
    target.rlOutDays = Utils.castView(view, R.id.rl_out_days, "field 'rlOutDays'", RelativeLayout.class);
    rlOutDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the TextView itself is the click target, unlike the date rows, where the surrounding
    // RelativeLayout is clicked.
    view = Utils.findRequiredView(source, R.id.tv_check_default, "field 'tvCheckDefault' and method 'onViewClicked'");
    target.tvCheckDefault = Utils.castView(view, R.id.tv_check_default, "field 'tvCheckDefault'", TextView.class);
    tvCheckDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDefaultCheck = Utils.findRequiredViewAsType(source, R.id.rl_default_check, "field 'rlDefaultCheck'", RelativeLayout.class);
    // Same pattern as tvCheckDefault: the text view takes the click and its container
    // rlDefaultWrite is bound separately without a listener.
    view = Utils.findRequiredView(source, R.id.tv_write_default, "field 'tvWriteDefault' and method 'onViewClicked'");
    target.tvWriteDefault = Utils.castView(view, R.id.tv_write_default, "field 'tvWriteDefault'", TextView.class);
    tvWriteDefaultView = view;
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
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
    target.lineCheck = Utils.findRequiredView(source, R.id.line_check, "field 'lineCheck'");
    target.lineCheckTop = Utils.findRequiredView(source, R.id.line_check_top, "field 'lineCheckTop'");
    // Bound as an untyped View even though the name suggests an image, so any view class under
    // iv_days is accepted.
    target.ivDays = Utils.findRequiredView(source, R.id.iv_days, "field 'ivDays'");
    // The field name does not match the ID: rlEidt is bound to msgActionBarBoxMore. No cast is
    // made, so the field is a plain View.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt' and method 'onViewClicked'");
    target.rlEidt = view;
    rlEidtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As above, rlSave holds the view with ID msgActionBarText, stored untyped.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = view;
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // rlObject is kept untyped as well; only the listener and the retained reference matter for
    // clicks.
    view = Utils.findRequiredView(source, R.id.rl_object, "field 'rlObject' and method 'onViewClicked'");
    target.rlObject = view;
    rlObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivObject = Utils.findRequiredView(source, R.id.iv_object, "field 'ivObject'");
    target.lineObj = Utils.findRequiredView(source, R.id.line_obj, "field 'lineObj'");
    target.tvCcObject = Utils.findRequiredViewAsType(source, R.id.tv_cc_object, "field 'tvCcObject'", TextView.class);
    // nsvContent takes the view with ID nsv, untyped, so its scrolling class is not checked here.
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv, "field 'nsvContent'");
    // Shared-detail row: clickable, followed by its divider, counter, list and confirm views, none
    // of which get listeners.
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
    target.tvSharedDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_shared_detail_number, "field 'tvSharedDetailNumber'", TextView.class);
    target.rclSharedDetail = Utils.findRequiredViewAsType(source, R.id.rcl_shared_detail, "field 'rclSharedDetail'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.msgActionBarconfirm = Utils.findRequiredViewAsType(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
    target.tvHelpApply = Utils.findRequiredViewAsType(source, R.id.tv_help_apply, "field 'tvHelpApply'", TextView.class);
    target.rootHelpApply = Utils.findRequiredViewAsType(source, R.id.root_help_apply, "field 'rootHelpApply'", RelativeLayout.class);
    // Method-only binding: no activity field receives this view, and its clicks go to
    // onViewClicked22 rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked22'");
    voiceImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked22(p0);
      }
    });
    // The remaining bindings are also method-only; the private field is their only stored
    // reference, and all of them forward to onViewClicked.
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
    // Copied to a local first so the member can be cleared before the activity's fields are
    // touched.
    ApplyBusinessTripActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so that even if a later step throws, the binding counts as released.
    this.target = null;

    // Dropping these references lets the views be collected once the activity lets go of its
    // layout; a field used after this point will be null.
    target.tvTitle = null;
    target.rlTitle = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.tvOutTimes = null;
    target.tvDept = null;
    target.tvJob = null;
    target.incidentImg = null;
    target.rlImg = null;
    target.etRemark = null;
    target.rclPhoto = null;
    target.lineRclPic = null;
    target.etArea = null;
    target.rlArea = null;
    target.tvStartDate = null;
    target.ivStartDate = null;
    target.rlStartDate = null;
    target.tvFinishTime = null;
    target.ivEndDate = null;
    target.rlFinishTime = null;
    target.tvOutDays = null;
    target.rlOutDays = null;
    target.tvCheckDefault = null;
    target.rlDefaultCheck = null;
    target.tvWriteDefault = null;
    target.rlDefaultWrite = null;
    target.rclWrite = null;
    target.rlWrite = null;
    target.lineProgress = null;
    target.rclProgress = null;
    target.tvProgress = null;
    target.llCommit = null;
    target.rclCheck = null;
    target.lineCheck = null;
    target.lineCheckTop = null;
    target.ivDays = null;
    target.rlEidt = null;
    target.rlSave = null;
    target.llCheck = null;
    target.rlObject = null;
    target.ivObject = null;
    target.lineObj = null;
    target.tvCcObject = null;
    target.nsvContent = null;
    target.rlSharedDetail = null;
    target.lineSharedDetail = null;
    target.tvSharedDetailNumber = null;
    target.rclSharedDetail = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;
    target.tvHelpApply = null;
    target.rootHelpApply = null;

    // Removing each listener breaks the chain view → listener → activity created by the captured
    // target, then the retained reference is dropped. Each of these fields was set in the
    // constructor, so none is null here on a first call.
    rlStartDateView.setOnClickListener(null);
    rlStartDateView = null;
    rlFinishTimeView.setOnClickListener(null);
    rlFinishTimeView = null;
    rlOutDaysView.setOnClickListener(null);
    rlOutDaysView = null;
    tvCheckDefaultView.setOnClickListener(null);
    tvCheckDefaultView = null;
    tvWriteDefaultView.setOnClickListener(null);
    tvWriteDefaultView = null;
    rlEidtView.setOnClickListener(null);
    rlEidtView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlObjectView.setOnClickListener(null);
    rlObjectView = null;
    rlSharedDetailView.setOnClickListener(null);
    rlSharedDetailView = null;
    // These views have no activity field, so clearing the listener here is the only cleanup they
    // get.
    voiceImgInfoView.setOnClickListener(null);
    voiceImgInfoView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    updateImgLayoutView.setOnClickListener(null);
    updateImgLayoutView = null;
    issTaskBtnSubmitView.setOnClickListener(null);
    issTaskBtnSubmitView = null;
    checkSubmitView.setOnClickListener(null);
    checkSubmitView = null;
    checkRejectView.setOnClickListener(null);
    checkRejectView = null;
  }
}
