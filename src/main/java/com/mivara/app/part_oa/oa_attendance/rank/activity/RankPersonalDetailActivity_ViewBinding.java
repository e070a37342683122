/*
 * Binds RankPersonalDetailActivity's view fields to views found under a source view, and sends
 * taps on five views to the activity's single onViewClicked handler, which has to tell them apart
 * by the view it receives. The one-argument constructor uses the activity window's decor view as
 * the source, so the content view must already be set. Each lookup throws an exception naming the
 * field or method when the id is absent or the view has the wrong type. The five clickable views
 * are kept in fields so that unbind can detach their listeners, and unbind may run only once per
 * binding.
 */
package com.mivara.app.part_oa.oa_attendance.rank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class RankPersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null afterwards to mark the binding as cleared.
   */
  private RankPersonalDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View ivSlelectMemberView;

  private View leftYearView;

  private View msgBackView;

  private View rlFilterView;

  private View rightYearView;

  public RankPersonalDetailActivity_ViewBinding(RankPersonalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankPersonalDetailActivity_ViewBinding(final RankPersonalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_early_number, "field 'tvNumber'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_early_rank, "field 'tvRank'", TextView.class);
    target.tvAwardScore = Utils.findRequiredViewAsType(source, R.id.tv_award_score, "field 'tvAwardScore'", TextView.class);
    target.tvRankExplain = Utils.findRequiredViewAsType(source, R.id.tv_rank_explain, "field 'tvRankExplain'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'tvNumberInfo'", TextView.class);
    target.tvScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_score_info, "field 'tvScoreInfo'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // Found first as a plain View so that the same instance can be cast into the field and also
    // receive the listener. The description text appears in the failure message.
    view = Utils.findRequiredView(source, R.id.iv_slelect_member, "field 'ivSlelectMember' and method 'onViewClicked'");
    target.ivSlelectMember = Utils.castView(view, R.id.iv_slelect_member, "field 'ivSlelectMember'", ImageView.class);
    ivSlelectMemberView = view;
    // DebouncingOnClickListener ignores taps that arrive in rapid succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
    target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", LinearLayout.class);
    leftYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.rlRootTitle = Utils.findRequiredView(source, R.id.rl_root_title, "field 'rlRootTitle'");
    // Only a listener is attached here and the activity gets no field for this view, so
    // msgBackView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_year, "method 'onViewClicked'");
    rightYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankPersonalDetailActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object lives on.
    target.tvtitle = null;
    target.rlTitle = null;
    target.detailTime = null;
    target.ivRight = null;
    target.civHead = null;
    target.tvAvator = null;
    target.tvDept = null;
    target.tvNumber = null;
    target.tvRank = null;
    target.tvAwardScore = null;
    target.tvRankExplain = null;
    target.listView = null;
    target.tvNumberInfo = null;
    target.tvScoreInfo = null;
    target.rlNodate = null;
    target.ivSlelectMember = null;
    target.ivLeft = null;
    target.leftYear = null;
    target.rlRootTitle = null;

    // Removing each listener drops the anonymous listener's hold on the activity before the view
    // reference is cleared.
    ivSlelectMemberView.setOnClickListener(null);
    ivSlelectMemberView = null;
    leftYearView.setOnClickListener(null);
    leftYearView = null;
    msgBackView.setOnClickListener(null);
    msgBackView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    rightYearView.setOnClickListener(null);
    rightYearView = null;
  }
}
