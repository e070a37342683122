/*
 * Connects CzModleSettingActivity to its layout. Each view is looked up by id under a source view
 * and stored in the activity's field, and clicks on six views are sent to onViewClicked. Those six
 * clickable views are kept so unbind can remove their listeners, then every field it set is
 * nulled. A second unbind throws because target is already cleared.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class CzModleSettingActivity_ViewBinding implements Unbinder {
  private CzModleSettingActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View msgActionBarconfirmView;

  private View remindView;

  private View remindTimeView;

  private View createPowerView;

  private View checkPowerView;

  private View backView;

  /**
   * Uses the window's decor view as the source, so the layout must already be in place or the
   * required lookups fail.
   */
  public CzModleSettingActivity_ViewBinding(CzModleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CzModleSettingActivity_ViewBinding(final CzModleSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent and castView checks the type; the description
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm' and method 'onViewClicked'");
    target.msgActionBarconfirm = Utils.castView(view, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
    msgActionBarconfirmView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_time, "field 'tvRemindTime' and method 'onViewClicked'");
    target.tvRemindTime = Utils.castView(view, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    remindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvCreateNumber = Utils.findRequiredViewAsType(source, R.id.tv_create_number, "field 'tvCreateNumber'", TextView.class);
    target.rclCreatePower = Utils.findRequiredViewAsType(source, R.id.rcl_create_power, "field 'rclCreatePower'", RecyclerView.class);
    target.tvCheckNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_number, "field 'tvCheckNumber'", TextView.class);
    target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_create_power, "field 'rlCreatePower' and method 'onViewClicked'");
    target.rlCreatePower = Utils.castView(view, R.id.rl_create_power, "field 'rlCreatePower'", RelativeLayout.class);
    createPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_power, "field 'rlCheckPower' and method 'onViewClicked'");
    target.rlCheckPower = Utils.castView(view, R.id.rl_check_power, "field 'rlCheckPower'", RelativeLayout.class);
    checkPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbStart = Utils.findRequiredViewAsType(source, R.id.cb_start, "field 'cbStart'", CheckBox.class);
    // llWarning is declared as a plain View, so no cast is needed.
    target.llWarning = Utils.findRequiredView(source, R.id.ll_warning, "field 'llWarning'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The back button has no field; it is held only for its click listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so any later call fails at the null check.
    CzModleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.msgActionBarconfirm = null;
    target.tvRemind = null;
    target.tvRemindTime = null;
    target.tvCreateNumber = null;
    target.rclCreatePower = null;
    target.tvCheckNumber = null;
    target.rclCheck = null;
    target.rlCreatePower = null;
    target.rlCheckPower = null;
    target.cbStart = null;
    target.llWarning = null;
    target.rlTitle = null;

    // Listeners are removed because each one holds the activity as its target.
    msgActionBarconfirmView.setOnClickListener(null);
    msgActionBarconfirmView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    remindTimeView.setOnClickListener(null);
    remindTimeView = null;
    createPowerView.setOnClickListener(null);
    createPowerView = null;
    checkPowerView.setOnClickListener(null);
    checkPowerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
