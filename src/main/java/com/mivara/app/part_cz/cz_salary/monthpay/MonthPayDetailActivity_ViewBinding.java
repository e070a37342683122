/*
 * Binds the pager, tab layout and touch view of MonthPayDetailActivity and routes clicks on the
 * touch view to its empty onClick through a debouncing listener. The touch view is also kept in
 * viewTouchView so that unbind can detach that listener after the activity's fields are cleared.
 */
package com.mivara.app.part_cz.cz_salary.monthpay;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class MonthPayDetailActivity_ViewBinding implements Unbinder {
  private MonthPayDetailActivity target;

  private View viewTouchView;

  public MonthPayDetailActivity_ViewBinding(MonthPayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthPayDetailActivity_ViewBinding(final MonthPayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.vpTabMonthly = Utils.findRequiredViewAsType(source, R.id.vp_tab_monthly, "field 'vpTabMonthly'", ViewPager.class);
    target.tabMonthly = Utils.findRequiredViewAsType(source, R.id.tab_monthly, "field 'tabMonthly'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.view_touch, "field 'viewTouch' and method 'onClick'");
    target.viewTouch = view;
    viewTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MonthPayDetailActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTabMonthly = null;
    target.tabMonthly = null;
    target.viewTouch = null;

    // Uses the saved reference because target.viewTouch has just been set to null.
    viewTouchView.setOnClickListener(null);
    viewTouchView = null;
  }
}
