/*
 * Connects the success screen's views to the activity under the ButterKnife Unbinder contract. The
 * constructor looks up the title view and attaches debounced click listeners to the back and send
 * views; both listeners forward the clicked view to onViewClicked. The two clickable views are
 * kept in fields so that unbind can detach their listeners. unbind clears the target's field, the
 * listeners and the target reference, and it can succeed only once.
 */
package com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class BindDeviceSuccessActivity_ViewBinding implements Unbinder {
  private BindDeviceSuccessActivity target;

  private View view2131299433;

  private View view2131296457;

  public BindDeviceSuccessActivity_ViewBinding(BindDeviceSuccessActivity target) {
    // With no explicit root, the activity's decor view is searched, so every required id must
    // exist in the inflated layout or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public BindDeviceSuccessActivity_ViewBinding(final BindDeviceSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onViewClicked'");
    // The view is stored so unbind can remove its listener later.
    view2131299433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sent, "method 'onViewClicked'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindDeviceSuccessActivity target = this.target;
    if (target == null) {
      // A second unbind fails here because the first call set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so any unbind attempted after this point also throws, even if a
    // later step fails.
    this.target = null;

    target.tvTitle = null;

    view2131299433.setOnClickListener(null);
    view2131299433 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
