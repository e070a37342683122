/*
 * Binds the views of ApplyKqActivity's layout into that activity's fields and wires their clicks
 * back to the activity, then undoes both in unbind. The constructor looks up each view by resource
 * id under a root view and casts it to the field's type where needed. It attaches a
 * DebouncingOnClickListener to each clickable view, which forwards to the activity's
 * onViewClicked, or onViewClicked22 for one view. Every clickable view is also kept in a private
 * field here so unbind can detach its listener. unbind nulls the activity's fields and listeners
 * and works once per binding; a second call throws IllegalStateException.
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

public class ApplyKqActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ApplyKqActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove the listener; several of
   * them, such as the back button, have no field on the activity at all.
   */
  private View rlSleClassClickView;
  private View rlHistoryClickView;
  private View tvCheckDefaultClickView;
  private View tvWriteDefaultClickView;
  private View msgActionBarBoxMoreClickView;
  private View msgActionBarTextClickView;
  private View rlRealTimeClickView;
  private View rlSharedDetailClickView;
  private View voiceImgInfoClickView;
  private View msgActionBarBoxBackClickView;
  private View updateImgLayoutClickView;
  private View issTaskBtnSubmitClickView;
  private View checkSubmitClickView;
  private View checkRejectClickView;
  private View rlLossClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window rather than a sub-tree.
   */
  public ApplyKqActivity_ViewBinding(ApplyKqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each ButterKnife findRequired call throws if the id is absent under source, with the quoted
   * description in its message, so a missing layout view fails here rather than later as a null
   * field.
   */
  public ApplyKqActivity_ViewBinding(final ApplyKqActivity target, View source) {
    this.target = target;

    // The title comes from the shared action-bar id msgActionBarLabTitle, not from an id specific
    // to this screen.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // Field names need not match the id: tvApplyMonth is read from tv_loss_month and tvGroup from
    // tv_job.
    target.tvApplyMonth = Utils.findRequiredViewAsType(source, R.id.tv_loss_month, "field 'tvApplyMonth'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvGroup'", TextView.class);
    target.tvSelectClass = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'tvSelectClass'", TextView.class);
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.incidentImg = Utils.findRequiredViewAsType(source, R.id.incident_img, "field 'incidentImg'", ImageView.class);
    // Clickable views with a field follow one pattern: find once as a plain View, cast into the
    // field, keep the same instance for unbind, then attach the listener, so the field and the
    // click source are the same object.
    View sleClassView = Utils.findRequiredView(source, R.id.rl_sle_class, "field 'rlSleClass' and method 'onViewClicked'");
    target.rlSleClass = Utils.castView(sleClassView, R.id.rl_sle_class, "field 'rlSleClass'", RelativeLayout.class);
    rlSleClassClickView = sleClassView;
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable runnable
    // has been posted back on the main thread, and that state is shared by all such listeners, so
    // a fast double tap runs the handler once.
    sleClassView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one onViewClicked handles every view and must
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rcPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    // Bound with findRequiredView and no cast because the field is typed as a plain View.
    target.lineRclPic = Utils.findRequiredView(source, R.id.line_rlc, "field 'lineRclPic'");
    target.tvHistroyNum = Utils.findRequiredViewAsType(source, R.id.tv_histroy_num, "field 'tvHistroyNum'", TextView.class);
    View historyView = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
    target.rlHistory = Utils.castView(historyView, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    rlHistoryClickView = historyView;
    historyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineCheckTop = Utils.findRequiredView(source, R.id.line_check_top, "field 'lineCheckTop'");
    View checkDefaultView = Utils.findRequiredView(source, R.id.tv_check_default, "field 'tvCheckDefault' and method 'onViewClicked'");
    target.tvCheckDefault = Utils.castView(checkDefaultView, R.id.tv_check_default, "field 'tvCheckDefault'", TextView.class);
    tvCheckDefaultClickView = checkDefaultView;
    checkDefaultView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDefaultCheck = Utils.findRequiredViewAsType(source, R.id.rl_default_check, "field 'rlDefaultCheck'", RelativeLayout.class);
    target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
    target.lineCheck = Utils.findRequiredView(source, R.id.line_check, "field 'lineCheck'");
    View writeDefaultView = Utils.findRequiredView(source, R.id.tv_write_default, "field 'tvWriteDefault' and method 'onViewClicked'");
    target.tvWriteDefault = Utils.castView(writeDefaultView, R.id.tv_write_default, "field 'tvWriteDefault'", TextView.class);
    tvWriteDefaultClickView = writeDefaultView;
    writeDefaultView.setOnClickListener(new DebouncingOnClickListener() {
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
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // The action bar's msgActionBarBoxMore view is stored as rlEidt without a cast; that field is
    // a plain View.
    View editView = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt' and method 'onViewClicked'");
    target.rlEidt = editView;
    msgActionBarBoxMoreClickView = editView;
    editView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The action bar's msgActionBarText view becomes rlSave and shares the same click handler.
    View saveView = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = saveView;
    msgActionBarTextClickView = saveView;
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlRealTime is both stored and clickable, with no cast, like rlEidt and rlSave.
    View realTimeView = Utils.findRequiredView(source, R.id.rl_real_time, "field 'rlRealTime' and method 'onViewClicked'");
    target.rlRealTime = realTimeView;
    rlRealTimeClickView = realTimeView;
    realTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRealTime = Utils.findRequiredView(source, R.id.iv_real_time, "field 'ivRealTime'");
    target.tvRealTime = Utils.findRequiredViewAsType(source, R.id.tv_real_time, "field 'tvRealTime'", TextView.class);
    target.tvLossNumber = Utils.findRequiredViewAsType(source, R.id.tv_loss_number, "field 'tvLossNumber'", TextView.class);
    target.rlScore = Utils.findRequiredView(source, R.id.rl_score, "field 'rlScore'");
    target.tvScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_score_info, "field 'tvScoreInfo'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivLoss = Utils.findRequiredView(source, R.id.iv_loss, "field 'ivLoss'");
    target.lineScore = Utils.findRequiredView(source, R.id.line_score, "field 'lineScore'");
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
    // rlSharedDetail follows the same uncast pattern and shares onViewClicked.
    View sharedDetailView = Utils.findRequiredView(source, R.id.rl_shared_detail, "field 'rlSharedDetail' and method 'onViewClicked'");
    target.rlSharedDetail = sharedDetailView;
    rlSharedDetailClickView = sharedDetailView;
    sharedDetailView.setOnClickListener(new DebouncingOnClickListener() {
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
    // From here on, views are bound only for their clicks and have no field on the activity; one
    // local is reused for each lookup.
    View view;
    // The only view routed to onViewClicked22 instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked22'");
    voiceImgInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked22(p0);
      }
    });
    // The action-bar back view gets a listener only; the activity never receives a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
    updateImgLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issTaskBtnSubmit, "method 'onViewClicked'");
    issTaskBtnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkSubmit, "method 'onViewClicked'");
    checkSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkReject, "method 'onViewClicked'");
    checkRejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click-only binding; unbind must clear the same fifteen listener views that the
    // constructor sets.
    view = Utils.findRequiredView(source, R.id.rl_loss, "method 'onViewClicked'");
    rlLossClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: the target is checked and cleared first, then the activity's fields are nulled,
   * then the listeners are detached.
   */
  @Override
  public void unbind() {
    ApplyKqActivity target = this.target;
    // A second unbind on the same binding fails here instead of dereferencing null listener fields
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code touching them
    // after unbind sees null.
    target.tvTitle = null;
    target.rlTitle = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.tvApplyMonth = null;
    target.tvGroup = null;
    target.tvSelectClass = null;
    target.ivClass = null;
    target.ivState = null;
    target.incidentImg = null;
    target.rlSleClass = null;
    target.rlImg = null;
    target.etRemark = null;
    target.rcPhoto = null;
    target.lineRclPic = null;
    target.tvHistroyNum = null;
    target.rlHistory = null;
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
    target.llCheck = null;
    target.rlEidt = null;
    target.rlSave = null;
    target.rlRealTime = null;
    target.ivRealTime = null;
    target.tvRealTime = null;
    target.tvLossNumber = null;
    target.rlScore = null;
    target.tvScoreInfo = null;
    target.tvScore = null;
    target.ivLoss = null;
    target.lineScore = null;
    target.nsvContent = null;
    target.rlSharedDetail = null;
    target.lineSharedDetail = null;
    target.tvSharedDetailNumber = null;
    target.rclSharedDetail = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;
    target.tvHelpApply = null;
    target.rootHelpApply = null;

    // Each anonymous listener captured the target activity, so removing it stops a view that
    // outlives the activity from holding the activity in memory.
    rlSleClassClickView.setOnClickListener(null);
    rlSleClassClickView = null;
    rlHistoryClickView.setOnClickListener(null);
    rlHistoryClickView = null;
    tvCheckDefaultClickView.setOnClickListener(null);
    tvCheckDefaultClickView = null;
    tvWriteDefaultClickView.setOnClickListener(null);
    tvWriteDefaultClickView = null;
    msgActionBarBoxMoreClickView.setOnClickListener(null);
    msgActionBarBoxMoreClickView = null;
    msgActionBarTextClickView.setOnClickListener(null);
    msgActionBarTextClickView = null;
    rlRealTimeClickView.setOnClickListener(null);
    rlRealTimeClickView = null;
    rlSharedDetailClickView.setOnClickListener(null);
    rlSharedDetailClickView = null;
    voiceImgInfoClickView.setOnClickListener(null);
    voiceImgInfoClickView = null;
    msgActionBarBoxBackClickView.setOnClickListener(null);
    msgActionBarBoxBackClickView = null;
    updateImgLayoutClickView.setOnClickListener(null);
    updateImgLayoutClickView = null;
    issTaskBtnSubmitClickView.setOnClickListener(null);
    issTaskBtnSubmitClickView = null;
    checkSubmitClickView.setOnClickListener(null);
    checkSubmitClickView = null;
    checkRejectClickView.setOnClickListener(null);
    checkRejectClickView = null;
    rlLossClickView.setOnClickListener(null);
    rlLossClickView = null;
  }
}
