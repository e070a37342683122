/*
 * Binds the views of CustomerAllotMngActivity's layout to the activity's fields. Taps on the allot
 * row, the back box and the receive row go to onViewClicked through debouncing listeners. unbind
 * clears the activity's fields and removes those three listeners, and it can succeed only once.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class CustomerAllotMngActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind relies on that to refuse a second call.
   */
  private CustomerAllotMngActivity target;

  private View view2131298490;

  private View view2131297924;

  private View view2131298746;

  public CustomerAllotMngActivity_ViewBinding(CustomerAllotMngActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerAllotMngActivity_ViewBinding(final CustomerAllotMngActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tvAllotNumber = Utils.findRequiredViewAsType(source, R.id.tv_allot_number, "field 'tvAllotNumber'", TextView.class);
    target.rclAllotPower = Utils.findRequiredViewAsType(source, R.id.rcl_allot_power, "field 'rclAllotPower'", RecyclerView.class);
    target.tvReceivePower = Utils.findRequiredViewAsType(source, R.id.tv_receive_power, "field 'tvReceivePower'", TextView.class);
    target.rclReceivePower = Utils.findRequiredViewAsType(source, R.id.rcl_receive_power, "field 'rclReceivePower'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rlAllotPower is both a field and a click source, so it is found once and then type-checked
    // with castView.
    view = Utils.findRequiredView(source, R.id.rl_allot_power, "field 'rlAllotPower' and method 'onViewClicked'");
    target.rlAllotPower = Utils.castView(view, R.id.rl_allot_power, "field 'rlAllotPower'", RelativeLayout.class);
    view2131298490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is done here because tvAllotWaring is declared as a plain View.
    target.tvAllotWaring = Utils.findRequiredView(source, R.id.tv_allot_warning, "field 'tvAllotWaring'");
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The receive row has no field of its own; it is bound only so its taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_receive_power, "method 'onViewClicked'");
    view2131298746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerAllotMngActivity target = this.target;
    // A second unbind throws rather than nulling fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAllotNumber = null;
    target.rclAllotPower = null;
    target.tvReceivePower = null;
    target.rclReceivePower = null;
    target.rlTitle = null;
    target.rlAllotPower = null;
    target.tvAllotWaring = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131298490.setOnClickListener(null);
    view2131298490 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131298746.setOnClickListener(null);
    view2131298746 = null;
  }
}
