/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout.
 * The constructor finds each view by id in source, checks its type and stores it in the fragment.
 * Five views also get a debouncing click listener that forwards to onViewClicked, and those views
 * are kept so unbind can detach them. unbind may run only once; it nulls every bound field and
 * removes the listeners.
 */
package com.mivara.app.part_oa.oa_task_jk.fragment;

import android.view.View;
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
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class JkTaskRankFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private JkTaskRankFragment target;

  /**
   * Views that hold listeners, kept only so unbind can clear them.
   */
  private View leftYearView;
  private View detailTimeView;
  private View rightYearView;
  private View rlMngView;
  private View msgActionBarBoxBackView;

  public JkTaskRankFragment_ViewBinding(final JkTaskRankFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing from source or the view
    // has the wrong type.
    target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    target.tvScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_score_rank, "field 'tvScoreRank'", TextView.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    target.tvRankExplain = Utils.findRequiredViewAsType(source, R.id.tv_rank_explain, "field 'tvRankExplain'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    // A view with a click method is found untyped first and then cast, so the same reference
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
    target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", LinearLayout.class);
    leftYearView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on an arrow moves only one month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_time, "field 'detailTime' and method 'onViewClicked'");
    target.detailTime = Utils.castView(view, R.id.detail_time, "field 'detailTime'", TextView.class);
    detailTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_year, "field 'rightYear' and method 'onViewClicked'");
    target.rightYear = Utils.castView(view, R.id.right_year, "field 'rightYear'", LinearLayout.class);
    rightYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mng, "field 'rlMng' and method 'onViewClicked'");
    // The field is a plain View, so no cast is needed.
    target.rlMng = view;
    rlMngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.tvMng = Utils.findRequiredViewAsType(source, R.id.tv_mng, "field 'tvMng'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Also a plain View field, found without a type check.
    target.rlRootTitle = Utils.findRequiredView(source, R.id.rl_root_title, "field 'rlRootTitle'");
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbTop = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'rbTop'", RadioButton.class);
    target.rbMid = Utils.findRequiredViewAsType(source, R.id.rb_mid, "field 'rbMid'", RadioButton.class);
    target.rbBottom = Utils.findRequiredViewAsType(source, R.id.rb_bottom, "field 'rbBottom'", RadioButton.class);
    // The back view has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JkTaskRankFragment target = this.target;
    // A second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreCount = null;
    target.tvScoreRank = null;
    target.tvCz = null;
    target.tvRankExplain = null;
    target.listView = null;
    target.mPullToRefreshView = null;
    target.ivLeft = null;
    target.leftYear = null;
    target.detailTime = null;
    target.ivRight = null;
    target.rightYear = null;
    target.llDate = null;
    target.civHead = null;
    target.tvAvator = null;
    target.tvDept = null;
    target.rlMng = null;
    target.tvtitle = null;
    target.tvMng = null;
    target.rlTitle = null;
    target.rlRootTitle = null;
    target.rlTab = null;
    target.rbMonth = null;
    target.rbTop = null;
    target.rbMid = null;
    target.rbBottom = null;

    // Removing each listener drops the reference it holds to the fragment.
    leftYearView.setOnClickListener(null);
    leftYearView = null;
    detailTimeView.setOnClickListener(null);
    detailTimeView = null;
    rightYearView.setOnClickListener(null);
    rightYearView = null;
    rlMngView.setOnClickListener(null);
    rlMngView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
