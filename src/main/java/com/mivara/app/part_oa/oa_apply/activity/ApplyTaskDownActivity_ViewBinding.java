/*
 * Wires the views of the task-down apply screen to an ApplyTaskDownActivity and undoes that wiring
 * later. The main constructor looks up each required view by id in a source view and stores it in
 * the matching activity field. For thirteen of those views it also installs a debouncing click
 * listener that forwards to the activity's single onViewClicked method. It keeps those thirteen
 * views in its own fields so unbind can remove their listeners. unbind nulls every activity field
 * and listener, can run only once, and throws if called again.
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

/**
 * Holds the activity and the listener views so that unbind can reverse exactly what the
 * constructor set up.
 */
public class ApplyTaskDownActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private ApplyTaskDownActivity target;

  /**
   * Each field of this kind keeps a view that got a click listener, so unbind can detach it after
   * the activity field has been nulled.
   */
  private View rlImgView;

  private View llCommitView;

  private View checkSubmitView;

  private View checkRejectView;

  private View rlSleTypeView;

  private View rlStartDateView;

  private View rlDaysDownView;

  private View tvCheckDefaultView;

  private View tvWriteDefaultView;

  private View rlEidtView;

  private View rlSaveView;

  private View rlSharedDetailView;

  private View msgActionBarBoxBackView;

  public ApplyTaskDownActivity_ViewBinding(ApplyTaskDownActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has the
   * wrong type. The quoted description names the field or method in that error message, so the
   * layout must provide every id here.
   */
  public ApplyTaskDownActivity_ViewBinding(final ApplyTaskDownActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Clickable views are found once as plain View, then cast for the field, so the same instance
    // is both stored on the activity and kept locally for unbind.
    View view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself. Every
    // listener calls the same onViewClicked, so the activity must tell views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkSubmit, "field 'checkSubmit' and method 'onViewClicked'");
    target.checkSubmit = Utils.castView(view, R.id.checkSubmit, "field 'checkSubmit'", TextView.class);
    checkSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkReject, "field 'checkReject' and method 'onViewClicked'");
    target.checkReject = Utils.castView(view, R.id.checkReject, "field 'checkReject'", TextView.class);
    checkRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // The field tvDownDays is filled from the view with id tv_percent_down, so the field name and
    // the id differ.
    target.tvDownDays = Utils.findRequiredViewAsType(source, R.id.tv_percent_down, "field 'tvDownDays'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sle_type, "field 'rlSleType' and method 'onViewClicked'");
    target.rlSleType = Utils.castView(view, R.id.rl_sle_type, "field 'rlSleType'", RelativeLayout.class);
    rlSleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_date, "field 'rlStartDate' and method 'onViewClicked'");
    target.rlStartDate = Utils.castView(view, R.id.rl_start_date, "field 'rlStartDate'", RelativeLayout.class);
    rlStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaysDown = Utils.findRequiredViewAsType(source, R.id.tv_days_down, "field 'tvDaysDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_days_down, "field 'rlDaysDown' and method 'onViewClicked'");
    target.rlDaysDown = Utils.castView(view, R.id.rl_days_down, "field 'rlDaysDown'", RelativeLayout.class);
    rlDaysDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    target.rlFinishDate = Utils.findRequiredViewAsType(source, R.id.rl_finish_date, "field 'rlFinishDate'", RelativeLayout.class);
    target.tvTaskPercent = Utils.findRequiredViewAsType(source, R.id.tv_task_percent, "field 'tvTaskPercent'", TextView.class);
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
    target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
    // This is bound without a type check, so the field only needs to be a View. The same applies
    // to the other line and icon views below.
    target.lineCheck = Utils.findRequiredView(source, R.id.line_check, "field 'lineCheck'");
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
    // lineRclPic is looked up under the id line_rlc.
    target.lineRclPic = Utils.findRequiredView(source, R.id.line_rlc, "field 'lineRclPic'");
    target.lineCheckTop = Utils.findRequiredView(source, R.id.line_check_top, "field 'lineCheckTop'");
    target.ivStartDate = Utils.findRequiredView(source, R.id.iv_start_date, "field 'ivStartDate'");
    target.ivDaysNumber = Utils.findRequiredView(source, R.id.iv_days_number, "field 'ivDaysNumber'");
    target.incidentImg = Utils.findRequiredView(source, R.id.incident_img, "field 'incidentImg'");
    target.lineProgress = Utils.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
    target.rclProgress = Utils.findRequiredViewAsType(source, R.id.rcl_progress, "field 'rclProgress'", RecyclerView.class);
    // The field rlEidt receives the action-bar view with id msgActionBarBoxMore, typed as plain
    // View, and also gets the shared click listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt' and method 'onViewClicked'");
    target.rlEidt = view;
    rlEidtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rlSave receives the action-bar view with id msgActionBarText, so clicks on that
    // text reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = view;
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nsvContent is bound as an untyped View, so any view class with this id is accepted.
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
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
    // The back button gets only a listener and no activity field. Its description string therefore
    // names just the method, and unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the local target first, so a second call throws instead of touching the already-nulled
   * fields.
   */
  @Override
  public void unbind() {
    ApplyTaskDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the activity so it no longer refers to views from this layout; the
    // bare View fields are cleared in the same pass.
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlImg = null;
    target.etRemark = null;
    target.llCommit = null;
    target.checkSubmit = null;
    target.checkReject = null;
    target.llCheck = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.tvDownDays = null;
    target.tvDept = null;
    target.tvJob = null;
    target.tvSelectType = null;
    target.ivType = null;
    target.rlSleType = null;
    target.rclPhoto = null;
    target.tvStartDate = null;
    target.rlStartDate = null;
    target.tvDaysDown = null;
    target.rlDaysDown = null;
    target.tvFinishDate = null;
    target.rlFinishDate = null;
    target.tvTaskPercent = null;
    target.tvCheckDefault = null;
    target.rlDefaultCheck = null;
    target.rclCheck = null;
    target.lineCheck = null;
    target.tvWriteDefault = null;
    target.rlDefaultWrite = null;
    target.rclWrite = null;
    target.rlWrite = null;
    target.lineRclPic = null;
    target.lineCheckTop = null;
    target.ivStartDate = null;
    target.ivDaysNumber = null;
    target.incidentImg = null;
    target.lineProgress = null;
    target.rclProgress = null;
    target.rlEidt = null;
    target.rlSave = null;
    target.nsvContent = null;
    target.tvProgress = null;
    target.ivState = null;
    target.rlSharedDetail = null;
    target.lineSharedDetail = null;
    target.tvSharedDetailNumber = null;
    target.rclSharedDetail = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;
    target.tvHelpApply = null;
    target.rootHelpApply = null;

    // Removes each listener so the views no longer hold an anonymous listener that references the
    // activity. The back button view is included even though it had no activity field.
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    checkSubmitView.setOnClickListener(null);
    checkSubmitView = null;
    checkRejectView.setOnClickListener(null);
    checkRejectView = null;
    rlSleTypeView.setOnClickListener(null);
    rlSleTypeView = null;
    rlStartDateView.setOnClickListener(null);
    rlStartDateView = null;
    rlDaysDownView.setOnClickListener(null);
    rlDaysDownView = null;
    tvCheckDefaultView.setOnClickListener(null);
    tvCheckDefaultView = null;
    tvWriteDefaultView.setOnClickListener(null);
    tvWriteDefaultView = null;
    rlEidtView.setOnClickListener(null);
    rlEidtView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlSharedDetailView.setOnClickListener(null);
    rlSharedDetailView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
