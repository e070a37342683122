/*
 * Fills MoneyProvideFragment's tab and pager fields from the inflated layout by id when
 * constructed, and sets them back to null in unbind.
 */
package com.mivara.app.vip_voucher.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class MoneyProvideFragment_ViewBinding implements Unbinder {
  private MoneyProvideFragment target;

  public MoneyProvideFragment_ViewBinding(MoneyProvideFragment target, View source) {
    this.target = target;

    target.tabMoney = Utils.findRequiredViewAsType(source, R.id.tab_money, "field 'tabMoney'", TabLayout.class);
    target.vpMoney = Utils.findRequiredViewAsType(source, R.id.vp_money, "field 'vpMoney'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoneyProvideFragment target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMoney = null;
    target.vpMoney = null;
  }
}
