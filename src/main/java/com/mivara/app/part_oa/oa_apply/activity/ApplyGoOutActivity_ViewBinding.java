/*
 * Connects the views of an ApplyGoOutActivity screen to the activity's fields and sends their
 * clicks to its handlers, then undoes both. The constructor looks up each view by resource id
 * under a root view, casts it where the field needs a subtype, and stores it on the target. For
 * each clickable view it keeps a private reference here and attaches a listener that forwards to
 * onViewClicked or onViewClicked22. unbind may run once per instance: it clears the target's
 * fields and detaches every listener registered here, and a second call throws.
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
 * Holds the state needed to reverse the binding: the bound activity, plus one reference per view
 * that received a click listener, since six of those views have no field on the activity.
 */
public class ApplyGoOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private ApplyGoOutActivity target;

  /**
   * Each of these sixteen fields holds exactly the view whose listener was set in the constructor,
   * so unbind can remove that listener without another id lookup.
   */
  private View rlStartDateView;
  private View rlFinishTimeView;
  private View rlOutDaysView;
  private View tvCheckDefaultView;
  private View tvWriteDefaultView;
  private View rlEditView;
  private View rlSaveView;
  private View rlObjectView;
  private View rlFinishKqView;
  private View rlSharedDetailView;
  private View voiceImgInfoView;
  private View msgActionBarBoxBackView;
  private View updateImgLayoutView;
  private View issTaskBtnSubmitView;
  private View checkSubmitView;
  private View checkRejectView;

  /**
   * Searches the whole window from its decor view, so ids in both the content and the action bar
   * are reachable. The activity must already have its content view set, or the required lookups
   * find nothing and throw.
   */
  public ApplyGoOutActivity_ViewBinding(ApplyGoOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it. That is also why
   * unbind has to detach the listeners: otherwise the views keep a reference to the activity.
   */
  public ApplyGoOutActivity_ViewBinding(final ApplyGoOutActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing under source or the
    // view is not of the given class. The quoted description only labels the field or method in
    // that error message.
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
    // This untyped lookup returns a plain View, so the lineRclPic field accepts any view type and
    // no cast check is made.
    target.lineRclPic = Utils.findRequiredView(source, R.id.line_rlc, "field 'lineRclPic'");
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.ivStartDate = Utils.findRequiredViewAsType(source, R.id.iv_start_date, "field 'ivStartDate'", ImageView.class);
    // Clickable views follow a three-step pattern: look up the raw view once, cast it for the
    // field, and keep the raw reference for unbind. The local view variable is reused for every
    // clickable view below.
    View view = Utils.findRequiredView(source, R.id.rl_start_date, "field 'rlStartDate' and method 'onViewClicked'");
    target.rlStartDate = Utils.castView(view, R.id.rl_start_date, "field 'rlStartDate'", RelativeLayout.class);
    rlStartDateView = view;
    // DebouncingOnClickListener drops a rapid repeat click before forwarding, so a double tap here
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Fifteen of the sixteen clickable views share this one handler, so onViewClicked must
        // tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.rl_out_days, "field 'rlOutDays' and method 'onViewClicked'");
    target.rlOutDays = Utils.castView(view, R.id.rl_out_days, "field 'rlOutDays'", RelativeLayout.class);
    rlOutDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both a field and a method, so a missing tv_check_default fails with a
    // message that covers both bindings.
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
    // ivDays is looked up untyped, like the line views, so the field holds whatever view type the
    // layout uses at iv_days.
    target.ivDays = Utils.findRequiredView(source, R.id.iv_days, "field 'ivDays'");
    // The action bar id msgActionBarBoxMore fills the field rlEidt, spelled as declared, and the
    // id does not match the field name. From here on several clickable fields take the raw view
    // with no cast, so those fields are typed as View.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt' and method 'onViewClicked'");
    target.rlEidt = view;
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Likewise, msgActionBarText fills rlSave. Code that searches by field name will not find the
    // id.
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
    // rlObject is assigned uncast, so any view type at rl_object is accepted.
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
    target.tvCcObject = Utils.findRequiredViewAsType(source, R.id.tv_cc_object, "field 'tvCcObject'", TextView.class);
    target.lineObj = Utils.findRequiredView(source, R.id.line_obj, "field 'lineObj'");
    target.lineFinishKq = Utils.findRequiredView(source, R.id.line_finish_kq, "field 'lineFinishKq'");
    // The id rl_finish_time_kq feeds rlFinishKq, while the separate rl_finish_time above feeds
    // rlFinishTime, and each gets its own listener.
    view = Utils.findRequiredView(source, R.id.rl_finish_time_kq, "field 'rlFinishKq' and method 'onViewClicked'");
    target.rlFinishKq = view;
    rlFinishKqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFinishKq = Utils.findRequiredView(source, R.id.iv_finis_days_kq, "field 'ivFinishKq'");
    target.tvFinishTimeKq = Utils.findRequiredViewAsType(source, R.id.tv_finish_time_kq, "field 'tvFinishTimeKq'", TextView.class);
    target.lineFinish = Utils.findRequiredView(source, R.id.line_finish, "field 'lineFinish'");
    // nsvContent is bound untyped, so the layout may change the container type at nsv_content
    // without breaking this lookup.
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
    target.tvSharedDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_shared_detail_number, "field 'tvSharedDetailNumber'", TextView.class);
    target.rclSharedDetail = Utils.findRequiredViewAsType(source, R.id.rcl_shared_detail, "field 'rclSharedDetail'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.msgActionBarconfirm = Utils.findRequiredViewAsType(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
    target.tvHelpApply = Utils.findRequiredViewAsType(source, R.id.tv_help_apply, "field 'tvHelpApply'", TextView.class);
    target.rootHelpApply = Utils.findRequiredViewAsType(source, R.id.root_help_apply, "field 'rootHelpApply'", RelativeLayout.class);
    // Only this view routes to onViewClicked22 rather than onViewClicked. The description names
    // just a method, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked22'");
    voiceImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked22(p0);
      }
    });
    // From here to the end, the remaining clickable views (back button, image picker layout,
    // submit, check submit, check reject) are bound only for their click handler. The reference
    // kept here is the only one that exists for them in this class.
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
    // A missing issTaskBtnSubmit, checkSubmit or checkReject throws during construction like the
    // others, so the layout must contain all three even if some stay hidden.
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

  /**
   * Call once, typically when the activity's views are torn down. After it runs, the activity
   * fields set in the constructor are null, so activity code must not touch them.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the fields below are still nulled
    // through the original activity.
    ApplyGoOutActivity target = this.target;
    // A second unbind, or one after a failed clear, hits this check because the field was set to
    // null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so even if a later step throws, the instance already
    // counts as unbound.
    this.target = null;

    // This clears only activity fields assigned in the constructor. Views bound just for a method
    // have no activity field, so they are released through the listener fields below.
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
    target.tvCcObject = null;
    target.lineObj = null;
    target.lineFinishKq = null;
    target.rlFinishKq = null;
    target.ivFinishKq = null;
    target.tvFinishTimeKq = null;
    target.lineFinish = null;
    target.nsvContent = null;
    target.rlSharedDetail = null;
    target.lineSharedDetail = null;
    target.tvSharedDetailNumber = null;
    target.rclSharedDetail = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;
    target.tvHelpApply = null;
    target.rootHelpApply = null;

    // Detaching each listener breaks the chain from the view to the anonymous listener to the
    // activity. Then the private reference is dropped. All sixteen calls rely on the constructor
    // having finished, because each field is non-null only after its lookup succeeded.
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
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlObjectView.setOnClickListener(null);
    rlObjectView = null;
    rlFinishKqView.setOnClickListener(null);
    rlFinishKqView = null;
    rlSharedDetailView.setOnClickListener(null);
    rlSharedDetailView = null;
    // The voice image view is detached here like the others, even though its listener called
    // onViewClicked22.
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
    // checkReject is the last view set up in the constructor and is released last, so every
    // listener added there is removed once unbind returns.
    checkRejectView.setOnClickListener(null);
    checkRejectView = null;
  }
}
