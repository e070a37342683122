/*
 * Looks up the views of an AllotTestScoreActivity layout, stores them in the activity's fields,
 * and sends clicks on three of them to the activity's onViewClicked method. The constructors do
 * all of the binding, and unbind reverses it. Either constructor can be used: one takes an
 * explicit root view, the other searches the activity's window. After unbind the activity no
 * longer holds these views, and the three views no longer hold listeners that point back at the
 * activity.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class AllotTestScoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  private AllotTestScoreActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the two fields
   * below.
   */
  private View view7f0905b3;

  private View view7f090684;

  private View view7f090924;

  public AllotTestScoreActivity_ViewBinding(AllotTestScoreActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AllotTestScoreActivity_ViewBinding(final AllotTestScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class, so renaming an id in the layout breaks binding here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rbHint = Utils.findRequiredViewAsType(source, R.id.rb_hint, "field 'rbHint'", RadioButton.class);
    target.rbPrint = Utils.findRequiredViewAsType(source, R.id.rb_print, "field 'rbPrint'", RadioButton.class);
    target.rgPrint = Utils.findRequiredViewAsType(source, R.id.rg_print, "field 'rgPrint'", RadioGroup.class);
    target.rclExamScore = Utils.findRequiredViewAsType(source, R.id.rcl_exam_score, "field 'rclExamScore'", RecyclerView.class);
    target.tvSubSocre = Utils.findRequiredViewAsType(source, R.id.tv_sub_socre, "field 'tvSubSocre'", TextView.class);
    target.tvAddScore = Utils.findRequiredViewAsType(source, R.id.rb_add_score, "field 'tvAddScore'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_deduct_total, "field 'tvDeductTotal'", TextView.class);
    target.tvAwardTotal = Utils.findRequiredViewAsType(source, R.id.tv_award_total, "field 'tvAwardTotal'", TextView.class);
    target.tvOpeartName = Utils.findRequiredViewAsType(source, R.id.tv_opeart_name, "field 'tvOpeartName'", TextView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvJkClass = Utils.findRequiredViewAsType(source, R.id.tv_jk_class, "field 'tvJkClass'", TextView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.tvBarchName = Utils.findRequiredViewAsType(source, R.id.tv_barch_name, "field 'tvBarchName'", TextView.class);
    // The commit view is both a field and a click target, so it is looked up once and the same
    // view is cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    view7f0905b3 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.lineMember = Utils.findRequiredView(source, R.id.line_member, "field 'lineMember'");
    target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rl_print, "field 'rlPrint'", RelativeLayout.class);
    target.linePrint = Utils.findRequiredView(source, R.id.line_print, "field 'linePrint'");
    // The back view gets only a click listener and no field; the activity tells it apart from the
    // other targets by its id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the back view, this one is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.rl_exam, "method 'onViewClicked'");
    view7f090924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllotTestScoreActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a call that fails partway still counts as unbound.
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.rbHint = null;
    target.rbPrint = null;
    target.rgPrint = null;
    target.rclExamScore = null;
    target.tvSubSocre = null;
    target.tvAddScore = null;
    target.tvNumber = null;
    target.tvDeductTotal = null;
    target.tvAwardTotal = null;
    target.tvOpeartName = null;
    target.tvExamName = null;
    target.tvStandard = null;
    target.tvJkClass = null;
    target.tvEvent = null;
    target.tvBarchName = null;
    target.llCommit = null;
    target.lineMember = null;
    target.rlPrint = null;
    target.linePrint = null;

    // Removing each listener stops the views from keeping the anonymous listener, and through it
    // the activity, reachable after unbind.
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
    view7f090924.setOnClickListener(null);
    view7f090924 = null;
  }
}
