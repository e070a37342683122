/*
 * Connects HardWorkPersonalActivity's annotated view fields and its onViewClicked handler to views
 * found inside a source view, using Butterknife's Utils helpers. The constructor looks up each
 * view by id and casts it to the field's type; the quoted strings name the field or method and go
 * into the error raised when a required view is absent. Four views get click listeners that
 * forward to onViewClicked, and those views are kept so unbind can detach the listeners and clear
 * every field.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity;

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

public class HardWorkPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings have already been cleared.
   */
  private HardWorkPersonalActivity target;

  /**
   * The four click views are stored only so that unbind can remove their listeners.
   */
  private View view7f090523;

  private View view7f090684;

  private View view7f0908ac;

  private View view7f09092c;

  public HardWorkPersonalActivity_ViewBinding(HardWorkPersonalActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HardWorkPersonalActivity_ViewBinding(final HardWorkPersonalActivity target, View source) {
    this.target = target;

    View view;
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // left_year is both bound to a field and wired for clicks, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
    target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", LinearLayout.class);
    view7f090523 = view;
    // DebouncingOnClickListener passes clicks on to doClick while suppressing clicks that follow
    // too quickly after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvHardNumber = Utils.findRequiredViewAsType(source, R.id.tv_hard_number, "field 'tvHardNumber'", TextView.class);
    target.tvHardRank = Utils.findRequiredViewAsType(source, R.id.tv_hard_rank, "field 'tvHardRank'", TextView.class);
    target.tvAwardScore = Utils.findRequiredViewAsType(source, R.id.tv_award_score, "field 'tvAwardScore'", TextView.class);
    target.rbTop = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'rbTop'", RadioButton.class);
    target.rbMid = Utils.findRequiredViewAsType(source, R.id.rb_mid, "field 'rbMid'", RadioButton.class);
    target.rbBottom = Utils.findRequiredViewAsType(source, R.id.rb_bottom, "field 'rbBottom'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    // rlRootTitle is held as a plain View, so no cast is needed.
    target.rlRootTitle = Utils.findRequiredView(source, R.id.rl_root_title, "field 'rlRootTitle'");
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvRankExplain = Utils.findRequiredViewAsType(source, R.id.tv_rank_explain, "field 'tvRankExplain'", TextView.class);
    // The back, right-arrow and filter views have no fields; they are looked up only to attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_year, "method 'onViewClicked'");
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    view7f09092c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardWorkPersonalActivity target = this.target;
    // A second unbind throws rather than clearing twice, and target is nulled first so the binding
    // stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.tvtitle = null;
    target.rlTitle = null;
    target.ivLeft = null;
    target.leftYear = null;
    target.detailTime = null;
    target.ivRight = null;
    target.civHead = null;
    target.tvAvator = null;
    target.tvDept = null;
    target.tvHardNumber = null;
    target.tvHardRank = null;
    target.tvAwardScore = null;
    target.rbTop = null;
    target.rbMid = null;
    target.rbBottom = null;
    target.rbMonth = null;
    target.rlTab = null;
    target.listView = null;
    target.ptr = null;
    target.rlRootTitle = null;
    target.rlNodate = null;
    target.tvRankExplain = null;

    // Listeners are removed before the stored views are dropped, because each listener holds a
    // reference to the activity.
    view7f090523.setOnClickListener(null);
    view7f090523 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
    view7f09092c.setOnClickListener(null);
    view7f09092c = null;
  }
}
