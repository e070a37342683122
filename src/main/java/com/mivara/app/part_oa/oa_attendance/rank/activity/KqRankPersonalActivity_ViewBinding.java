/*
 * Finds the personal rank screen's views under a root view and writes twenty-three of them into
 * the KqRankPersonalActivity's fields. It routes taps on msgActionBarBoxBack, left_year, rl_filter
 * and right_year to the activity's onViewClicked through debounced listeners. left_year and
 * right_year are both stored as fields and used as tap targets. All lookups happen in the
 * constructor, so the layout must be in place first; unbind clears the fields and the four
 * listeners and throws if called again.
 */
package com.mivara.app.part_oa.oa_attendance.rank.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.part_oa.oa_attendance.rank.adapter.KqRankAdapter;
import com.mivara.app.part_oa.oa_attendance.rank.net.iview.IKqPersonalRankView;
import com.mivara.app.part_oa.oa_attendance.rank.net.persent.KqPersonalRankPersent;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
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
 * Binds the views of KqRankPersonalActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class KqRankPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as already released.
   */
  private KqRankPersonalActivity target;

  /**
   * The four clicked views are kept only so unbind can detach their listeners.
   */
  private View viewmsgActionBarBoxBack;

  private View viewleft_year;

  private View viewrl_filter;

  private View viewright_year;

  /**
   * Roots the search at the decor view, so the content view must be set before this runs or the
   * required lookups throw.
   */
  public KqRankPersonalActivity_ViewBinding(KqRankPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KqRankPersonalActivity_ViewBinding(final KqRankPersonalActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Field name and id are both tvtitle, distinct from the rl_title layout bound just above.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    // tvNumber and tvRank are bound to the ids tv_early_number and tv_early_rank, so search the
    // layout by id, not by field name, when changing them.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_early_number, "field 'tvNumber'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_early_rank, "field 'tvRank'", TextView.class);
    target.tvAwardScore = Utils.findRequiredViewAsType(source, R.id.tv_award_score, "field 'tvAwardScore'", TextView.class);
    target.tvAwardInfo = Utils.findRequiredViewAsType(source, R.id.tv_award_info, "field 'tvAwardInfo'", TextView.class);
    target.tvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'tvNumberInfo'", TextView.class);
    target.tvRankExplain = Utils.findRequiredViewAsType(source, R.id.tv_rank_explain, "field 'tvRankExplain'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    // The three tab buttons are bound alongside their group rl_tab; no check listener is set here,
    // so tab changes reach the activity only through listeners it adds.
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbXun = Utils.findRequiredViewAsType(source, R.id.rb_xun, "field 'rbXun'", RadioButton.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    // leftYear and rightYear are looked up again below as click targets; both lookups return the
    // same view for the same id.
    target.leftYear = Utils.findRequiredViewAsType(source, R.id.left_year, "field 'leftYear'", LinearLayout.class);
    target.rightYear = Utils.findRequiredViewAsType(source, R.id.right_year, "field 'rightYear'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Bound with an untyped lookup, so only presence is checked and the field receives a plain
    // View.
    target.rlRootTitle = Utils.findRequiredView(source, R.id.rl_root_title, "field 'rlRootTitle'");
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    // Each click lookup reuses the local view variable, and the view is recorded in its own field
    // right away so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // The debounced listener ignores taps on any debounced view until the main thread runs the
    // re-enable step that the accepted tap posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Four listeners share this handler and pass the tapped view, so it must branch on the
        // view's id, including the two year arrows.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_year, "method 'onViewClicked'");
    viewleft_year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.right_year, "method 'onViewClicked'");
    viewright_year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqRankPersonalActivity target = this.target;
    // A repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.rlTitle = null;
    target.tvtitle = null;
    target.detailTime = null;
    target.civHead = null;
    target.tvAvator = null;
    target.tvDept = null;
    target.tvNumber = null;
    target.tvRank = null;
    target.tvAwardScore = null;
    target.tvAwardInfo = null;
    target.tvNumberInfo = null;
    target.tvRankExplain = null;
    target.listView = null;
    target.rlNodate = null;
    target.ptr = null;
    target.rbMonth = null;
    target.rbXun = null;
    target.rbDay = null;
    target.leftYear = null;
    target.rightYear = null;
    target.ivRight = null;
    target.rlRootTitle = null;
    target.rlTab = null;

    // Each anonymous listener holds the final target, so detaching it stops these views from
    // keeping the activity reachable.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewleft_year.setOnClickListener(null);
    viewleft_year = null;
    viewrl_filter.setOnClickListener(null);
    viewrl_filter = null;
    viewright_year.setOnClickListener(null);
    viewright_year = null;
  }
}
