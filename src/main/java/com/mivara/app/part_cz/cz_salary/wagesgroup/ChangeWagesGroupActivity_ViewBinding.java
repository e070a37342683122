/*
 * Looks up the views of a ChangeWagesGroupActivity layout, stores 26 of them in the activity's
 * fields, and attaches debounced click listeners to 14 views. Each of those listeners forwards to
 * the activity's single onViewClicked method. The two-argument constructor does every lookup at
 * once, so each id must exist in the given root with the expected type, or construction throws.
 * Views that carry a listener are also kept in fields here, because unbind needs them to detach
 * the listeners after the activity's own fields have been cleared. An instance can be unbound only
 * once; a second unbind throws.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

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

public class ChangeWagesGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value marks a binding that has already
   * been released.
   */
  private ChangeWagesGroupActivity target;

  /**
   * This and the following View fields hold only the views that received a click listener. Some of
   * them, such as the rl_ rows and tv_commit, have no matching field on the activity, so this is
   * the only reference used to detach them.
   */
  private View etGroupNameView;

  private View etBaseWagesView;

  private View msgActionBarBoxMoreView;

  private View rlStandardView;

  private View rlBaseWagesView;

  private View rlWellWagesView;

  private View rlPersonalWellView;

  private View rlPerformanceView;

  private View rlTakeOfView;

  private View rlOtherWagesView;

  private View rlGourpSelectView;

  private View rlWagesMngPowerView;

  private View rlValueCheckView;

  private View tvCommitView;

  /**
   * Uses the window's decor view as the search root, so the whole window content is scanned. The
   * activity's content view must already be set; otherwise the required lookups below find nothing
   * and throw.
   */
  public ChangeWagesGroupActivity_ViewBinding(ChangeWagesGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws IllegalStateException when the id is absent or the view has another
   * type, and the quoted text names the field or method in that error message. Renaming a field or
   * a layout id therefore needs both sides changed together.
   */
  public ChangeWagesGroupActivity_ViewBinding(final ChangeWagesGroupActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so it always holds the most recently found
    // clickable view.
    View view;
    target.tvBaseExplain = Utils.findRequiredViewAsType(source, R.id.tv_base_explain, "field 'tvBaseExplain'", TextView.class);
    target.tvLastExplain = Utils.findRequiredViewAsType(source, R.id.tv_last_explain, "field 'tvLastExplain'", TextView.class);
    target.tvStartFunction = Utils.findRequiredViewAsType(source, R.id.tv_start_function, "field 'tvStartFunction'", TextView.class);
    // Views that are both a field and a click source take two steps: find the plain View, then
    // cast it. This lets the same object also be stored untyped below for unbinding.
    view = Utils.findRequiredView(source, R.id.et_group_name, "field 'etGroupName' and method 'onViewClicked'");
    target.etGroupName = Utils.castView(view, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    etGroupNameView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after a previous click, so a rapid double tap reaches onViewClicked only once. The activity
    // must tell the click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_base_wages, "field 'etBaseWages' and method 'onViewClicked'");
    target.etBaseWages = Utils.castView(view, R.id.et_base_wages, "field 'etBaseWages'", EditText.class);
    etBaseWagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener use findRequiredViewAsType, which finds and casts in one call.
    target.tvGoupNumber = Utils.findRequiredViewAsType(source, R.id.tv_goup_number, "field 'tvGoupNumber'", TextView.class);
    target.rclGroupMember = Utils.findRequiredViewAsType(source, R.id.rcl_group_member, "field 'rclGroupMember'", RecyclerView.class);
    target.tvSelMemberHint = Utils.findRequiredViewAsType(source, R.id.tv_sel_member_hint, "field 'tvSelMemberHint'", TextView.class);
    target.tvMngPowerNumber = Utils.findRequiredViewAsType(source, R.id.tv_mng_power_number, "field 'tvMngPowerNumber'", TextView.class);
    target.rclMngPowerMember = Utils.findRequiredViewAsType(source, R.id.rcl_mng_power_member, "field 'rclMngPowerMember'", RecyclerView.class);
    target.tvMngPowerHint = Utils.findRequiredViewAsType(source, R.id.tv_mng_power_hint, "field 'tvMngPowerHint'", TextView.class);
    target.tvValueCheckHint = Utils.findRequiredViewAsType(source, R.id.tv_value_check_hint, "field 'tvValueCheckHint'", TextView.class);
    target.tvValueCheckNumber = Utils.findRequiredViewAsType(source, R.id.tv_value_check_number, "field 'tvValueCheckNumber'", TextView.class);
    target.rclValueCheck = Utils.findRequiredViewAsType(source, R.id.rcl_value_check, "field 'rclValueCheck'", RecyclerView.class);
    target.cbAnxin = Utils.findRequiredViewAsType(source, R.id.cb_anxin, "field 'cbAnxin'", CheckBox.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.tvHourCount = Utils.findRequiredViewAsType(source, R.id.tv_hour_count, "field 'tvHourCount'", TextView.class);
    target.tvBaseCount = Utils.findRequiredViewAsType(source, R.id.tv_base_count, "field 'tvBaseCount'", TextView.class);
    target.tvTongyiCount = Utils.findRequiredViewAsType(source, R.id.tv_tongyi_count, "field 'tvTongyiCount'", TextView.class);
    target.tvPersonalCount = Utils.findRequiredViewAsType(source, R.id.tv_personal_count, "field 'tvPersonalCount'", TextView.class);
    target.tvCzjx = Utils.findRequiredViewAsType(source, R.id.tv_czjx, "field 'tvCzjx'", TextView.class);
    target.tvYingkouCount = Utils.findRequiredViewAsType(source, R.id.tv_yingkou_count, "field 'tvYingkouCount'", TextView.class);
    target.tvJixiaoCount = Utils.findRequiredViewAsType(source, R.id.tv_jixiao_count, "field 'tvJixiaoCount'", TextView.class);
    target.cbStart = Utils.findRequiredViewAsType(source, R.id.cb_start, "field 'cbStart'", CheckBox.class);
    // The action bar's more button is both a field and a click source, handled like the two edit
    // texts above.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore' and method 'onViewClicked'");
    target.msgActionBarBoxMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore'", RelativeLayout.class);
    msgActionBarBoxMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // From here on the views are click targets only: no activity field is set, and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.rl_standard, "method 'onViewClicked'");
    rlStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_base_wages, "method 'onViewClicked'");
    rlBaseWagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_well_wages, "method 'onViewClicked'");
    rlWellWagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_well, "method 'onViewClicked'");
    rlPersonalWellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_performance, "method 'onViewClicked'");
    rlPerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_of, "method 'onViewClicked'");
    rlTakeOfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_wages, "method 'onViewClicked'");
    rlOtherWagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gourp_select, "method 'onViewClicked'");
    rlGourpSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wages_mng_power, "method 'onViewClicked'");
    rlWagesMngPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_value_check, "method 'onViewClicked'");
    rlValueCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view is the last listener attached; like the rows above, it routes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding in three steps: clear target first so a repeated call fails fast, null
   * the activity's view fields, then remove the listeners.
   */
  @Override
  public void unbind() {
    ChangeWagesGroupActivity target = this.target;
    // A second unbind stops here with a clear message instead of failing on a null reference
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 26 fields set in the constructor, one for one; a field added there must be
    // cleared here too.
    target.tvBaseExplain = null;
    target.tvLastExplain = null;
    target.tvStartFunction = null;
    target.etGroupName = null;
    target.etBaseWages = null;
    target.tvGoupNumber = null;
    target.rclGroupMember = null;
    target.tvSelMemberHint = null;
    target.tvMngPowerNumber = null;
    target.rclMngPowerMember = null;
    target.tvMngPowerHint = null;
    target.tvValueCheckHint = null;
    target.tvValueCheckNumber = null;
    target.rclValueCheck = null;
    target.cbAnxin = null;
    target.llCommit = null;
    target.tvHourCount = null;
    target.tvBaseCount = null;
    target.tvTongyiCount = null;
    target.tvPersonalCount = null;
    target.tvCzjx = null;
    target.tvYingkouCount = null;
    target.tvJixiaoCount = null;
    target.cbStart = null;
    target.msgActionBarBoxMore = null;
    target.rlTitle = null;

    // Each anonymous listener captured the activity through the final target parameter, so
    // detaching it stops the views from referencing the activity. The field is then nulled to drop
    // this binding's own reference.
    etGroupNameView.setOnClickListener(null);
    etGroupNameView = null;
    etBaseWagesView.setOnClickListener(null);
    etBaseWagesView = null;
    msgActionBarBoxMoreView.setOnClickListener(null);
    msgActionBarBoxMoreView = null;
    rlStandardView.setOnClickListener(null);
    rlStandardView = null;
    rlBaseWagesView.setOnClickListener(null);
    rlBaseWagesView = null;
    rlWellWagesView.setOnClickListener(null);
    rlWellWagesView = null;
    rlPersonalWellView.setOnClickListener(null);
    rlPersonalWellView = null;
    rlPerformanceView.setOnClickListener(null);
    rlPerformanceView = null;
    rlTakeOfView.setOnClickListener(null);
    rlTakeOfView = null;
    rlOtherWagesView.setOnClickListener(null);
    rlOtherWagesView = null;
    rlGourpSelectView.setOnClickListener(null);
    rlGourpSelectView = null;
    rlWagesMngPowerView.setOnClickListener(null);
    rlWagesMngPowerView = null;
    rlValueCheckView.setOnClickListener(null);
    rlValueCheckView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
