/*
 * Binds VoucherHomeActivity's title label and bar, an add icon, a manager action-bar view, a
 * divider view, a TabLayout and a NoScrollerViewpager. It routes clicks on the back box, the add
 * icon and the manager view to one onViewClicked method. ivAdd and rlMng are the same views that
 * receive the second and third listeners. unbind nulls the seven fields, then clears those
 * listeners through references kept here. A second unbind throws.
 */
package com.mivara.app.vip_voucher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

/**
 * View binding for VoucherHomeActivity: looks up its bound views and wires its click handlers.
 */
public class VoucherHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind relies on this to detect a repeated call.
   */
  private VoucherHomeActivity target;

  /**
   * Kept so unbind can reach each click view and remove its listener, whether or not the activity
   * also holds it in a field.
   */
  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewiv_add_onViewClicked;
  private View viewmanagerActionBarText_onViewClicked;

  /**
   * Searches the whole window, so the activity's content must be set before this constructor runs.
   */
  public VoucherHomeActivity_ViewBinding(VoucherHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherHomeActivity_ViewBinding(final VoucherHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // rlMng and lineVoucher are untyped lookups, so any view class works for those two ids.
    target.rlMng = Utils.findRequiredView(source, R.id.managerActionBarText, "field 'rlMng'");
    target.lineVoucher = Utils.findRequiredView(source, R.id.line_voucher, "field 'lineVoucher'");
    target.tabVoucher = Utils.findRequiredViewAsType(source, R.id.tab_voucher, "field 'tabVoucher'", TabLayout.class);
    // Must be a NoScrollerViewpager exactly as named, or the cast check in this lookup throws.
    target.vpVoucher = Utils.findRequiredViewAsType(source, R.id.vp_voucher, "field 'vpVoucher'", NoScrollerViewpager.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    // Repeated taps are debounced before doClick. All three sources then reach one handler that
    // distinguishes them only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same id as the ivAdd field, so the add icon is looked up twice: once for the field and once
    // for its listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewiv_add_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same view as rlMng. Because it is untyped, any clickable view with this id can serve as the
    // manager button.
    view = Utils.findRequiredView(source, R.id.managerActionBarText, "method 'onViewClicked'");
    viewmanagerActionBarText_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherHomeActivity target = this.target;
    // A second unbind fails here, because the first already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.ivAdd = null;
    target.rlMng = null;
    target.lineVoucher = null;
    target.tabVoucher = null;
    target.vpVoucher = null;
    // Each listener is removed before its reference is dropped, so no click can reach the activity
    // after unbind.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewiv_add_onViewClicked.setOnClickListener(null);
    viewiv_add_onViewClicked = null;
    viewmanagerActionBarText_onViewClicked.setOnClickListener(null);
    viewmanagerActionBarText_onViewClicked = null;
  }
}
