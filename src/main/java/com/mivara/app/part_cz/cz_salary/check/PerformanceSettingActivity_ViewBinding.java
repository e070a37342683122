/*
 * Connects PerformanceSettingActivity to its layout. The constructor looks up each view by id,
 * casts it to the field's type and assigns it. It also attaches click listeners to the six
 * clickable views, and every one of them forwards to onViewClicked. Each listener is a
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. References to the clickable
 * views are kept here so unbind can detach their listeners and drop every field reference, after
 * which the binder can't be used again.
 */
package com.mivara.app.part_cz.cz_salary.check;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class PerformanceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a repeated unbind call detects that bindings are
   * already cleared.
   */
  private PerformanceSettingActivity target;
  /**
   * Held only so unbind can remove the listener; the save and check-cutoff rows have no activity
   * field, so this class holds their only reference.
   */
  private View cbBaseCheckView;
  private View rlMonthPercentView;
  private View rlHourPercentView;
  private View rlHandleStopView;
  private View rlSaveView;
  private View rlCheckStopView;

  public PerformanceSettingActivity_ViewBinding(PerformanceSettingActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PerformanceSettingActivity_ViewBinding(final PerformanceSettingActivity target,
      View source) {
    this.target = target;

    // The lookup helpers fail with the given description if an id is missing or a view has the
    // wrong type; the text names the field or method involved.
    View view;
    target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // The base checkbox is both a field and a click target, so it is looked up once, cast, stored
    // and given a listener; the month percent, hour percent and handling rows follow the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.cb_base_check, "field 'cbBaseCheck' and method 'onViewClicked'");
    target.cbBaseCheck = Utils.castView(view, R.id.cb_base_check, "field 'cbBaseCheck'", CheckBox.class);
    cbBaseCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbHourCheck = Utils.findRequiredViewAsType(source, R.id.cb_hour_check, "field 'cbHourCheck'", CheckBox.class);
    target.tvBasePercent = Utils.findRequiredViewAsType(source, R.id.tv_base_percent, "field 'tvBasePercent'", TextView.class);
    target.tvHourPercent = Utils.findRequiredViewAsType(source, R.id.tv_hour_percent, "field 'tvHourPercent'", TextView.class);
    target.tvHandleStopDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_stop_date, "field 'tvHandleStopDate'", TextView.class);
    target.tvCheckStopDate = Utils.findRequiredViewAsType(source, R.id.tv_check_stop_date, "field 'tvCheckStopDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_month_percent, "field 'rlMonthPercent' and method 'onViewClicked'");
    target.rlMonthPercent = Utils.castView(view, R.id.rl_month_percent, "field 'rlMonthPercent'", RelativeLayout.class);
    rlMonthPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hour_percent, "field 'rlHourPercent' and method 'onViewClicked'");
    target.rlHourPercent = Utils.castView(view, R.id.rl_hour_percent, "field 'rlHourPercent'", RelativeLayout.class);
    rlHourPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_handle_stop, "field 'rlHandleStop' and method 'onViewClicked'");
    target.rlHandleStop = Utils.castView(view, R.id.rl_handle_stop, "field 'rlHandleStop'", RelativeLayout.class);
    rlHandleStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startBaseLine = Utils.findRequiredView(source, R.id.start_base_line, "field 'startBaseLine'");
    target.startHourLine = Utils.findRequiredView(source, R.id.start_hour_line, "field 'startHourLine'");
    target.titlebar = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'titlebar'");
    // These two rows are only click targets, so they are not cast or assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.rl_save, "method 'onViewClicked'");
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_stop, "method 'onViewClicked'");
    rlCheckStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets a second call see the cleared state and
    // throw.
    PerformanceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgActionBarBoxBack = null;
    target.tvTitle = null;
    target.cbBaseCheck = null;
    target.cbHourCheck = null;
    target.tvBasePercent = null;
    target.tvHourPercent = null;
    target.tvHandleStopDate = null;
    target.tvCheckStopDate = null;
    target.rlMonthPercent = null;
    target.rlHourPercent = null;
    target.rlHandleStop = null;
    target.startBaseLine = null;
    target.startHourLine = null;
    target.titlebar = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    cbBaseCheckView.setOnClickListener(null);
    cbBaseCheckView = null;
    rlMonthPercentView.setOnClickListener(null);
    rlMonthPercentView = null;
    rlHourPercentView.setOnClickListener(null);
    rlHourPercentView = null;
    rlHandleStopView.setOnClickListener(null);
    rlHandleStopView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlCheckStopView.setOnClickListener(null);
    rlCheckStopView = null;
  }
}
