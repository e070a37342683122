/*
 * Connects ApplyHardWorkActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields, then attaches debounced click listeners that
 * pass the clicked view to the activity's handlers. Each view that gets a listener is also kept in
 * a private field of this binder, because unbind needs those references to detach the listeners
 * after it has nulled the activity's fields. Construction fills the shared state and unbind
 * empties it, and unbind may run only once per binder.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.finalteam.toolsfinal.DateUtils;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_project.view.StartDateAndTimeDialog;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyCheckAdapter;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyProgressAdapter;
import com.mivara.app.part_oa.oa_apply.dialog.HardWorkTimeDialog;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyOverTimeVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyOverTimeView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyOverTimePresent;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqRecordActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqCheckPersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyCheckAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_log_book.adapter.ThreeMember2Adapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.DefineFloatDurationDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.ralledor.app.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Binds the views of ApplyHardWorkActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class ApplyHardWorkActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and cleared by unbind, which treats null as
   * proof of an earlier call.
   */
  private ApplyHardWorkActivity target;

  /**
   * Views kept only so unbind can remove their click listeners. Several of these ids, such as the
   * voice icon, have no matching activity field at all.
   */
  private View viewvoice_img_info;

  /**
   * Same view as the activity's rlSave field, looked up a second time for its click listener. Both
   * lookups return the same instance from the hierarchy.
   */
  private View viewmsgActionBarText;

  private View viewrl_shared_detail;

  /**
   * The reject and submit buttons have no activity field. Outside the view tree, these binder
   * fields are the only references to them.
   */
  private View viewcheckReject;

  private View viewrl_start_date;

  private View viewcheckSubmit;

  private View viewrl_apply_days;

  /**
   * Same view as the activity's rlEidt field.
   */
  private View viewmsgActionBarBoxMore;

  private View viewtv_check_default;

  private View viewtv_write_default;

  /**
   * Same view as the activity's tvKqRecord field. It is both displayed data and a click source.
   */
  private View viewtv_kq_record;

  private View viewmsgActionBarBoxBack;

  /**
   * The image area and the submit button below it have no activity field. They exist here only for
   * their listeners.
   */
  private View viewupdate_img_layout;

  private View viewissTaskBtnSubmit;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups find nothing and throw.
   */
  public ApplyHardWorkActivity_ViewBinding(ApplyHardWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls back into it on
   * each click.
   */
  public ApplyHardWorkActivity_ViewBinding(final ApplyHardWorkActivity target, View source) {
    this.target = target;

    // Reused holder for each listener view before it is copied into its own field.
    View view;
    // findRequiredViewAsType throws an exception quoting the description string when the id is
    // missing or the view has another type, so layout mismatches surface here at binding time
    // rather than later.
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.msgActionBarconfirm = Utils.findRequiredViewAsType(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
    target.tvHelpApply = Utils.findRequiredViewAsType(source, R.id.tv_help_apply, "field 'tvHelpApply'", TextView.class);
    target.rootHelpApply = Utils.findRequiredViewAsType(source, R.id.root_help_apply, "field 'rootHelpApply'", RelativeLayout.class);
    // Plain findRequiredView returns an untyped View with no cast check. The same msgActionBarText
    // view gets a click listener further down.
    target.rlSave = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave'");
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    // The id line_rlc is stored under the field name lineRclPic. The two names differ, and only
    // the id matters for the lookup.
    target.lineRclPic = Utils.findRequiredView(source, R.id.line_rlc, "field 'lineRclPic'");
    target.incidentImg = Utils.findRequiredView(source, R.id.incident_img, "field 'incidentImg'");
    target.rlStartDate = Utils.findRequiredViewAsType(source, R.id.rl_start_date, "field 'rlStartDate'", RelativeLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.ivStartDate = Utils.findRequiredViewAsType(source, R.id.iv_start_date, "field 'ivStartDate'", ImageView.class);
    target.rlFinishTime = Utils.findRequiredViewAsType(source, R.id.rl_finish_time, "field 'rlFinishTime'", RelativeLayout.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.rlApplyDays = Utils.findRequiredViewAsType(source, R.id.rl_apply_days, "field 'rlApplyDays'", RelativeLayout.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyDays = Utils.findRequiredViewAsType(source, R.id.tv_apply_days, "field 'tvApplyDays'", TextView.class);
    target.ivDays = Utils.findRequiredViewAsType(source, R.id.iv_days, "field 'ivDays'", ImageView.class);
    target.rclWrite = Utils.findRequiredViewAsType(source, R.id.rcl_write, "field 'rclWrite'", RecyclerView.class);
    target.lineCheck = Utils.findRequiredView(source, R.id.line_check, "field 'lineCheck'");
    target.tvWriteDefault = Utils.findRequiredViewAsType(source, R.id.tv_write_default, "field 'tvWriteDefault'", TextView.class);
    target.rlDefaultWrite = Utils.findRequiredViewAsType(source, R.id.rl_default_write, "field 'rlDefaultWrite'", RelativeLayout.class);
    target.rlWrite = Utils.findRequiredViewAsType(source, R.id.rl_write, "field 'rlWrite'", RelativeLayout.class);
    target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
    target.lineCheckTop = Utils.findRequiredView(source, R.id.line_check_top, "field 'lineCheckTop'");
    target.tvCheckDefault = Utils.findRequiredViewAsType(source, R.id.tv_check_default, "field 'tvCheckDefault'", TextView.class);
    target.rlDefaultCheck = Utils.findRequiredViewAsType(source, R.id.rl_default_check, "field 'rlDefaultCheck'", RelativeLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // The more-actions box is exposed as rlEidt and is also routed to onViewClicked below.
    target.rlEidt = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt'");
    target.lineProgress = Utils.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
    target.rclProgress = Utils.findRequiredViewAsType(source, R.id.rcl_progress, "field 'rclProgress'", RecyclerView.class);
    target.rclSharedDetail = Utils.findRequiredViewAsType(source, R.id.rcl_shared_detail, "field 'rclSharedDetail'", RecyclerView.class);
    target.lineSharedDetail = Utils.findRequiredView(source, R.id.line_shared_detail, "field 'lineSharedDetail'");
    // rlSharedDetail is held as a plain View, so it accepts any view type under this id.
    target.rlSharedDetail = Utils.findRequiredView(source, R.id.rl_shared_detail, "field 'rlSharedDetail'");
    target.tvKqRecord = Utils.findRequiredViewAsType(source, R.id.tv_kq_record, "field 'tvKqRecord'", TextView.class);
    target.tvSharedDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_shared_detail_number, "field 'tvSharedDetailNumber'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
    // Only the voice icon goes to onViewClicked22. Every other listener in this constructor calls
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked22'");
    // Stored before the listener is set so unbind can reach this view even though the activity has
    // no field for it.
    viewvoice_img_info = view;
    // DebouncingOnClickListener instances share one enabled flag. After a click, clicks on any
    // bound view are ignored until a reset posted to the main thread runs, so a quick second tap,
    // even on another button, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the handler can branch on its id.
        target.onViewClicked22(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "method 'onViewClicked'");
    viewmsgActionBarText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves twelve views, so adding a clickable id here needs a matching branch
        // in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shared_detail, "method 'onViewClicked'");
    viewrl_shared_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkReject, "method 'onViewClicked'");
    viewcheckReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start-date row is both the rlStartDate field and a click source, and the handler
    // receives that same RelativeLayout instance.
    view = Utils.findRequiredView(source, R.id.rl_start_date, "method 'onViewClicked'");
    viewrl_start_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkSubmit, "method 'onViewClicked'");
    viewcheckSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The apply-days row is likewise also the rlApplyDays field.
    view = Utils.findRequiredView(source, R.id.rl_apply_days, "method 'onViewClicked'");
    viewrl_apply_days = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "method 'onViewClicked'");
    viewmsgActionBarBoxMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The default checker label, the default writer label below it and the attendance-record link
    // are bound as fields earlier and are clickable here as well.
    view = Utils.findRequiredView(source, R.id.tv_check_default, "method 'onViewClicked'");
    viewtv_check_default = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_default, "method 'onViewClicked'");
    viewtv_write_default = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kq_record, "method 'onViewClicked'");
    viewtv_kq_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back box has no field, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
    viewupdate_img_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener. unbind detaches the listener views in this same order.
    view = Utils.findRequiredView(source, R.id.issTaskBtnSubmit, "method 'onViewClicked'");
    viewissTaskBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Breaks every link made by the constructor, so the views no longer reach the activity through
   * listeners and the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    // Local copy so this.target can be nulled first and still be used below.
    ApplyHardWorkActivity target = this.target;
    // A second call finds target null and throws, so each binder must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any call the activity makes on these fields throws NullPointerException rather
    // than touching a stale view.
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvDept = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;
    target.tvHelpApply = null;
    target.rootHelpApply = null;
    target.rlSave = null;
    target.etRemark = null;
    target.rclPhoto = null;
    target.rlImg = null;
    target.lineRclPic = null;
    target.incidentImg = null;
    target.rlStartDate = null;
    target.tvCreateTime = null;
    target.tvStartDate = null;
    target.ivStartDate = null;
    target.rlFinishTime = null;
    target.tvFinishTime = null;
    target.rlApplyDays = null;
    target.tvApplyTime = null;
    target.tvApplyDays = null;
    target.ivDays = null;
    target.rclWrite = null;
    target.lineCheck = null;
    target.tvWriteDefault = null;
    target.rlDefaultWrite = null;
    target.rlWrite = null;
    target.rclCheck = null;
    target.lineCheckTop = null;
    target.tvCheckDefault = null;
    target.rlDefaultCheck = null;
    target.llCheck = null;
    target.rlEidt = null;
    target.lineProgress = null;
    target.rclProgress = null;
    target.rclSharedDetail = null;
    target.lineSharedDetail = null;
    target.rlSharedDetail = null;
    target.tvKqRecord = null;
    target.tvSharedDetailNumber = null;
    target.tvProgress = null;
    target.llCommit = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.nsvContent = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity. The binder's own field is then cleared too.
    viewvoice_img_info.setOnClickListener(null);
    viewvoice_img_info = null;
    viewmsgActionBarText.setOnClickListener(null);
    viewmsgActionBarText = null;
    viewrl_shared_detail.setOnClickListener(null);
    viewrl_shared_detail = null;
    viewcheckReject.setOnClickListener(null);
    viewcheckReject = null;
    viewrl_start_date.setOnClickListener(null);
    viewrl_start_date = null;
    viewcheckSubmit.setOnClickListener(null);
    viewcheckSubmit = null;
    viewrl_apply_days.setOnClickListener(null);
    viewrl_apply_days = null;
    viewmsgActionBarBoxMore.setOnClickListener(null);
    viewmsgActionBarBoxMore = null;
    viewtv_check_default.setOnClickListener(null);
    viewtv_check_default = null;
    viewtv_write_default.setOnClickListener(null);
    viewtv_write_default = null;
    viewtv_kq_record.setOnClickListener(null);
    viewtv_kq_record = null;
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewupdate_img_layout.setOnClickListener(null);
    viewupdate_img_layout = null;
    // The final view reference is released here, leaving this binder holding nothing.
    viewissTaskBtnSubmit.setOnClickListener(null);
    viewissTaskBtnSubmit = null;
  }
}
