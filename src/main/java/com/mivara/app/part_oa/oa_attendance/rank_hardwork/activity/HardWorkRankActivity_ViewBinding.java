/*
 * Wires HardWorkRankActivity to its layout: the constructor looks up twelve views by id and stores
 * them in the activity's fields. It also gives the back, filter and more views one click listener
 * each, all routed to the activity's single onViewClicked(View), which must tell them apart by the
 * view it receives. The three clicked views are also kept in this object's own fields, because
 * unbind needs them to detach the listeners after it has nulled the activity fields. unbind can
 * run only once.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.mivara.app.part_oa.oa_attendance.rank.activity.RankConditionActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.RankPersonalDetailActivity;
import com.mivara.app.part_oa.oa_attendance.rank.adapter.HardWorkAdapter;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview.IHardWorkRankView;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.persent.HardWorkRankPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the views of HardWorkRankActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class HardWorkRankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private HardWorkRankActivity target;

  private View viewrl_back;

  private View viewrl_filter;

  private View viewrl_more;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the content view is set,
   * or every required lookup fails.
   */
  public HardWorkRankActivity_ViewBinding(HardWorkRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HardWorkRankActivity_ViewBinding(final HardWorkRankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // named class; the quoted text only labels the field in that error.
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'llTitle'", LinearLayout.class);
    target.rbBottom = Utils.findRequiredViewAsType(source, R.id.rb_bottom, "field 'rbBottom'", RadioButton.class);
    target.rbMid = Utils.findRequiredViewAsType(source, R.id.rb_mid, "field 'rbMid'", RadioButton.class);
    target.rbTop = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'rbTop'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    // rl_filter and rl_more are fetched here as fields and again below as click targets; both
    // lookups return the same view.
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvRankTitle = Utils.findRequiredViewAsType(source, R.id.tv_rank_title, "field 'tvRankTitle'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewrl_back = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // its main-thread turn, so a quick double tap calls onViewClicked once.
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
    // Reads the target into a local so the fields can still be nulled after this.target is
    // cleared; a second call finds null and throws.
    HardWorkRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding onto the layout after unbind; later
    // use of them in the activity gets null.
    target.ptr = null;
    target.llTitle = null;
    target.rbBottom = null;
    target.rbMid = null;
    target.rbTop = null;
    target.rbMonth = null;
    target.rlFilter = null;
    target.rlMore = null;
    target.rlTab = null;
    target.listView = null;
    target.tvRankTitle = null;
    target.rlNodate = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    viewrl_back.setOnClickListener(null);
    viewrl_back = null;
    viewrl_filter.setOnClickListener(null);
    viewrl_filter = null;
    viewrl_more.setOnClickListener(null);
    viewrl_more = null;
  }
}
