/*
 * Binds AssessRewardActivity's three annotated views and its submit click to the inflated layout,
 * and releases them again in unbind.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class AssessRewardActivity_ViewBinding implements Unbinder {
  private AssessRewardActivity target;

  private View evChoBtnSubmitView;

  public AssessRewardActivity_ViewBinding(AssessRewardActivity target) {
    // For an activity, the search root is its window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public AssessRewardActivity_ViewBinding(final AssessRewardActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // string names the field in that error.
    target.rclBaseWages = Utils.findRequiredViewAsType(source, R.id.rcl_base_wages, "field 'rclBaseWages'", RecyclerView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    evChoBtnSubmitView = Utils.findRequiredView(source, R.id.evChoBtnSubmit, "method 'onViewClicked'");
    // A DebouncingOnClickListener drops clicks that arrive too quickly after another, so a double
    // tap does not submit twice.
    evChoBtnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AssessRewardActivity target = this.target;
    // A second unbind fails fast instead of nulling fields again, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclBaseWages = null;
    target.llCommit = null;
    target.rlNodate = null;

    evChoBtnSubmitView.setOnClickListener(null);
    evChoBtnSubmitView = null;
  }
}
