/*
 * Connects WellWagesSettingActivity's annotated fields and its submit handler to views found under
 * a root view, and clears them again in unbind.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class WellWagesSettingActivity_ViewBinding implements Unbinder {
  private WellWagesSettingActivity target;

  private View view7f090282;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public WellWagesSettingActivity_ViewBinding(WellWagesSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WellWagesSettingActivity_ViewBinding(final WellWagesSettingActivity target,
                                              View source) {
    this.target = target;

    target.rclBaseWages = Utils.findRequiredViewAsType(source, R.id.rcl_base_wages, "field 'rclBaseWages'", RecyclerView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    // Clicks on the submit view go through DebouncingOnClickListener, which ignores rapid repeat
    // clicks, before calling onViewClicked.
    view7f090282 = Utils.findRequiredView(source, R.id.evChoBtnSubmit, "method 'onViewClicked'");
    view7f090282.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WellWagesSettingActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclBaseWages = null;
    target.llCommit = null;

    // Removing the listener stops the submit view from calling into the released activity.
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
