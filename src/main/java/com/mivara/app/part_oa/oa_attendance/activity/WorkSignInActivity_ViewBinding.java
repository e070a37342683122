/*
 * Connects WorkSignInActivity to its layout. The constructor looks up seventeen views by id and
 * stores them in the activity's fields, then attaches debounced click listeners to five views, all
 * calling the activity's onViewClicked. The target field and the five listener views are the state
 * shared between the constructor and unbind. unbind may run only once, and after it every bound
 * field of the activity is null.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.gson.Gson;
import com.mivara.app.help_center.activity.HelpContentActivity;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.GpsAddress;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_attendance.WifiMacUtil;
import com.mivara.app.part_oa.oa_attendance.adapter.KqNoGroupAdapter;
import com.mivara.app.part_oa.oa_attendance.adapter.KqRecordInsideAdapter;
import com.mivara.app.part_oa.oa_attendance.dialog.KqLaterDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.KqSuccessDialog;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.IsKqChange;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.part_oa.oa_attendance.handler.MWifiManager;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.AttenFreeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.net.iview.IWorkSignInView;
import com.mivara.app.part_oa.oa_attendance.net.persent.WorkSignInPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.ui.SinglePhotoPreViewActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.DateDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Binds the views of WorkSignInActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class WorkSignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind reads it to tell whether the
   * bindings are still live, then sets it to null.
   */
  private WorkSignInActivity target;

  /**
   * Each of these five fields keeps one clicked view so unbind can remove its listener; the
   * activity does not see them.
   */
  private View viewmsgActionBarBoxBack;

  private View viewtv_rule;

  private View viewtv_time;

  private View viewrl_face_scan;

  private View viewrl_help;

  /**
   * Searches the window's decor view, so the activity's layout must already be set; otherwise the
   * first required lookup throws.
   */
  public WorkSignInActivity_ViewBinding(WorkSignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields first and the listeners second. A missing id stops construction at that
   * lookup, and the fields bound before it stay assigned.
   */
  public WorkSignInActivity_ViewBinding(final WorkSignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error message.
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.rclKq = Utils.findRequiredViewAsType(source, R.id.rcl_kq, "field 'rclKq'", RecyclerView.class);
    target.llTimeError = Utils.findRequiredViewAsType(source, R.id.ll_time_error, "field 'llTimeError'", LinearLayout.class);
    // This lookup passes no class, so llAttendance takes whatever view has this id; the same holds
    // for rlFaceScan and rlHelp below.
    target.llAttendance = Utils.findRequiredView(source, R.id.ll_attendance, "field 'llAttendance'");
    target.tvLocalStandardTime = Utils.findRequiredViewAsType(source, R.id.tv_local_standard_time, "field 'tvLocalStandardTime'", TextView.class);
    target.tvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'tvPhoneTime'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // tvTitle binds the shared action bar label id, not an id named after the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlFaceScan = Utils.findRequiredView(source, R.id.rl_face_scan, "field 'rlFaceScan'");
    target.rlHelp = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp'");
    // The back button is looked up only for its click listener and is not stored in any field of
    // the activity.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // ButterKnife's debouncing listener ignores a click while an earlier one is waiting to be
    // re-enabled on the next main-thread pass, so a fast double tap reaches onViewClicked only
    // once. Every listener here passes the clicked view, so onViewClicked has to tell the five
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewtv_rule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_time is both a bound field (tvTime) and a click source, so the same view is found twice;
    // tv_rule above works the same way.
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    viewtv_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_face_scan and rl_help were already bound as fields above and are looked up again here as
    // click sources.
    view = Utils.findRequiredView(source, R.id.rl_face_scan, "method 'onViewClicked'");
    viewrl_face_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    viewrl_help = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the lines that follow can still clear
    // the activity's fields.
    WorkSignInActivity target = this.target;
    // Example: the first unbind clears everything and returns, and a second call finds target null
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; code in the activity
    // that reads these fields after unbind gets null.
    target.nonAvator = null;
    target.nonImg = null;
    target.tvName = null;
    target.tvDept = null;
    target.tvWarning = null;
    target.tvTime = null;
    target.tvRule = null;
    target.rclKq = null;
    target.llTimeError = null;
    target.llAttendance = null;
    target.tvLocalStandardTime = null;
    target.tvPhoneTime = null;
    target.ivScan = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.rlFaceScan = null;
    target.rlHelp = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the target captured in the constructor; the stored view is then cleared.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewtv_rule.setOnClickListener(null);
    viewtv_rule = null;
    viewtv_time.setOnClickListener(null);
    viewtv_time = null;
    viewrl_face_scan.setOnClickListener(null);
    viewrl_face_scan = null;
    viewrl_help.setOnClickListener(null);
    viewrl_help = null;
  }
}
