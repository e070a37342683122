/*
 * Connects the password screen's views to the activity under the ButterKnife Unbinder contract.
 * The constructor fills the title, serial and password view fields and attaches a debounced click
 * listener to the back view that calls onViewClicked. unbind nulls those fields, removes the
 * listener and clears the target, and it can succeed only once.
 */
package com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class DevicePasswordActivity_ViewBinding implements Unbinder {
  private DevicePasswordActivity target;

  private View view2131299433;

  public DevicePasswordActivity_ViewBinding(DevicePasswordActivity target) {
    // With no explicit root, the activity's decor view is searched for every required id.
    this(target, target.getWindow().getDecorView());
  }

  public DevicePasswordActivity_ViewBinding(final DevicePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvDevicePassword = Utils.findRequiredViewAsType(source, R.id.tv_device_password, "field 'tvDevicePassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onViewClicked'");
    view2131299433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DevicePasswordActivity target = this.target;
    if (target == null) {
      // A second unbind call fails here because target was cleared by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvDeviceNumber = null;
    target.tvDevicePassword = null;

    view2131299433.setOnClickListener(null);
    view2131299433 = null;
  }
}
