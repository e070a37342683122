/*
 * Fills MoneyDeductionHomeFragment's tab and pager fields from the inflated layout by id when
 * constructed, and sets them back to null in unbind.
 */
package com.mivara.app.vip_voucher.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class MoneyDeductionHomeFragment_ViewBinding implements Unbinder {
  private MoneyDeductionHomeFragment target;

  public MoneyDeductionHomeFragment_ViewBinding(MoneyDeductionHomeFragment target, View source) {
    this.target = target;

    target.tabIntorduct = Utils.findRequiredViewAsType(source, R.id.tab_money, "field 'tabIntorduct'", TabLayout.class);
    target.vpIntroduct = Utils.findRequiredViewAsType(source, R.id.vp_money, "field 'vpIntroduct'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoneyDeductionHomeFragment target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIntorduct = null;
    target.vpIntroduct = null;
  }
}
