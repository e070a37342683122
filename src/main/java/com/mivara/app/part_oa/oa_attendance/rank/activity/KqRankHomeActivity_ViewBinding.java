/*
 * Finds the rank screen's views under a root view and stores them in the KqRankHomeActivity's
 * fields. It routes taps on rl_back, rl_filter and rl_more to the activity's onViewClicked through
 * debounced listeners. The constructor does all the lookups, so the activity's layout must exist
 * first. unbind later nulls the fields and detaches the three listeners, and it may run only once.
 */
package com.mivara.app.part_oa.oa_attendance.rank.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.rank.adapter.KqRankAdapter;
import com.mivara.app.part_oa.oa_attendance.rank.net.iview.IKqRankView;
import com.mivara.app.part_oa.oa_attendance.rank.net.persent.KqRankPersent;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.view.TimePickerXunDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the views of KqRankHomeActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class KqRankHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to reject a repeated call.
   */
  private KqRankHomeActivity target;

  /**
   * The three clicked views are kept only so unbind can remove their listeners.
   */
  private View viewrl_back;

  private View viewrl_filter;

  private View viewrl_more;

  /**
   * Searches from the decor view, so any view in the window can be found; a missing required id
   * throws during the lookup.
   */
  public KqRankHomeActivity_ViewBinding(KqRankHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KqRankHomeActivity_ViewBinding(final KqRankHomeActivity target, View source) {
    this.target = target;

    View view;
    // rbDay, rbMonth and rbXun are looked up separately from their RadioGroup rl_tab; no
    // check-change listener is set here, so reacting to a tab change is up to the activity.
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbXun = Utils.findRequiredViewAsType(source, R.id.rb_xun, "field 'rbXun'", RadioButton.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvRankTitle = Utils.findRequiredViewAsType(source, R.id.tv_rank_title, "field 'tvRankTitle'", TextView.class);
    // rlTitle is checked as a LinearLayout here, while the personal rank screen binds rl_title as
    // a RelativeLayout; the type follows each activity's field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewrl_back = view;
    // The debounced listener ignores taps on any debounced view until the main thread runs the
    // re-enable step posted by the accepted tap, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call one handler with the tapped view, so it must branch on the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    viewrl_filter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
    viewrl_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqRankHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field writes makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.rbDay = null;
    target.rbMonth = null;
    target.rbXun = null;
    target.rlTab = null;
    target.listView = null;
    target.ptr = null;
    target.rlNodate = null;
    target.tvRankTitle = null;
    target.rlTitle = null;

    // Removing the listeners drops their captured reference to the activity, which these views
    // would otherwise keep.
    viewrl_back.setOnClickListener(null);
    viewrl_back = null;
    viewrl_filter.setOnClickListener(null);
    viewrl_filter = null;
    viewrl_more.setOnClickListener(null);
    viewrl_more = null;
  }
}
