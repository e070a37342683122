/*
 * Binds BaseWagesSettingActivity's list and commit views and its submit click to the layout, and
 * releases them in unbind.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class BaseWagesSettingActivity_ViewBinding implements Unbinder {
  private BaseWagesSettingActivity target;

  private View evChoBtnSubmitView;

  public BaseWagesSettingActivity_ViewBinding(BaseWagesSettingActivity target) {
    // Uses the activity's decor view as the search root, so this needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWagesSettingActivity_ViewBinding(final BaseWagesSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type, naming the field in the message.
    target.rclBaseWages = Utils.findRequiredViewAsType(source, R.id.rcl_base_wages, "field 'rclBaseWages'", RecyclerView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    evChoBtnSubmitView = Utils.findRequiredView(source, R.id.evChoBtnSubmit, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that come too soon after another.
    evChoBtnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseWagesSettingActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclBaseWages = null;
    target.llCommit = null;

    evChoBtnSubmitView.setOnClickListener(null);
    evChoBtnSubmitView = null;
  }
}
