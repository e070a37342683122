/*
 * Wires MsMngHomeActivity to its layout in the constructor: nineteen views go into the activity's
 * fields, and fourteen views get a debouncing click listener that calls the one
 * onViewClicked(View) method. That method must tell the views apart by id. left_year, rl_filter
 * and rl_mix_score are both fields and click sources; the other eleven clickable views are bound
 * only for clicks. After unbind the activity's bound fields are null and the binding cannot be
 * used again.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_composite_score.entity.MsMngHomeVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPeronalSonVo;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MsGroupHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsMngHomeView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsMngHomePresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.view.CircleProgressBar;
import com.mivara.app.yiqi.view.PreMonthPickerDialog;
import com.ralledor.app.R;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Butter Knife binding for MsMngHomeActivity: finds its bound views and routes the clicks to its handler.
 */
public class MsMngHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  private MsMngHomeActivity target;
  /**
   * Each of these fourteen fields holds one clickable view solely for unbind; for click-only views
   * it is the binding's only reference.
   */
  private View msgActionBarBoxBackView;
  private View rlScoreManagerView;
  private View rlFilterView;
  private View leftYearView;
  private View rightYearView;
  private View rlPercentView;
  private View rlAverageView;
  private View rlMinView;
  private View rlMidView;
  private View rlTopView;
  private View rlScoreMaxView;
  private View rlScoreMinView;
  private View rlMixScoreView;
  private View rlTpView;

  /**
   * Takes the decor view as root, so the activity's content view must be set first.
   */
  public MsMngHomeActivity_ViewBinding(MsMngHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order; the first missing or mistyped required view throws, leaving every
   * later field unassigned.
   */
  public MsMngHomeActivity_ViewBinding(final MsMngHomeActivity target, View source) {
    this.target = target;

    View view;
    // Display-only field with no listener.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // left_year is fetched once, cast for the field, remembered in leftYearView and given a
    // listener; rl_filter and rl_mix_score follow the same four steps.
    view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
    target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", View.class);
    leftYearView = view;
    // p0 is the view the listener is attached to, so onViewClicked can distinguish the source by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", View.class);
    rlFilterView = view;
    // A tap on a child of rl_filter that does not handle clicks itself still arrives here with
    // rl_filter itself as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here to rotate_point are assigned for display only and get no listener.
    target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
    target.tvMinScore = Utils.findRequiredViewAsType(source, R.id.tv_min_score, "field 'tvMinScore'", TextView.class);
    // Typed as CircleProgressBar, so a different view class at circle_seekbar fails the type check
    // with the quoted field name.
    target.circleseekbar = Utils.findRequiredViewAsType(source, R.id.circle_seekbar, "field 'circleseekbar'", CircleProgressBar.class);
    target.tvPersent = Utils.findRequiredViewAsType(source, R.id.tv_persent, "field 'tvPersent'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvMinPerson = Utils.findRequiredViewAsType(source, R.id.tv_min_person, "field 'tvMinPerson'", TextView.class);
    target.tvMidPerson = Utils.findRequiredViewAsType(source, R.id.tv_mid_person, "field 'tvMidPerson'", TextView.class);
    target.tvTopPerson = Utils.findRequiredViewAsType(source, R.id.tv_top_person, "field 'tvTopPerson'", TextView.class);
    // llBottom and rotate_point are kept as plain View, so only View methods are available on them
    // without a cast.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", View.class);
    target.rotate_point = Utils.findRequiredViewAsType(source, R.id.rotate_point, "field 'rotate_point'", View.class);
    view = Utils.findRequiredView(source, R.id.rl_mix_score, "field 'rlMixScore' and method 'onViewClicked'");
    target.rlMixScore = Utils.castView(view, R.id.rl_mix_score, "field 'rlMixScore'", View.class);
    rlMixScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Unlike rotate_point, rotate_point_back is typed as ImageView.
    target.rotate_point_back = Utils.findRequiredViewAsType(source, R.id.rotate_point_back, "field 'rotate_point_back'", ImageView.class);
    // From here on views are bound only for clicks: msgActionBarBoxBack, rl_score_manager,
    // right_year, rl_percent, rl_average, rl_min, rl_mid, rl_top, rl_score_max, rl_score_min and
    // rl_tp.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_score_manager, "method 'onViewClicked'");
    // rl_score_manager has no field; the activity reaches it only through the handler's argument.
    rlScoreManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_year gets no field, unlike left_year; its only reference is rightYearView.
    view = Utils.findRequiredView(source, R.id.right_year, "method 'onViewClicked'");
    rightYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_percent, "method 'onViewClicked'");
    rlPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_average, "method 'onViewClicked'");
    rlAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_min, "method 'onViewClicked'");
    rlMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mid, "method 'onViewClicked'");
    rlMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'onViewClicked'");
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_score_max, "method 'onViewClicked'");
    rlScoreMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_score_min, "method 'onViewClicked'");
    rlScoreMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_tp is the last listener set; after this each of the fourteen private view fields is
    // non-null.
    view = Utils.findRequiredView(source, R.id.rl_tp, "method 'onViewClicked'");
    rlTpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the field bindings and the listeners; call once, after which the activity must not use
   * its bound views.
   */
  @Override
  public void unbind() {
    MsMngHomeActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen bound fields are nulled so the activity no longer holds its views.
    target.ivLeft = null;
    target.leftYear = null;
    target.detailTime = null;
    target.ivRight = null;
    target.rlFilter = null;
    target.tvMaxScore = null;
    target.tvMinScore = null;
    target.circleseekbar = null;
    target.tvPersent = null;
    target.tvCommentNumber = null;
    target.tvCommentCount = null;
    target.tvMinPerson = null;
    target.tvMidPerson = null;
    target.tvTopPerson = null;
    target.llBottom = null;
    target.rotate_point = null;
    target.rlMixScore = null;
    target.rlTitle = null;
    target.rotate_point_back = null;

    // Each listener is removed before its reference is dropped; the order among the fourteen views
    // does not matter, as none depends on another.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    rlScoreManagerView.setOnClickListener(null);
    rlScoreManagerView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    leftYearView.setOnClickListener(null);
    leftYearView = null;
    rightYearView.setOnClickListener(null);
    rightYearView = null;
    rlPercentView.setOnClickListener(null);
    rlPercentView = null;
    rlAverageView.setOnClickListener(null);
    rlAverageView = null;
    rlMinView.setOnClickListener(null);
    rlMinView = null;
    rlMidView.setOnClickListener(null);
    rlMidView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    rlScoreMaxView.setOnClickListener(null);
    rlScoreMaxView = null;
    rlScoreMinView.setOnClickListener(null);
    rlScoreMinView = null;
    rlMixScoreView.setOnClickListener(null);
    rlMixScoreView = null;
    rlTpView.setOnClickListener(null);
    rlTpView = null;
  }
}
