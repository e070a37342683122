/*
 * Connects the views of a LogGroupCreateActivity layout to that activity's fields and sends clicks
 * on thirteen of them to its single onViewClicked(View) method. The two-argument constructor does
 * every lookup at once under a source view. It stores each result in the activity and keeps the
 * clickable views in this object's own fields. unbind() reverses each step: it nulls the
 * activity's view fields, detaches the click listeners and drops this object's references. It can
 * run only once per binding, since a second call finds target already null and throws.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * One instance serves one binding of one activity; after unbind() it cannot be reused.
 */
public class LogGroupCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value is how unbind() detects
   * that bindings were already cleared.
   */
  private LogGroupCreateActivity target;

  /**
   * Each of these thirteen fields keeps a view that got a click listener, so unbind() can remove
   * the listener later. This includes views the activity has no field for: the back button,
   * rl_modle, rl_rule and rl_commit_stop.
   */
  private View rlGroupMemberView;
  private View rlLogMngPowerView;
  private View rlDefaultReadPowerView;
  private View rlCommitWeekView;
  private View rlMinCountView;
  private View rlCommitStartView;
  private View rlWarningTimeView;
  private View llCommitView;
  private View rlEditView;
  private View msgActionBarBoxBackView;
  private View rlModleView;
  private View rlRuleView;
  private View rlCommitStopView;

  /**
   * Searches the whole window by using the decor view as the root, so it must run after the
   * activity's content view is set, or each required lookup fails.
   */
  public LogGroupCreateActivity_ViewBinding(LogGroupCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Utils.findRequiredView throws an IllegalStateException naming
   * the quoted field or method when the id is not found under source. A layout missing any of
   * these ids therefore fails at binding time rather than later with a NullPointerException.
   */
  public LogGroupCreateActivity_ViewBinding(final LogGroupCreateActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both an activity field and a click listener, because the raw
    // View is kept apart from its typed cast for later listener removal.
    View view;
    // findRequiredViewAsType both finds and casts, so a view of another type under this id makes
    // it throw with the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    target.tvGroupMemberHint = Utils.findRequiredViewAsType(source, R.id.tv_group_member_hint, "field 'tvGroupMemberHint'", TextView.class);
    target.tvGroupMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_member_number, "field 'tvGroupMemberNumber'", TextView.class);
    target.rclGroupMember = Utils.findRequiredViewAsType(source, R.id.rcl_group_member, "field 'rclGroupMember'", RecyclerView.class);
    // Clickable views are found once as plain View and then cast for the activity field. The same
    // instance goes into rlGroupMemberView so unbind() can still detach its listener after the
    // activity field is nulled.
    view = Utils.findRequiredView(source, R.id.rl_group_member, "field 'rlGroupMember' and method 'onViewClicked'");
    target.rlGroupMember = Utils.castView(view, R.id.rl_group_member, "field 'rlGroupMember'", RelativeLayout.class);
    rlGroupMemberView = view;
    // Every listener in this constructor forwards to the same onViewClicked, which must tell views
    // apart by id. DebouncingOnClickListener drops any click, on this or any other debounced view,
    // that arrives before the reset posted by the previous click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMngPowerHint = Utils.findRequiredViewAsType(source, R.id.tv_mng_power_hint, "field 'tvMngPowerHint'", TextView.class);
    target.tvMngPowerNumber = Utils.findRequiredViewAsType(source, R.id.tv_mng_power_number, "field 'tvMngPowerNumber'", TextView.class);
    target.rclMngPowerMember = Utils.findRequiredViewAsType(source, R.id.rcl_mng_power_member, "field 'rclMngPowerMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_log_mng_power, "field 'rlLogMngPower' and method 'onViewClicked'");
    target.rlLogMngPower = Utils.castView(view, R.id.rl_log_mng_power, "field 'rlLogMngPower'", RelativeLayout.class);
    rlLogMngPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReadMemberHint = Utils.findRequiredViewAsType(source, R.id.tv_read_power_hint, "field 'tvReadMemberHint'", TextView.class);
    target.tvReadMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_power_number, "field 'tvReadMemberNumber'", TextView.class);
    target.rclReadMemberMember = Utils.findRequiredViewAsType(source, R.id.rcl_read_power_member, "field 'rclReadMemberMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_default_read_power, "field 'rlDefaultReadPower' and method 'onViewClicked'");
    target.rlDefaultReadPower = Utils.castView(view, R.id.rl_default_read_power, "field 'rlDefaultReadPower'", RelativeLayout.class);
    rlDefaultReadPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommitWeek = Utils.findRequiredViewAsType(source, R.id.tv_commit_week, "field 'tvCommitWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_commit_week, "field 'rlCommitWeek' and method 'onViewClicked'");
    target.rlCommitWeek = Utils.castView(view, R.id.rl_commit_week, "field 'rlCommitWeek'", RelativeLayout.class);
    rlCommitWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMinNumber = Utils.findRequiredViewAsType(source, R.id.tv_min_number, "field 'tvMinNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_min_count, "field 'rlMinCount' and method 'onViewClicked'");
    target.rlMinCount = Utils.castView(view, R.id.rl_min_count, "field 'rlMinCount'", RelativeLayout.class);
    rlMinCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommitStart = Utils.findRequiredViewAsType(source, R.id.tv_commit_start, "field 'tvCommitStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_commit_start, "field 'rlCommitStart' and method 'onViewClicked'");
    target.rlCommitStart = Utils.castView(view, R.id.rl_commit_start, "field 'rlCommitStart'", RelativeLayout.class);
    rlCommitStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommitStop = Utils.findRequiredViewAsType(source, R.id.tv_commit_stop, "field 'tvCommitStop'", TextView.class);
    target.cbWarning = Utils.findRequiredViewAsType(source, R.id.cb_warning, "field 'cbWarning'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_warning_time, "field 'rlWarningTime' and method 'onViewClicked'");
    target.rlWarningTime = Utils.castView(view, R.id.rl_warning_time, "field 'rlWarningTime'", RelativeLayout.class);
    rlWarningTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCreateTicket = Utils.findRequiredViewAsType(source, R.id.cb_create_ticket, "field 'cbCreateTicket'", CheckBox.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so the layout may use any view type for this id.
    target.llEditName = Utils.findRequiredView(source, R.id.ll_edit_name, "field 'llEditName'");
    target.rlCreateName = Utils.findRequiredViewAsType(source, R.id.rl_create_name, "field 'rlCreateName'", RelativeLayout.class);
    target.rlCreateTime = Utils.findRequiredViewAsType(source, R.id.rl_create_time, "field 'rlCreateTime'", RelativeLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvEditName = Utils.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'tvEditName'", TextView.class);
    target.rlEditName = Utils.findRequiredViewAsType(source, R.id.rl_edit_name, "field 'rlEditName'", RelativeLayout.class);
    target.tvEditTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_time, "field 'tvEditTime'", TextView.class);
    target.tvWarningTime = Utils.findRequiredViewAsType(source, R.id.tv_warning_time, "field 'tvWarningTime'", TextView.class);
    target.tvModle = Utils.findRequiredViewAsType(source, R.id.tv_modle, "field 'tvModle'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    // The action bar's more button is stored in rlEdit as a plain View; unlike the other clickable
    // views it is not cast, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = view;
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEditTime = Utils.findRequiredViewAsType(source, R.id.rl_edit_time, "field 'rlEditTime'", RelativeLayout.class);
    // This and the next three views get only a listener and no activity field, so the activity
    // reaches them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modle, "method 'onViewClicked'");
    rlModleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rule, "method 'onViewClicked'");
    rlRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_commit_stop was bound to a field above, but its container rl_commit_stop is kept only
    // here, for its listener.
    view = Utils.findRequiredView(source, R.id.rl_commit_stop, "method 'onViewClicked'");
    rlCommitStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogGroupCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any view so that a repeated call stops at the check above
    // instead of clearing a second time.
    this.target = null;

    // Nulling these fields lets the activity object outlive its views without keeping the view
    // tree reachable through them.
    target.tvTitle = null;
    target.rlTitle = null;
    target.etGroupName = null;
    target.tvGroupMemberHint = null;
    target.tvGroupMemberNumber = null;
    target.rclGroupMember = null;
    target.rlGroupMember = null;
    target.tvMngPowerHint = null;
    target.tvMngPowerNumber = null;
    target.rclMngPowerMember = null;
    target.rlLogMngPower = null;
    target.tvReadMemberHint = null;
    target.tvReadMemberNumber = null;
    target.rclReadMemberMember = null;
    target.rlDefaultReadPower = null;
    target.tvCommitWeek = null;
    target.rlCommitWeek = null;
    target.tvMinNumber = null;
    target.rlMinCount = null;
    target.tvCommitStart = null;
    target.rlCommitStart = null;
    target.tvCommitStop = null;
    target.cbWarning = null;
    target.rlWarningTime = null;
    target.cbCreateTicket = null;
    target.tvCommit = null;
    target.llCommit = null;
    target.llEditName = null;
    target.rlCreateName = null;
    target.rlCreateTime = null;
    target.tvCreateTime = null;
    target.tvEditName = null;
    target.rlEditName = null;
    target.tvEditTime = null;
    target.tvWarningTime = null;
    target.tvModle = null;
    target.tvCreateName = null;
    target.rlEdit = null;
    target.rlEditTime = null;

    // Removing each listener breaks the path from a view back to the activity through the
    // anonymous listener, which captured the final target parameter. Clearing the field then drops
    // this object's own reference to the view.
    rlGroupMemberView.setOnClickListener(null);
    rlGroupMemberView = null;
    rlLogMngPowerView.setOnClickListener(null);
    rlLogMngPowerView = null;
    rlDefaultReadPowerView.setOnClickListener(null);
    rlDefaultReadPowerView = null;
    rlCommitWeekView.setOnClickListener(null);
    rlCommitWeekView = null;
    rlMinCountView.setOnClickListener(null);
    rlMinCountView = null;
    rlCommitStartView.setOnClickListener(null);
    rlCommitStartView = null;
    rlWarningTimeView.setOnClickListener(null);
    rlWarningTimeView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    rlModleView.setOnClickListener(null);
    rlModleView = null;
    rlRuleView.setOnClickListener(null);
    rlRuleView = null;
    rlCommitStopView.setOnClickListener(null);
    rlCommitStopView = null;
  }
}
