/*
 * Connects KqGroupCreateActivity to its layout. The constructor finds each required view by
 * resource ID under a root view, assigns thirty of them to the activity's fields and attaches a
 * debounced click listener to twelve. Every listener passes the clicked view to the activity's
 * single onViewClicked(View). References to the twelve clickable views are kept in this object so
 * unbind() can detach their listeners later. A missing ID fails at construction; unbind() may run
 * only once and clears the activity's fields before removing the listeners.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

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

public class KqGroupCreateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which nulls it so a repeat call can be
   * detected.
   */
  private KqGroupCreateActivity target;

  /**
   * These twelve references are held only for unbind(). Seven of these views have no activity
   * field, so this object holds the only reference to them once construction ends.
   */
  private View llCommitView;

  private View rlKqTimeView;

  private View rlGourpMemberView;

  private View rlKqMngPowerView;

  private View rlEditView;

  private View msgActionBarBoxBackView;

  private View rlKqTypeView;

  private View rlOutMemberView;

  private View rlReadPowerView;

  private View feedBackActionBarTextView;

  private View rlRuleView;

  private View tvHolidyInfoView;

  /**
   * Searches the whole window through its decor view, so the content view must already be set or
   * the required lookups fail.
   */
  public KqGroupCreateActivity_ViewBinding(KqGroupCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KqGroupCreateActivity_ViewBinding(final KqGroupCreateActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View view;
    // The description names field and handler together, so a missing ll_commit ID produces a
    // failure message that mentions both.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_kq_time, "field 'rlKqTime' and method 'onViewClicked'");
    // rlKqTime is assigned the raw View without a cast, so the activity's field must accept a
    // plain View.
    target.rlKqTime = view;
    rlKqTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
    // The field tvNoMemberHint is bound to the ID tv_sle_member_hint, so a layout change must keep
    // that ID.
    target.tvNoMemberHint = Utils.findRequiredViewAsType(source, R.id.tv_sle_member_hint, "field 'tvNoMemberHint'", TextView.class);
    target.rclGroupMember = Utils.findRequiredViewAsType(source, R.id.rcl_group_member, "field 'rclGroupMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_gourp_member, "field 'rlGourpMember' and method 'onViewClicked'");
    target.rlGourpMember = Utils.castView(view, R.id.rl_gourp_member, "field 'rlGourpMember'", RelativeLayout.class);
    rlGourpMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMngPowerHint = Utils.findRequiredViewAsType(source, R.id.tv_mng_power_hint, "field 'tvMngPowerHint'", TextView.class);
    target.tvMngPowerNumber = Utils.findRequiredViewAsType(source, R.id.tv_mng_power_number, "field 'tvMngPowerNumber'", TextView.class);
    target.rclMngPowerMember = Utils.findRequiredViewAsType(source, R.id.rcl_mng_power_member, "field 'rclMngPowerMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_kq_mng_power, "field 'rlKqMngPower' and method 'onViewClicked'");
    target.rlKqMngPower = Utils.castView(view, R.id.rl_kq_mng_power, "field 'rlKqMngPower'", RelativeLayout.class);
    rlKqMngPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckPowerHint = Utils.findRequiredViewAsType(source, R.id.tv_check_power_hint, "field 'tvCheckPowerHint'", TextView.class);
    target.tvCheckPowerNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_power_number, "field 'tvCheckPowerNumber'", TextView.class);
    target.tvCommitWeek = Utils.findRequiredViewAsType(source, R.id.tv_commit_week, "field 'tvCommitWeek'", TextView.class);
    target.rclCheckPowerMember = Utils.findRequiredViewAsType(source, R.id.rcl_check_power_member, "field 'rclCheckPowerMember'", RecyclerView.class);
    target.rclOutMember = Utils.findRequiredViewAsType(source, R.id.rcl_out_member, "field 'rclOutMember'", RecyclerView.class);
    target.tvOutNumber = Utils.findRequiredViewAsType(source, R.id.tv_out_number, "field 'tvOutNumber'", TextView.class);
    target.tvKqTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_kq_type_hint, "field 'tvKqTypeHint'", TextView.class);
    target.tvKqTypeWifi = Utils.findRequiredViewAsType(source, R.id.tv_kq_type_wifi, "field 'tvKqTypeWifi'", TextView.class);
    target.tvKqTypeLocation = Utils.findRequiredViewAsType(source, R.id.tv_kq_type_location, "field 'tvKqTypeLocation'", TextView.class);
    // The four check boxes are bound without listeners; this binding attaches nothing that reacts
    // to their checked state.
    target.cbOutside = Utils.findRequiredViewAsType(source, R.id.cb_outside, "field 'cbOutside'", CheckBox.class);
    target.cbHoliday = Utils.findRequiredViewAsType(source, R.id.cb_holiday, "field 'cbHoliday'", CheckBox.class);
    target.cbStartPrint = Utils.findRequiredViewAsType(source, R.id.cb_start_print, "field 'cbStartPrint'", CheckBox.class);
    target.cbFastAtten = Utils.findRequiredViewAsType(source, R.id.cb_fast_atten, "field 'cbFastAtten'", CheckBox.class);
    // The field rlEdit comes from the action bar's msgActionBarBoxMore ID, so taps on that button
    // reach onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'rlEdit'", RelativeLayout.class);
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTh = Utils.findRequiredViewAsType(source, R.id.rl_th, "field 'rlTh'", RelativeLayout.class);
    // viewTh is bound as an untyped View, so no cast check applies to it.
    target.viewTh = Utils.findRequiredView(source, R.id.view_th, "field 'viewTh'");
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    // From here on, seven views get only a listener and no activity field. The activity sees them
    // solely through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    // Every listener in this constructor forwards to the same method, which receives the clicked
    // view and can tell the twelve sources apart by it, for example by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kq_type, "method 'onViewClicked'");
    rlKqTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_out_member, "method 'onViewClicked'");
    rlOutMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read_power, "method 'onViewClicked'");
    rlReadPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBackActionBarText, "method 'onViewClicked'");
    feedBackActionBarTextView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_holidy_info, "method 'onViewClicked'");
    tvHolidyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters here. The target reference is cleared first so a repeat call throws, then the
   * activity's thirty fields are nulled, then the twelve listeners are detached.
   */
  @Override
  public void unbind() {
    KqGroupCreateActivity target = this.target;
    // Calling unbind() a second time ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.llCommit = null;
    target.etGroupName = null;
    target.rlKqTime = null;
    target.tvGroupNumber = null;
    target.tvNoMemberHint = null;
    target.rclGroupMember = null;
    target.rlGourpMember = null;
    target.tvMngPowerHint = null;
    target.tvMngPowerNumber = null;
    target.rclMngPowerMember = null;
    target.rlKqMngPower = null;
    target.tvCheckPowerHint = null;
    target.tvCheckPowerNumber = null;
    target.tvCommitWeek = null;
    target.rclCheckPowerMember = null;
    target.rclOutMember = null;
    target.tvOutNumber = null;
    target.tvKqTypeHint = null;
    target.tvKqTypeWifi = null;
    target.tvKqTypeLocation = null;
    target.cbOutside = null;
    target.cbHoliday = null;
    target.cbStartPrint = null;
    target.cbFastAtten = null;
    target.rlEdit = null;
    target.rlTh = null;
    target.viewTh = null;
    target.tvDevice = null;

    // Detaching each listener drops its reference to the activity, so a view that outlives the
    // activity does not keep it reachable.
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    rlKqTimeView.setOnClickListener(null);
    rlKqTimeView = null;
    rlGourpMemberView.setOnClickListener(null);
    rlGourpMemberView = null;
    rlKqMngPowerView.setOnClickListener(null);
    rlKqMngPowerView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    rlKqTypeView.setOnClickListener(null);
    rlKqTypeView = null;
    rlOutMemberView.setOnClickListener(null);
    rlOutMemberView = null;
    rlReadPowerView.setOnClickListener(null);
    rlReadPowerView = null;
    feedBackActionBarTextView.setOnClickListener(null);
    feedBackActionBarTextView = null;
    rlRuleView.setOnClickListener(null);
    rlRuleView = null;
    tvHolidyInfoView.setOnClickListener(null);
    tvHolidyInfoView = null;
  }
}
