/*
 * Connects a LogReadRuleActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's fields. It attaches a click listener to twelve
 * views, each forwarding the clicked view to target.onViewClicked. The clickable views are also
 * kept in this object's own fields, because three of them (back, print set and rl_peroid_4) have
 * no activity field and unbind needs all twelve to detach their listeners. unbind may run only
 * once; afterwards the activity's bound fields and these references are null.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class LogReadRuleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private LogReadRuleActivity target;

  /**
   * Each ...ClickView field keeps the view a listener was attached to, whether or not the activity
   * also holds it, so unbind can remove that listener later.
   */
  private View tvFirstScoreBClickView;
  private View tvSeconedAScoreClickView;
  private View tvSeconedBScoreClickView;
  private View tvThirdScoreAClickView;
  private View tvThirdScoreBClickView;
  private View tvFourthScoreBClickView;
  private View rlConfirmClickView;
  private View rlCzRuleClickView;
  private View rlCzTypeClickView;
  private View msgActionBarBoxBackClickView;
  private View rlPrintSetClickView;
  private View rlPeroid4ClickView;

  /**
   * Uses the window's decor view as the root, so every id below is searched in the whole window
   * hierarchy. The window must already have its content set, or the required lookups fail.
   */
  public LogReadRuleActivity_ViewBinding(LogReadRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views in a fixed order. findRequiredView throws IllegalStateException naming the
   * quoted field or method when an id is absent under source. The castView and
   * findRequiredViewAsType variants also throw when a view is not of the stated class. A layout
   * change that drops or retypes one of these ids therefore fails here rather than at first use.
   */
  public LogReadRuleActivity_ViewBinding(final LogReadRuleActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is first found as a plain View so the same instance can
    // be cast into the field and given the listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The field tvFirstScoreB is bound to R.id.tv_first_score. The quoted text is only the label
    // used in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_first_score, "field 'tvFirstScoreB' and method 'onViewClicked'");
    target.tvFirstScoreB = Utils.castView(view, R.id.tv_first_score, "field 'tvFirstScoreB'", TextView.class);
    tvFirstScoreBClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the clicked view, so that
        // method has to tell the sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvFirstScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_first_score_info, "field 'tvFirstScoreInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seconed_a_score, "field 'tvSeconedAScore' and method 'onViewClicked'");
    target.tvSeconedAScore = Utils.castView(view, R.id.tv_seconed_a_score, "field 'tvSeconedAScore'", TextView.class);
    tvSeconedAScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seconed_score, "field 'tvSeconedBScore' and method 'onViewClicked'");
    target.tvSeconedBScore = Utils.castView(view, R.id.tv_seconed_score, "field 'tvSeconedBScore'", TextView.class);
    tvSeconedBScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeconedScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_seconed_score_info, "field 'tvSeconedScoreInfo'", TextView.class);
    target.tvThirdScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_third_score_info, "field 'tvThirdScoreInfo'", TextView.class);
    target.tvFourthScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_fourth_score_info, "field 'tvFourthScoreInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_third_score_a, "field 'tvThirdScoreA' and method 'onViewClicked'");
    target.tvThirdScoreA = Utils.castView(view, R.id.tv_third_score_a, "field 'tvThirdScoreA'", TextView.class);
    tvThirdScoreAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third_score_b, "field 'tvThirdScoreB' and method 'onViewClicked'");
    target.tvThirdScoreB = Utils.castView(view, R.id.tv_third_score_b, "field 'tvThirdScoreB'", TextView.class);
    tvThirdScoreBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fourth_score_b, "field 'tvFourthScoreB' and method 'onViewClicked'");
    target.tvFourthScoreB = Utils.castView(view, R.id.tv_fourth_score_b, "field 'tvFourthScoreB'", TextView.class);
    tvFourthScoreBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrintSet = Utils.findRequiredViewAsType(source, R.id.tv_print_set, "field 'tvPrintSet'", TextView.class);
    target.tvCzRule = Utils.findRequiredViewAsType(source, R.id.tv_cz_rule, "field 'tvCzRule'", TextView.class);
    target.tvCzTypeNumber = Utils.findRequiredViewAsType(source, R.id.tv_cz_type_number, "field 'tvCzTypeNumber'", TextView.class);
    target.tvCzType = Utils.findRequiredViewAsType(source, R.id.tv_cz_type, "field 'tvCzType'", TextView.class);
    target.cbFirstRule = Utils.findRequiredViewAsType(source, R.id.cb_first_rule, "field 'cbFirstRule'", CheckBox.class);
    target.cbSeconedRule = Utils.findRequiredViewAsType(source, R.id.cb_seconed_rule, "field 'cbSeconedRule'", CheckBox.class);
    target.cbThirdRule = Utils.findRequiredViewAsType(source, R.id.cb_third_rule, "field 'cbThirdRule'", CheckBox.class);
    target.tvAutoPeriodValue = Utils.findRequiredViewAsType(source, R.id.tv_auto_period_value, "field 'tvAutoPeriodValue'", TextView.class);
    target.cbCzAward = Utils.findRequiredViewAsType(source, R.id.cb_cz_award, "field 'cbCzAward'", CheckBox.class);
    // rlConfirm, rlCzRule and rlCzType are stored as plain View without castView, so any widget
    // type with these ids is accepted.
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = view;
    rlConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlCzAward is only stored and gets no listener, so unbind clears its field but has nothing to
    // detach.
    target.rlCzAward = Utils.findRequiredView(source, R.id.rl_cz_award, "field 'rlCzAward'");
    view = Utils.findRequiredView(source, R.id.rl_cz_rule, "field 'rlCzRule' and method 'onViewClicked'");
    target.rlCzRule = view;
    rlCzRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cz_type, "field 'rlCzType' and method 'onViewClicked'");
    target.rlCzType = view;
    rlCzTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // Back, print set and rl_peroid_4 are bound for clicks only. Their lookup labels mention just
    // the method, and afterwards these views are reachable only through the ClickView fields here.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_print_set, "method 'onViewClicked'");
    rlPrintSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_peroid_4, "method 'onViewClicked'");
    rlPeroid4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target before clearing the field, so the field is null before any view is touched and
    // a second call hits the IllegalStateException instead of running on cleared references.
    LogReadRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field assigned in the constructor so the activity no longer references
    // its views after unbinding.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvFirstScoreB = null;
    target.tvFirstScoreInfo = null;
    target.tvSeconedAScore = null;
    target.tvSeconedBScore = null;
    target.tvSeconedScoreInfo = null;
    target.tvThirdScoreInfo = null;
    target.tvFourthScoreInfo = null;
    target.tvThirdScoreA = null;
    target.tvThirdScoreB = null;
    target.tvFourthScoreB = null;
    target.tvPrintSet = null;
    target.tvCzRule = null;
    target.tvCzTypeNumber = null;
    target.tvCzType = null;
    target.cbFirstRule = null;
    target.cbSeconedRule = null;
    target.cbThirdRule = null;
    target.tvAutoPeriodValue = null;
    target.cbCzAward = null;
    target.rlConfirm = null;
    target.rlCzAward = null;
    target.rlCzRule = null;
    target.rlCzType = null;
    target.nsv = null;

    // Removes each listener before dropping the reference. The anonymous listeners capture the
    // activity, so a view still alive elsewhere would otherwise keep the activity reachable.
    tvFirstScoreBClickView.setOnClickListener(null);
    tvFirstScoreBClickView = null;
    tvSeconedAScoreClickView.setOnClickListener(null);
    tvSeconedAScoreClickView = null;
    tvSeconedBScoreClickView.setOnClickListener(null);
    tvSeconedBScoreClickView = null;
    tvThirdScoreAClickView.setOnClickListener(null);
    tvThirdScoreAClickView = null;
    tvThirdScoreBClickView.setOnClickListener(null);
    tvThirdScoreBClickView = null;
    tvFourthScoreBClickView.setOnClickListener(null);
    tvFourthScoreBClickView = null;
    rlConfirmClickView.setOnClickListener(null);
    rlConfirmClickView = null;
    rlCzRuleClickView.setOnClickListener(null);
    rlCzRuleClickView = null;
    rlCzTypeClickView.setOnClickListener(null);
    rlCzTypeClickView = null;
    msgActionBarBoxBackClickView.setOnClickListener(null);
    msgActionBarBoxBackClickView = null;
    rlPrintSetClickView.setOnClickListener(null);
    rlPrintSetClickView = null;
    rlPeroid4ClickView.setOnClickListener(null);
    rlPeroid4ClickView = null;
  }
}
