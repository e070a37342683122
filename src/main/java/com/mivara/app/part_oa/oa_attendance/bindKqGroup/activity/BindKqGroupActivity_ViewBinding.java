/*
 * Connects the binding screen's views to the activity under the ButterKnife Unbinder contract. The
 * constructor fills the six view fields and attaches debounced click listeners to the bind, back
 * and group-row views, each of which forwards the clicked view to onViewClicked. These three views
 * are kept in fields so that unbind can detach their listeners. unbind nulls the fields, the
 * listeners and the target, and it can succeed only once.
 */
package com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class BindKqGroupActivity_ViewBinding implements Unbinder {
  private BindKqGroupActivity target;

  private View view2131299588;

  private View view2131299433;

  private View view2131297735;

  public BindKqGroupActivity_ViewBinding(BindKqGroupActivity target) {
    // With no explicit root, the activity's decor view is searched; findRequiredView throws if any
    // required id is missing from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindKqGroupActivity_ViewBinding(final BindKqGroupActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_tv_title, "field 'tvTitle'", TextView.class);
    target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", EditText.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvDeviceRegistNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_regist_number, "field 'tvDeviceRegistNumber'", TextView.class);
    target.tvKqGroup = Utils.findRequiredViewAsType(source, R.id.tv_kq_group, "field 'tvKqGroup'", TextView.class);
    // tv_bind is both a bound field and a click target, so it is looked up once, cast for the
    // field, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    view2131299588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onViewClicked'");
    view2131299433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group row has no field on the activity; it exists here only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindKqGroupActivity target = this.target;
    if (target == null) {
      // This is reached on a second unbind, because the first call has already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.etDeviceName = null;
    target.tvDeviceNumber = null;
    target.tvDeviceRegistNumber = null;
    target.tvKqGroup = null;
    target.tvBind = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    view2131299588.setOnClickListener(null);
    view2131299588 = null;
    view2131299433.setOnClickListener(null);
    view2131299433 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
  }
}
