/*
 * Binds the time-setting activity's views. Each constructor looks up required ids in a source view
 * and stores the results in the activity's fields. Fourteen clickable views also get a debouncing
 * listener that forwards the click to the activity's single onViewClicked method. Those clickable
 * views are kept in this object's own fields so that unbind can later detach their listeners.
 * Binding must run once the activity's layout is in place, and unbind may run only once, since a
 * second call throws.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.ralledor.app.R;

public class KqTimeSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private KqTimeSettingActivity target;

  /**
   * Every view that receives a click listener is kept here only so unbind can call
   * setOnClickListener(null) on it. Two of them, the back box and the global-time row, have no
   * matching activity field.
   */
  private View wbtStaticClick;
  private View wbtElasticClick;
  private View rlAttendDurationClick;
  private View rlRestTimeClick;
  private View rlSaveClick;
  private View rlLateClick;
  private View rlEarlyQuickClick;
  private View rlZhouqiTianshuClick;
  private View rlPaibanBanciClick;
  private View rlPaiBanStartClick;
  private View rlLateZhouqiClick;
  private View rlEarlyQuickZhouqiClick;
  private View msgActionBarBoxBackClick;
  private View rlGlobalTimeClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public KqTimeSettingActivity_ViewBinding(KqTimeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is absent from source, naming the quoted field or
   * method in the message. A layout missing any of these ids therefore fails at bind time instead
   * of leaving a null field for later.
   */
  public KqTimeSettingActivity_ViewBinding(final KqTimeSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves both the field assignment and the
    // listener registration.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wbt_static, "field 'wbtStatic' and method 'onViewClicked'");
    // castView throws if the view found under wbt_static is not a WithBlueRightBt, so a layout
    // type mismatch also surfaces at bind time.
    target.wbtStatic = Utils.castView(view, R.id.wbt_static, "field 'wbtStatic'", WithBlueRightBt.class);
    wbtStaticClick = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has processed the first one, so a fast double tap reaches onViewClicked once. Every listener
    // here forwards to the same method, which must tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen sequence as wbtStatic, applied to the second
    // WithBlueRightBt.
    view = Utils.findRequiredView(source, R.id.wbt_elastic, "field 'wbtElastic' and method 'onViewClicked'");
    target.wbtElastic = Utils.castView(view, R.id.wbt_elastic, "field 'wbtElastic'", WithBlueRightBt.class);
    wbtElasticClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclTime = Utils.findRequiredViewAsType(source, R.id.rcl_time, "field 'rclTime'", RecyclerView.class);
    target.tvAllowTime = Utils.findRequiredViewAsType(source, R.id.tv_allow_time, "field 'tvAllowTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attend_duration, "field 'rlAttendDuration' and method 'onViewClicked'");
    target.rlAttendDuration = Utils.castView(view, R.id.rl_attend_duration, "field 'rlAttendDuration'", RelativeLayout.class);
    rlAttendDurationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRestTime = Utils.findRequiredViewAsType(source, R.id.tv_rest_time, "field 'tvRestTime'", TextView.class);
    target.tvTimeGloble = Utils.findRequiredViewAsType(source, R.id.tv_time_globle, "field 'tvTimeGloble'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rest_time, "field 'rlRestTime' and method 'onViewClicked'");
    target.rlRestTime = Utils.castView(view, R.id.rl_rest_time, "field 'rlRestTime'", RelativeLayout.class);
    rlRestTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The action bar's confirm box is stored as rlSave under a different id name. Like rlLate and
    // rlEarlyQuick below, it is kept as a plain View with no cast, so any view type under that id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = view;
    rlSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_late, "field 'rlLate' and method 'onViewClicked'");
    target.rlLate = view;
    rlLateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLateTime = Utils.findRequiredViewAsType(source, R.id.tv_late_info, "field 'tvLateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_early_quick, "field 'rlEarlyQuick' and method 'onViewClicked'");
    target.rlEarlyQuick = view;
    rlEarlyQuickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEarlyQuickInfo = Utils.findRequiredViewAsType(source, R.id.tv_early_quick_info, "field 'tvEarlyQuickInfo'", TextView.class);
    // The two radio buttons, their group and the two linear layouts are bound as fields only, with
    // no listener attached here.
    target.rbGuding = Utils.findRequiredViewAsType(source, R.id.rb_guding, "field 'rbGuding'", RadioButton.class);
    target.rbZhouqi = Utils.findRequiredViewAsType(source, R.id.rb_zhouqi, "field 'rbZhouqi'", RadioButton.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    target.llGuding = Utils.findRequiredViewAsType(source, R.id.ll_guding, "field 'llGuding'", LinearLayout.class);
    target.llZhouqi = Utils.findRequiredViewAsType(source, R.id.ll_zhouqi, "field 'llZhouqi'", LinearLayout.class);
    target.ivRightZhouqiTianshu = Utils.findRequiredViewAsType(source, R.id.iv_right_zhouqi_tianshu, "field 'ivRightZhouqiTianshu'", ImageView.class);
    target.tvZhouqiTianshu = Utils.findRequiredViewAsType(source, R.id.tv_zhouqi_tianshu, "field 'tvZhouqiTianshu'", TextView.class);
    // The cycle rows from rlZhouqiTianshu through rlEarlyQuickZhouqi repeat the clickable pattern,
    // and each RelativeLayout cast fails at bind time if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.rl_zhouqi_tianshu, "field 'rlZhouqiTianshu' and method 'onViewClicked'");
    target.rlZhouqiTianshu = Utils.castView(view, R.id.rl_zhouqi_tianshu, "field 'rlZhouqiTianshu'", RelativeLayout.class);
    rlZhouqiTianshuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightPaibanBanci = Utils.findRequiredViewAsType(source, R.id.iv_right_paiban_banci, "field 'ivRightPaibanBanci'", ImageView.class);
    target.tvPaibanBanci = Utils.findRequiredViewAsType(source, R.id.tv_paiban_banci, "field 'tvPaibanBanci'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_paiban_banci, "field 'rlPaibanBanci' and method 'onViewClicked'");
    target.rlPaibanBanci = Utils.castView(view, R.id.rl_paiban_banci, "field 'rlPaibanBanci'", RelativeLayout.class);
    rlPaibanBanciClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBanCi = Utils.findRequiredViewAsType(source, R.id.rv_ban_ci, "field 'rvBanCi'", RecyclerView.class);
    target.ivRightPaiBanStart = Utils.findRequiredViewAsType(source, R.id.iv_right_pai_ban_start, "field 'ivRightPaiBanStart'", ImageView.class);
    target.tvPaiBanStart = Utils.findRequiredViewAsType(source, R.id.tv_pai_ban_start, "field 'tvPaiBanStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pai_ban_start, "field 'rlPaiBanStart' and method 'onViewClicked'");
    target.rlPaiBanStart = Utils.castView(view, R.id.rl_pai_ban_start, "field 'rlPaiBanStart'", RelativeLayout.class);
    rlPaiBanStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvQuanQin is cast to the app's AlignWithIvTextView, so the layout must declare that custom
    // view under tv_quan_qin.
    target.tvQuanQin = Utils.findRequiredViewAsType(source, R.id.tv_quan_qin, "field 'tvQuanQin'", AlignWithIvTextView.class);
    target.ivRight5Zhouqi = Utils.findRequiredViewAsType(source, R.id.iv_right_5_zhouqi, "field 'ivRight5Zhouqi'", ImageView.class);
    target.tvLateInfoZhouqi = Utils.findRequiredViewAsType(source, R.id.tv_late_info_zhouqi, "field 'tvLateInfoZhouqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_late_zhouqi, "field 'rlLateZhouqi' and method 'onViewClicked'");
    target.rlLateZhouqi = Utils.castView(view, R.id.rl_late_zhouqi, "field 'rlLateZhouqi'", RelativeLayout.class);
    rlLateZhouqiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight6Zhouqi = Utils.findRequiredViewAsType(source, R.id.iv_right_6_zhouqi, "field 'ivRight6Zhouqi'", ImageView.class);
    target.tvEarlyQuickInfoZhouqi = Utils.findRequiredViewAsType(source, R.id.tv_early_quick_info_zhouqi, "field 'tvEarlyQuickInfoZhouqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_early_quick_zhouqi, "field 'rlEarlyQuickZhouqi' and method 'onViewClicked'");
    target.rlEarlyQuickZhouqi = Utils.castView(view, R.id.rl_early_quick_zhouqi, "field 'rlEarlyQuickZhouqi'", RelativeLayout.class);
    rlEarlyQuickZhouqiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the com.heiko.scan package's R class rather than the app's own R class,
    // but it is still looked up inside the same source view.
    target.line = Utils.findRequiredView(source, com.heiko.scan.R.id.line, "field 'line'");
    target.ivRightPaiBanStarttHistory = Utils.findRequiredViewAsType(source, R.id.iv_right_pai_ban_startt_history, "field 'ivRightPaiBanStarttHistory'", ImageView.class);
    target.tvPaiBanStarttHistory = Utils.findRequiredViewAsType(source, R.id.tv_pai_ban_startt_history, "field 'tvPaiBanStarttHistory'", TextView.class);
    // The history row is bound as a field only and gets no click listener, unlike the start row
    // above it.
    target.rlPaiBanStartHistory = Utils.findRequiredViewAsType(source, R.id.rl_pai_ban_start_history, "field 'rlPaiBanStartHistory'", RelativeLayout.class);
    // The back box and the global-time row get listeners but no activity field, so only this
    // object keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_global_time, "method 'onViewClicked'");
    rlGlobalTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field and detaches every listener, so the views no longer hold the anonymous
   * listeners, each of which captures the activity.
   */
  @Override
  public void unbind() {
    // Copying the target and clearing it before anything else makes a repeated call throw instead
    // of running against fields that are already null.
    KqTimeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.wbtStatic = null;
    target.wbtElastic = null;
    target.rclTime = null;
    target.tvAllowTime = null;
    target.rlAttendDuration = null;
    target.tvRestTime = null;
    target.tvTimeGloble = null;
    target.rlRestTime = null;
    target.rlSave = null;
    target.rlLate = null;
    target.tvLateTime = null;
    target.rlEarlyQuick = null;
    target.tvEarlyQuickInfo = null;
    target.rbGuding = null;
    target.rbZhouqi = null;
    target.rlTab = null;
    target.llGuding = null;
    target.llZhouqi = null;
    target.ivRightZhouqiTianshu = null;
    target.tvZhouqiTianshu = null;
    target.rlZhouqiTianshu = null;
    target.ivRightPaibanBanci = null;
    target.tvPaibanBanci = null;
    target.rlPaibanBanci = null;
    target.rvBanCi = null;
    target.ivRightPaiBanStart = null;
    target.tvPaiBanStart = null;
    target.rlPaiBanStart = null;
    target.tvQuanQin = null;
    target.ivRight5Zhouqi = null;
    target.tvLateInfoZhouqi = null;
    target.rlLateZhouqi = null;
    target.ivRight6Zhouqi = null;
    target.tvEarlyQuickInfoZhouqi = null;
    target.rlEarlyQuickZhouqi = null;
    target.line = null;
    target.ivRightPaiBanStarttHistory = null;
    target.tvPaiBanStarttHistory = null;
    target.rlPaiBanStartHistory = null;

    // Each listener is removed before its view reference is dropped, because otherwise the
    // activity stays reachable through the view's listener.
    wbtStaticClick.setOnClickListener(null);
    wbtStaticClick = null;
    wbtElasticClick.setOnClickListener(null);
    wbtElasticClick = null;
    rlAttendDurationClick.setOnClickListener(null);
    rlAttendDurationClick = null;
    rlRestTimeClick.setOnClickListener(null);
    rlRestTimeClick = null;
    rlSaveClick.setOnClickListener(null);
    rlSaveClick = null;
    rlLateClick.setOnClickListener(null);
    rlLateClick = null;
    rlEarlyQuickClick.setOnClickListener(null);
    rlEarlyQuickClick = null;
    rlZhouqiTianshuClick.setOnClickListener(null);
    rlZhouqiTianshuClick = null;
    rlPaibanBanciClick.setOnClickListener(null);
    rlPaibanBanciClick = null;
    rlPaiBanStartClick.setOnClickListener(null);
    rlPaiBanStartClick = null;
    rlLateZhouqiClick.setOnClickListener(null);
    rlLateZhouqiClick = null;
    rlEarlyQuickZhouqiClick.setOnClickListener(null);
    rlEarlyQuickZhouqiClick = null;
    msgActionBarBoxBackClick.setOnClickListener(null);
    msgActionBarBoxBackClick = null;
    rlGlobalTimeClick.setOnClickListener(null);
    rlGlobalTimeClick = null;
  }
}
