/*
 * Binds ScoreStandardDetailActivity's views into the activity's fields from one root view, and
 * routes seven clickable views to the activity's single onViewClicked handler. The constructor
 * looks up every id under the root view and casts it where a specific widget type is needed. It
 * keeps each view that has a listener in a private field so that unbind can detach it later.
 * unbind clears the activity's fields and those listeners, and it may run only once per binding.
 */
package com.mivara.app.part_score.score_static.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ScoreStandardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null value marks a binding that has already been released
   * and makes a second unbind throw.
   */
  private ScoreStandardDetailActivity target;

  /**
   * These references exist so unbind can remove click listeners, including the back button's,
   * which has no field on the activity.
   */
  private View rlFilterView;
  private View rlSleDutyView;
  private View rlSaveView;
  private View llCommitView;
  private View rlScoreView;
  private View rlProfessionView;
  private View backView;

  /**
   * Uses the window's decor view as the root, so the activity's content layout must already be set
   * before this runs, or the required lookups below fail.
   */
  public ScoreStandardDetailActivity_ViewBinding(ScoreStandardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreStandardDetailActivity_ViewBinding(final ScoreStandardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws IllegalStateException when the id is absent or
    // the view is not of the given type, and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etScoreName = Utils.findRequiredViewAsType(source, R.id.et_score_name, "field 'etScoreName'", EditText.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
    target.ivSlelectType = Utils.findRequiredViewAsType(source, R.id.iv_slelect_type, "field 'ivSlelectType'", ImageView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.etProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'etProfession'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEnterName = Utils.findRequiredViewAsType(source, R.id.tv_enter_name, "field 'tvEnterName'", TextView.class);
    target.issTaskBtnSubmit = Utils.findRequiredViewAsType(source, R.id.issTaskBtnSubmit, "field 'issTaskBtnSubmit'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view feeds both a typed field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_time_str, "field 'tvTimeStr'", TextView.class);
    target.tvEnterStr = Utils.findRequiredViewAsType(source, R.id.tv_enter_str, "field 'tvEnterStr'", TextView.class);
    target.tvStrScore = Utils.findRequiredViewAsType(source, R.id.tvStrScore, "field 'tvStrScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sle_duty, "field 'rlSleDuty' and method 'onViewClicked'");
    target.rlSleDuty = Utils.castView(view, R.id.rl_sle_duty, "field 'rlSleDuty'", RelativeLayout.class);
    rlSleDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    // Stored without a cast, so the activity's rlSave field takes a plain View.
    target.rlSave = view;
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineProfession = Utils.findRequiredView(source, R.id.line_profession, "field 'lineProfession'");
    target.tvHintScore = Utils.findRequiredView(source, R.id.tvHintScore, "field 'tvHintScore'");
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = view;
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_score, "field 'rlScore' and method 'onViewClicked'");
    target.rlScore = view;
    rlScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHintMoney = Utils.findRequiredView(source, R.id.tvHintMoney, "field 'tvHintMoney'");
    target.tvStrMoney = Utils.findRequiredView(source, R.id.tvStrMoney, "field 'tvStrMoney'");
    target.lineEnter = Utils.findRequiredView(source, R.id.line_enter, "field 'lineEnter'");
    target.lineDetail = Utils.findRequiredView(source, R.id.line_detail, "field 'lineDetail'");
    target.rlEnter = Utils.findRequiredView(source, R.id.rl_enter, "field 'rlEnter'");
    target.llContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'llContent'");
    view = Utils.findRequiredView(source, R.id.rl_profession, "field 'rlProfession' and method 'onViewClicked'");
    target.rlProfession = Utils.castView(view, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
    rlProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a listener; backView is the one reference to it that unbind can
    // use.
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
    ScoreStandardDetailActivity target = this.target;
    // A second unbind, or an unbind after the binding was cleared, stops here rather than touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views once it has unbound.
    target.tvTitle = null;
    target.rlTitle = null;
    target.etScoreName = null;
    target.tvScoreType = null;
    target.ivSlelectType = null;
    target.etScore = null;
    target.etDetail = null;
    target.etProfession = null;
    target.tvTime = null;
    target.tvEnterName = null;
    target.issTaskBtnSubmit = null;
    target.rlFilter = null;
    target.tvTimeStr = null;
    target.tvEnterStr = null;
    target.tvStrScore = null;
    target.rlSleDuty = null;
    target.rlSave = null;
    target.lineProfession = null;
    target.tvHintScore = null;
    target.llCommit = null;
    target.rlScore = null;
    target.tvHintMoney = null;
    target.tvStrMoney = null;
    target.lineEnter = null;
    target.lineDetail = null;
    target.rlEnter = null;
    target.llContent = null;
    target.rlProfession = null;

    // Each anonymous listener captures target, so clearing it removes the view's reference back to
    // the activity; this needs the views found in the constructor to still be set.
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    rlSleDutyView.setOnClickListener(null);
    rlSleDutyView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    rlScoreView.setOnClickListener(null);
    rlScoreView = null;
    rlProfessionView.setOnClickListener(null);
    rlProfessionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
