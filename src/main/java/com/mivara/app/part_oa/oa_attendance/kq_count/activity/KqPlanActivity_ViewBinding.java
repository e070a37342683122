/*
 * Binds KqPlanActivity's view fields to views found by id under a root view, and sends clicks on
 * the edit, save and back views to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind clears every field and listener and
 * may run only once; a second call throws IllegalStateException.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_oa.oa_attendance.widget.CustomCalendarView;
import com.ralledor.app.R;

public class KqPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private KqPlanActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View rlMoreView;
  private View rlCommitView;
  private View backView;

  public KqPlanActivity_ViewBinding(KqPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KqPlanActivity_ViewBinding(final KqPlanActivity target, View source) {
    this.target = target;

    // The description strings name the field in the exception thrown when the view is missing or
    // has the wrong type.
    target.itemTaskImg = Utils.findRequiredViewAsType(source, R.id.itemTaskImg, "field 'itemTaskImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tvHolidayInfo = Utils.findRequiredViewAsType(source, R.id.tv_holiday_info, "field 'tvHolidayInfo'", TextView.class);
    target.tvHolidayDuration = Utils.findRequiredViewAsType(source, R.id.tv_holiday_duration, "field 'tvHolidayDuration'", TextView.class);
    target.tvHolidayChange = Utils.findRequiredViewAsType(source, R.id.tv_holiday_change, "field 'tvHolidayChange'", TextView.class);
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CustomCalendarView.class);
    View view;
    // rlMore and rlCommit are both bound fields and click sources, so each is stored in the
    // activity and also kept here.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = view;
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = view;
    rlCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHolidayRest = Utils.findRequiredView(source, R.id.rl_holiday_rest, "field 'rlHolidayRest'");
    target.rlSettingTime = Utils.findRequiredView(source, R.id.rl_setting_time, "field 'rlSettingTime'");
    target.lineUpdate = Utils.findRequiredView(source, R.id.line_update, "field 'lineUpdate'");
    target.llHolidayRoot = Utils.findRequiredView(source, R.id.ll_holiday_root, "field 'llHolidayRoot'");
    // The back view has no field in the activity and is bound only for its click.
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
    KqPlanActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTaskImg = null;
    target.tvTitle = null;
    target.tvHolidayInfo = null;
    target.tvHolidayDuration = null;
    target.tvHolidayChange = null;
    target.tvChangeName = null;
    target.tvChangeTime = null;
    target.rlTitle = null;
    target.calendarView = null;
    target.rlMore = null;
    target.rlCommit = null;
    target.rlHolidayRest = null;
    target.rlSettingTime = null;
    target.lineUpdate = null;
    target.llHolidayRoot = null;

    // Detaching listeners keeps the views from calling back into the activity after its fields are
    // cleared.
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    rlCommitView.setOnClickListener(null);
    rlCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
