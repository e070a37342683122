/*
 * Connects the activity's fields and click handling to its layout. The two-argument constructor
 * finds each required view in source by id and stores it in the matching field. For the five
 * clickable views (confirm, previous, next, submit-and-next, back) it attaches a listener that
 * forwards to onViewClicked. Those five views are kept so unbind can detach their listeners.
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

public class EmployeeTestDetailActivity_ViewBinding implements Unbinder {
  private EmployeeTestDetailActivity target;

  private View confirmBtnView;
  private View problemAboveView;
  private View problemNextView;
  private View nextCommitView;
  private View backView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public EmployeeTestDetailActivity_ViewBinding(EmployeeTestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeTestDetailActivity_ViewBinding(final EmployeeTestDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or of another type; the description
    // string names the field in that error.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.question_rule, "field 'tvRule'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.score_linear = Utils.findRequiredViewAsType(source, R.id.score_linear, "field 'score_linear'", LinearLayout.class);
    // Looked up and cast in two steps so the same view can be both stored in the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // submits or navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_above, "field 'problem_above' and method 'onViewClicked'");
    target.problem_above = Utils.castView(view, R.id.problem_above, "field 'problem_above'", TextView.class);
    problemAboveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_next, "field 'problem_next' and method 'onViewClicked'");
    target.problem_next = Utils.castView(view, R.id.problem_next, "field 'problem_next'", TextView.class);
    problemNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llChange is used only for visibility, so it is stored as a plain View without a cast.
    target.llChange = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_commit, "field 'nextCommit' and method 'onViewClicked'");
    target.nextCommit = Utils.castView(view, R.id.next_commit, "field 'nextCommit'", TextView.class);
    nextCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The back button has no field in the activity; only its listener is set, and backView keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes any second call throw. Removing the listeners stops the views from
   * keeping a reference to the activity.
   */
  @Override
  public void unbind() {
    EmployeeTestDetailActivity target = this.target;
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

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    problemAboveView.setOnClickListener(null);
    problemAboveView = null;
    problemNextView.setOnClickListener(null);
    problemNextView = null;
    nextCommitView.setOnClickListener(null);
    nextCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
