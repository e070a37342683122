/*
 * Binds the views of a CreateWagesGroupActivity layout into the activity's fields, wires thirteen
 * views to its one onViewClicked(View) handler, and reverses both in unbind. Two of the clickable
 * views, the group-name and base-wages edit texts, are also stored on the activity. The other
 * eleven have no activity field and are reachable only through the private view fields here. Every
 * lookup is required, so a layout that lacks any id or holds the wrong widget type makes
 * construction throw. unbind must run at most once, and it clears the activity's fields before it
 * detaches listeners.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class CreateWagesGroupActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and unbind's guard depends on that.
   */
  private CreateWagesGroupActivity target;

  /**
   * This field and the twelve below it exist only so unbind can detach each listener. They are
   * typed as View because only setOnClickListener is ever called on them.
   */
  private View viewEtGroupName;

  private View viewEtBaseWages;

  private View viewRlStandard;

  private View viewRlBaseWages;

  private View viewRlWellWages;

  private View viewRlPersonalWell;

  private View viewRlPerformance;

  private View viewRlTakeOf;

  private View viewRlOtherWages;

  private View viewRlGourpSelect;

  private View viewRlWagesMngPower;

  private View viewRlValueCheck;

  private View viewTvCommit;

  /**
   * Uses the activity's decor view as the lookup root, so the content view must be set before
   * binding or the required lookups fail.
   */
  public CreateWagesGroupActivity_ViewBinding(CreateWagesGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateWagesGroupActivity_ViewBinding(final CreateWagesGroupActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views use findRequiredViewAsType, which looks up and casts in one step. The
    // string names the field in the exception message when the id is missing or the type differs.
    target.tvBaseExplain = Utils.findRequiredViewAsType(source, R.id.tv_base_explain, "field 'tvBaseExplain'", TextView.class);
    target.tvLastExplain = Utils.findRequiredViewAsType(source, R.id.tv_last_explain, "field 'tvLastExplain'", TextView.class);
    target.tvStartFunction = Utils.findRequiredViewAsType(source, R.id.tv_start_function, "field 'tvStartFunction'", TextView.class);
    // This edit text gets both a field and a click listener. onViewClicked receives the EditText
    // itself, so the handler must tell it apart from the row views by the view it is given.
    view = Utils.findRequiredView(source, R.id.et_group_name, "field 'etGroupName' and method 'onViewClicked'");
    target.etGroupName = Utils.castView(view, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    viewEtGroupName = view;
    // Debouncing lets several taps within one frame reach onViewClicked only once, so a double tap
    // cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_base_wages, "field 'etBaseWages' and method 'onViewClicked'");
    target.etBaseWages = Utils.castView(view, R.id.et_base_wages, "field 'etBaseWages'", EditText.class);
    viewEtBaseWages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvBaseCount = Utils.findRequiredViewAsType(source, R.id.tv_base_count, "field 'tvBaseCount'", TextView.class);
    target.tvTongyiCount = Utils.findRequiredViewAsType(source, R.id.tv_tongyi_count, "field 'tvTongyiCount'", TextView.class);
    target.tvPersonalCount = Utils.findRequiredViewAsType(source, R.id.tv_personal_count, "field 'tvPersonalCount'", TextView.class);
    target.tvYingkouCount = Utils.findRequiredViewAsType(source, R.id.tv_yingkou_count, "field 'tvYingkouCount'", TextView.class);
    target.tvJixiaoCount = Utils.findRequiredViewAsType(source, R.id.tv_jixiao_count, "field 'tvJixiaoCount'", TextView.class);
    target.tvHourCount = Utils.findRequiredViewAsType(source, R.id.tv_hour_count, "field 'tvHourCount'", TextView.class);
    target.tvCzjx = Utils.findRequiredViewAsType(source, R.id.tv_czjx, "field 'tvCzjx'", TextView.class);
    target.cbStart = Utils.findRequiredViewAsType(source, R.id.cb_start, "field 'cbStart'", CheckBox.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // From here on, views are bound for clicks only. The description names just the method, and
    // each View is kept in a private field here rather than on the activity.
    view = Utils.findRequiredView(source, R.id.rl_standard, "method 'onViewClicked'");
    viewRlStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_base_wages, "method 'onViewClicked'");
    viewRlBaseWages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_well_wages, "method 'onViewClicked'");
    viewRlWellWages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_well, "method 'onViewClicked'");
    viewRlPersonalWell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_performance, "method 'onViewClicked'");
    viewRlPerformance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_of, "method 'onViewClicked'");
    viewRlTakeOf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_wages, "method 'onViewClicked'");
    viewRlOtherWages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gourp_select, "method 'onViewClicked'");
    viewRlGourpSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wages_mng_power, "method 'onViewClicked'");
    viewRlWagesMngPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_value_check, "method 'onViewClicked'");
    viewRlValueCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view goes through the same onViewClicked as the rows, so that one handler must
    // branch on the view passed in to decide whether to commit.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateWagesGroupActivity target = this.target;
    // Without this guard a second call would reach setOnClickListener on view fields already set
    // to null and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a later call is rejected by the guard even if a step below throws
    // partway through.
    this.target = null;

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
    target.tvBaseCount = null;
    target.tvTongyiCount = null;
    target.tvPersonalCount = null;
    target.tvYingkouCount = null;
    target.tvJixiaoCount = null;
    target.tvHourCount = null;
    target.tvCzjx = null;
    target.cbStart = null;
    target.rlTitle = null;

    // Each anonymous listener captures target, so leaving a listener attached would keep the
    // activity reachable from its views after unbind. Every one of the thirteen stored views is
    // detached and then dropped.
    viewEtGroupName.setOnClickListener(null);
    viewEtGroupName = null;
    viewEtBaseWages.setOnClickListener(null);
    viewEtBaseWages = null;
    viewRlStandard.setOnClickListener(null);
    viewRlStandard = null;
    viewRlBaseWages.setOnClickListener(null);
    viewRlBaseWages = null;
    viewRlWellWages.setOnClickListener(null);
    viewRlWellWages = null;
    viewRlPersonalWell.setOnClickListener(null);
    viewRlPersonalWell = null;
    viewRlPerformance.setOnClickListener(null);
    viewRlPerformance = null;
    viewRlTakeOf.setOnClickListener(null);
    viewRlTakeOf = null;
    viewRlOtherWages.setOnClickListener(null);
    viewRlOtherWages = null;
    viewRlGourpSelect.setOnClickListener(null);
    viewRlGourpSelect = null;
    viewRlWagesMngPower.setOnClickListener(null);
    viewRlWagesMngPower = null;
    viewRlValueCheck.setOnClickListener(null);
    viewRlValueCheck = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
