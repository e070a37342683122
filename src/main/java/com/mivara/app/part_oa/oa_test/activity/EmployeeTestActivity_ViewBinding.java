/*
 * Finds EmployeeTestActivity's bound views in a root view and stores them in the activity's
 * fields. Clicks on five views (confirm, previous, next, submit-and-next and back) are routed to
 * the activity's onViewClicked, which matches its click-annotated id list. unbind clears the
 * fields and removes the five listeners, and it can run only once per binding.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class EmployeeTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private EmployeeTestActivity target;

  /**
   * The five view fields exist only so unbind can detach each click listener.
   */
  private View view7f0901a8;

  private View view7f090770;

  private View view7f090771;

  private View view7f0906ca;

  private View view7f090684;

  public EmployeeTestActivity_ViewBinding(EmployeeTestActivity target) {
    // Searches the whole window, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeTestActivity_ViewBinding(final EmployeeTestActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has another
    // class.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.question_rule, "field 'tvRule'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.score_linear = Utils.findRequiredViewAsType(source, R.id.score_linear, "field 'score_linear'", LinearLayout.class);
    // The confirm view serves as both a field and a click target, so one lookup provides both the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    view7f0901a8 = view;
    // Repeated taps in quick succession reach onViewClicked once, which keeps a double tap from
    // submitting an answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_above, "field 'problem_above' and method 'onViewClicked'");
    target.problem_above = Utils.castView(view, R.id.problem_above, "field 'problem_above'", TextView.class);
    view7f090770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_next, "field 'problem_next' and method 'onViewClicked'");
    target.problem_next = Utils.castView(view, R.id.problem_next, "field 'problem_next'", TextView.class);
    view7f090771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View, so the layout may use any view type for this id.
    target.llChange = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_commit, "field 'nextCommit' and method 'onViewClicked'");
    target.nextCommit = Utils.castView(view, R.id.next_commit, "field 'nextCommit'", TextView.class);
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvInfo'", TextView.class);
    // The back view is bound only for its click; onViewClicked tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeTestActivity target = this.target;
    // Calling unbind twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.recyclerView = null;
    target.tvRule = null;
    target.tvScore = null;
    target.score_linear = null;
    target.confirmBtn = null;
    target.problem_above = null;
    target.problem_next = null;
    target.llChange = null;
    target.tvTitle = null;
    target.nextCommit = null;
    target.tvAnswerResult = null;
    target.rlTitle = null;
    target.tvInfo = null;

    // Detaching the listeners lets the views stop referring to the activity once unbind has run.
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f090770.setOnClickListener(null);
    view7f090770 = null;
    view7f090771.setOnClickListener(null);
    view7f090771 = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
  }
}
