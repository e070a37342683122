/*
 * Binds a PerformanceDetailActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches a debounced click listener
 * to ten of those views, and every listener forwards the click to the activity's single
 * onViewClicked method. The ten clickable views are also kept in this object's own fields so that
 * unbind can later detach their listeners. Call unbind at most once after construction, because a
 * second call throws.
 */
package com.mivara.app.part_cz.cz_salary.check;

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

import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.ralledor.app.R;

/**
 * Implements Unbinder so the owner can release every bound view and click listener through the one
 * unbind call.
 */
public class PerformanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value marks this binding
   * as already released and guards against unbinding twice.
   */
  private PerformanceDetailActivity target;

  /**
   * Each of these keeps the exact view that received a listener. unbind needs that View to call
   * setOnClickListener(null), and by then the activity's own field for it has already been nulled.
   */
  private View msgActionBarBoxBackClick;
  private View rlNonCauseClick;
  private View tvRightClick;
  private View tvFalseClick;
  private View tvCacleClick;
  private View tvCommitClick;
  private View littleNonClick;
  private View allNonClick;
  private View etNonPerformanClick;
  private View rlStandardDetailClick;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's current content. Call this only after the activity has set its layout, or the first
   * required lookup fails.
   */
  public PerformanceDetailActivity_ViewBinding(PerformanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each required lookup throws if its id is absent, so a
   * layout missing any listed id fails here instead of leaving a null field to break later. The
   * quoted description passed with each id is used only in that error message.
   */
  public PerformanceDetailActivity_ViewBinding(final PerformanceDetailActivity target,
      View source) {
    this.target = target;

    // Display-only views need no listener, so they are found and cast to their widget type in one
    // step.
    target.tvPerformancePerson = Utils.findRequiredViewAsType(source, R.id.tv_performance_person, "field 'tvPerformancePerson'", TextView.class);
    target.tvPerformanceStandard = Utils.findRequiredViewAsType(source, R.id.tv_performance_standard, "field 'tvPerformanceStandard'", TextView.class);
    target.tvStandardDetail = Utils.findRequiredViewAsType(source, R.id.tv_standard_detail, "field 'tvStandardDetail'", TextView.class);
    target.tvPerformanceEvent = Utils.findRequiredViewAsType(source, R.id.tv_performance_event, "field 'tvPerformanceEvent'", TextView.class);
    target.tvStartMoney = Utils.findRequiredViewAsType(source, R.id.tv_start_money, "field 'tvStartMoney'", TextView.class);
    target.tvEndMoney = Utils.findRequiredViewAsType(source, R.id.tv_end_money, "field 'tvEndMoney'", TextView.class);
    target.tvEventInfo = Utils.findRequiredViewAsType(source, R.id.tv_event_info, "field 'tvEventInfo'", TextView.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    target.tvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'tvHandlePerson'", TextView.class);
    target.tvPassPerson = Utils.findRequiredViewAsType(source, R.id.tv_pass_person, "field 'tvPassPerson'", TextView.class);
    // Shared temporary for the clickable views. It holds the raw View so the same instance can be
    // cast into the activity field, saved for unbind and given a listener.
    View view;
    // Lookup and cast are separate here so the uncast view can also be stored in
    // msgActionBarBoxBackClick for listener removal.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackClick = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after an earlier click on a
    // debounced view, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners route to this one method with the clicked View, so the activity has to
        // tell the views apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_non_cause, "field 'rlNonCause' and method 'onViewClicked'");
    target.rlNonCause = Utils.castView(view, R.id.rl_non_cause, "field 'rlNonCause'", RelativeLayout.class);
    rlNonCauseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tvCheckPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_false, "field 'tvFalse' and method 'onViewClicked'");
    target.tvFalse = Utils.castView(view, R.id.tv_false, "field 'tvFalse'", TextView.class);
    tvFalseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheckRoot = Utils.findRequiredViewAsType(source, R.id.ll_check_root, "field 'llCheckRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cacle, "field 'tvCacle' and method 'onViewClicked'");
    target.tvCacle = Utils.castView(view, R.id.tv_cacle, "field 'tvCacle'", TextView.class);
    tvCacleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommitRoot = Utils.findRequiredViewAsType(source, R.id.ll_commit_root, "field 'llCommitRoot'", LinearLayout.class);
    target.ivRedLittle = Utils.findRequiredViewAsType(source, R.id.iv_red_little, "field 'ivRedLittle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.little_non, "field 'littleNon' and method 'onViewClicked'");
    target.littleNon = Utils.castView(view, R.id.little_non, "field 'littleNon'", RelativeLayout.class);
    littleNonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRedAll = Utils.findRequiredViewAsType(source, R.id.iv_red_all, "field 'ivRedAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_non, "field 'allNon' and method 'onViewClicked'");
    target.allNon = Utils.castView(view, R.id.all_non, "field 'allNon'", RelativeLayout.class);
    allNonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field also gets a click listener. Taps on it reach onViewClicked just like the
    // buttons, on top of its normal editing behaviour.
    view = Utils.findRequiredView(source, R.id.et_non_performan, "field 'etNonPerforman' and method 'onViewClicked'");
    target.etNonPerforman = Utils.castView(view, R.id.et_non_performan, "field 'etNonPerforman'", EditText.class);
    etNonPerformanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserlessReason = Utils.findRequiredViewAsType(source, R.id.tv_userless_reason, "field 'tvUserlessReason'", TextView.class);
    target.llCheckAreaRoot = Utils.findRequiredViewAsType(source, R.id.ll_check_area_root, "field 'llCheckAreaRoot'", LinearLayout.class);
    target.tvCheckResultHint = Utils.findRequiredViewAsType(source, R.id.tv_check_result_hint, "field 'tvCheckResultHint'", TextView.class);
    target.tvCheckResultInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_result_info, "field 'tvCheckResultInfo'", TextView.class);
    target.llCheckInfoRoot = Utils.findRequiredViewAsType(source, R.id.ll_check_info_root, "field 'llCheckInfoRoot'", LinearLayout.class);
    // Bound as a plain View with no subtype cast, like the other separator lines below.
    target.viewLine25dp = Utils.findRequiredView(source, R.id.view_line_25dp, "field 'viewLine25dp'");
    target.tvAllNon = Utils.findRequiredViewAsType(source, R.id.tv_all_non, "field 'tvAllNon'", TextView.class);
    target.tvPartNon = Utils.findRequiredViewAsType(source, R.id.tv_part_non, "field 'tvPartNon'", TextView.class);
    // The title field is looked up by the action bar's title id, not an id matching its own name.
    // Renaming either side needs this line updated.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // This lookup uses the id from butterknife.R, unlike every other line, which uses the app's R.
    target.line1 = Utils.findRequiredView(source, butterknife.R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlCheckRoot = Utils.findRequiredViewAsType(source, R.id.rl_check_root, "field 'rlCheckRoot'", RelativeLayout.class);
    target.rlCzWx = Utils.findRequiredViewAsType(source, R.id.rl_cz_wx, "field 'rlCzWx'", RelativeLayout.class);
    target.lineReason = Utils.findRequiredView(source, R.id.line_reason, "field 'lineReason'");
    target.lineCzWx = Utils.findRequiredView(source, R.id.line_cz_wx, "field 'lineCzWx'");
    target.lineReasonWx = Utils.findRequiredView(source, R.id.line_reason_wx, "field 'lineReasonWx'");
    view = Utils.findRequiredView(source, R.id.rl_standard_detail, "field 'rlStandardDetail' and method 'onViewClicked'");
    target.rlStandardDetail = Utils.castView(view, R.id.rl_standard_detail, "field 'rlStandardDetail'", RelativeLayout.class);
    rlStandardDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineStandard = Utils.findRequiredView(source, R.id.line_standard, "field 'lineStandard'");
    target.rlCheckPerson = Utils.findRequiredView(source, R.id.rl_check_person, "field 'rlCheckPerson'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The custom DragSwitchButton is cast-checked the same way as the platform widgets. A layout
    // node of another class fails the cast with an error that names dswChange.
    target.dswChange = Utils.findRequiredViewAsType(source, R.id.dsw_change, "field 'dswChange'", DragSwitchButton.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before clearing, so the fields below can still be reached after
    // this.target is set to null.
    PerformanceDetailActivity target = this.target;
    // Reached on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected once the activity lets go of
    // its layout. Any later use of one of these fields then fails immediately with a
    // NullPointerException instead of touching a stale view.
    target.tvPerformancePerson = null;
    target.tvPerformanceStandard = null;
    target.tvStandardDetail = null;
    target.tvPerformanceEvent = null;
    target.tvStartMoney = null;
    target.tvEndMoney = null;
    target.tvEventInfo = null;
    target.rclPhoto = null;
    target.tvHandlePerson = null;
    target.tvPassPerson = null;
    target.msgActionBarBoxBack = null;
    target.ivRight = null;
    target.rlNonCause = null;
    target.tvCheckPerson = null;
    target.tvRight = null;
    target.tvFalse = null;
    target.llCheckRoot = null;
    target.tvCacle = null;
    target.tvCommit = null;
    target.llCommitRoot = null;
    target.ivRedLittle = null;
    target.littleNon = null;
    target.ivRedAll = null;
    target.allNon = null;
    target.etNonPerforman = null;
    target.tvUserlessReason = null;
    target.llCheckAreaRoot = null;
    target.tvCheckResultHint = null;
    target.tvCheckResultInfo = null;
    target.llCheckInfoRoot = null;
    target.viewLine25dp = null;
    target.tvAllNon = null;
    target.tvPartNon = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvMoney = null;
    target.line1 = null;
    target.line2 = null;
    target.tvHint = null;
    target.rlCheckRoot = null;
    target.rlCzWx = null;
    target.lineReason = null;
    target.lineCzWx = null;
    target.lineReasonWx = null;
    target.rlStandardDetail = null;
    target.lineStandard = null;
    target.rlCheckPerson = null;
    target.rlTitle = null;
    target.dswChange = null;

    // Listeners are removed through the saved views because the activity fields were just cleared.
    // Without this, each view would keep an anonymous listener that still captures the activity.
    msgActionBarBoxBackClick.setOnClickListener(null);
    msgActionBarBoxBackClick = null;
    rlNonCauseClick.setOnClickListener(null);
    rlNonCauseClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    tvFalseClick.setOnClickListener(null);
    tvFalseClick = null;
    tvCacleClick.setOnClickListener(null);
    tvCacleClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    littleNonClick.setOnClickListener(null);
    littleNonClick = null;
    allNonClick.setOnClickListener(null);
    allNonClick = null;
    etNonPerformanClick.setOnClickListener(null);
    etNonPerformanClick = null;
    // This is the last clickable view, so afterwards the binding holds no views or listeners and
    // cannot be reused.
    rlStandardDetailClick.setOnClickListener(null);
    rlStandardDetailClick = null;
  }
}
