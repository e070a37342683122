/*
 * Binds the pager and tab strip of JkTaskHomeActivity to its fields by view id, and clears those
 * fields on unbind.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class JkTaskHomeActivity_ViewBinding implements Unbinder {
  private JkTaskHomeActivity target;

  public JkTaskHomeActivity_ViewBinding(JkTaskHomeActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public JkTaskHomeActivity_ViewBinding(JkTaskHomeActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", ViewPagerNoScroller.class);
    target.tabTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabTask'", TabLayout.class);
  }

  @Override
  public void unbind() {
    JkTaskHomeActivity target = this.target;
    // A second call throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTask = null;
    target.tabTask = null;
  }
}
