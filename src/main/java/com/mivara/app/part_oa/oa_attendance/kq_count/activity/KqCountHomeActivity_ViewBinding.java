/*
 * Looks up the activity's three annotated views, assigns them to its fields, and clears them on
 * unbind.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class KqCountHomeActivity_ViewBinding implements Unbinder {
  private KqCountHomeActivity target;

  public KqCountHomeActivity_ViewBinding(KqCountHomeActivity target) {
    // Binding against the decor view searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public KqCountHomeActivity_ViewBinding(KqCountHomeActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the field in the message, when no view
    // with the id is found.
    target.vpKq = Utils.findRequiredViewAsType(source, R.id.vp_kq, "field 'vpKq'", ViewPager.class);
    // This id comes from com.heiko.scan.R, while the other views use com.ralledor.app.R.
    target.line = Utils.findRequiredView(source, com.heiko.scan.R.id.line, "field 'line'");
    target.tabKq = Utils.findRequiredViewAsType(source, R.id.tab_kq, "field 'tabKq'", TabLayout.class);
  }

  @Override
  public void unbind() {
    KqCountHomeActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpKq = null;
    target.line = null;
    target.tabKq = null;
  }
}
