/*
 * Binds the views of LogRuleInfoActivity's layout to its fields and routes clicks on three views
 * to its onViewClicked. unbind undoes both steps. The constructor looks up each view under the
 * given root and writes it into the activity's field. It also keeps the three clickable views in
 * fields of its own, so that unbind can later detach their listeners. After unbind the activity's
 * bound fields are all null, so they must not be used past that point.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.widget.ShowAllGridView;
import com.ralledor.app.R;

public class LogRuleInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this reference first, and a null value here is how a second unbind is detected.
   */
  private LogRuleInfoActivity target;

  /**
   * This is held only so unbind can remove the click listener, and backView and rlTimeView serve
   * the same purpose.
   */
  private View rlRuleView;

  private View backView;

  private View rlTimeView;

  public LogRuleInfoActivity_ViewBinding(LogRuleInfoActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogRuleInfoActivity_ViewBinding(final LogRuleInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing under
    // source or the view has an incompatible type. A layout change that drops one of these ids
    // therefore breaks the screen at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    // This is bound as a plain View with no cast, so the layout may use any view class for this
    // id. The same holds for ivWarningOpen, rlWeekDetail and ivRule.
    target.ivTime = Utils.findRequiredView(source, R.id.iv_time, "field 'ivTime'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvGroup'", TextView.class);
    target.tvWeekDetail = Utils.findRequiredViewAsType(source, R.id.tv_week_detail, "field 'tvWeekDetail'", TextView.class);
    target.gvModle = Utils.findRequiredViewAsType(source, R.id.gv_modle, "field 'gvModle'", ShowAllGridView.class);
    target.tvRestInfo = Utils.findRequiredViewAsType(source, R.id.tv_rest_info, "field 'tvRestInfo'", TextView.class);
    target.tvCommitTimes = Utils.findRequiredViewAsType(source, R.id.tv_commit_times, "field 'tvCommitTimes'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvFinisTime = Utils.findRequiredViewAsType(source, R.id.tv_finis_time, "field 'tvFinisTime'", TextView.class);
    target.ivWarningOpen = Utils.findRequiredView(source, R.id.iv_warning_open, "field 'ivWarningOpen'");
    target.tvWarningTime = Utils.findRequiredViewAsType(source, R.id.tv_warning_time, "field 'tvWarningTime'", TextView.class);
    target.tvReapplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reapply_time, "field 'tvReapplyTime'", TextView.class);
    // The rl_rule view is both stored as rlAward and made clickable, so one lookup serves the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_rule, "field 'rlAward' and method 'onViewClicked'");
    target.rlAward = Utils.castView(view, R.id.rl_rule, "field 'rlAward'", RelativeLayout.class);
    rlRuleView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread's next pass.
    // It passes the clicked view on, so the activity's single handler can tell the three sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWeekDetail = Utils.findRequiredView(source, R.id.rl_week_detail, "field 'rlWeekDetail'");
    target.rclRule = Utils.findRequiredViewAsType(source, R.id.rcl_rule, "field 'rclRule'", RecyclerView.class);
    target.ivRule = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule'");
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogRuleInfoActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.ivTime = null;
    target.tvName = null;
    target.tvGroup = null;
    target.tvWeekDetail = null;
    target.gvModle = null;
    target.tvRestInfo = null;
    target.tvCommitTimes = null;
    target.tvStartTime = null;
    target.tvFinisTime = null;
    target.ivWarningOpen = null;
    target.tvWarningTime = null;
    target.tvReapplyTime = null;
    target.rlAward = null;
    target.rlWeekDetail = null;
    target.rclRule = null;
    target.ivRule = null;
    target.nsv = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    rlRuleView.setOnClickListener(null);
    rlRuleView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
