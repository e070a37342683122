/*
 * Connects CzDutyPowerActivity to its layout by looking up each annotated view by id, casting it
 * and storing it in the activity's fields. It also attaches click listeners that forward to the
 * activity's onViewClicked. The constructor has to run before the activity reads its view fields.
 * unbind reverses every step and may be called only once per instance.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class CzDutyPowerActivity_ViewBinding implements Unbinder {
  private CzDutyPowerActivity target;

  /**
   * These three fields keep the clickable views here so unbind can detach their listeners; the two
   * row views are not stored on the activity at all.
   */
  private View msgActionBarBoxBackView;
  private View rlDutyMngPowerView;
  private View rlInvalidPowerView;

  public CzDutyPowerActivity_ViewBinding(CzDutyPowerActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CzDutyPowerActivity_ViewBinding(final CzDutyPowerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // absent from the layout, so a layout change that drops a view fails here and not later with a
    // null pointer.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    target.tvMngPowerNumber = Utils.findRequiredViewAsType(source, R.id.tv_mng_power_number, "field 'tvMngPowerNumber'", TextView.class);
    target.rclDutyPowerMember = Utils.findRequiredViewAsType(source, R.id.rcl_duty_power_member, "field 'rclDutyPowerMember'", RecyclerView.class);
    target.tvInvalidPowerNumber = Utils.findRequiredViewAsType(source, R.id.tv_invalid_power_number, "field 'tvInvalidPowerNumber'", TextView.class);
    target.rclInvalidPowerMember = Utils.findRequiredViewAsType(source, R.id.rcl_invalid_power_member, "field 'rclInvalidPowerMember'", RecyclerView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlRoot'", RelativeLayout.class);
    // This row is only wired for clicks; the activity keeps no field for it, and the view is held
    // here only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.rl_duty_mng_power, "method 'onViewClicked'");
    rlDutyMngPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invalid_power, "method 'onViewClicked'");
    rlInvalidPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CzDutyPowerActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgActionBarBoxBack = null;
    target.msgActionBarLabTitle = null;
    target.tvMngPowerNumber = null;
    target.rclDutyPowerMember = null;
    target.tvInvalidPowerNumber = null;
    target.rclInvalidPowerMember = null;
    target.rlRoot = null;

    // Listeners are removed before the references are dropped, so no click delivered after
    // teardown can reach a destroyed activity.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    rlDutyMngPowerView.setOnClickListener(null);
    rlDutyMngPowerView = null;
    rlInvalidPowerView.setOnClickListener(null);
    rlInvalidPowerView = null;
  }
}
