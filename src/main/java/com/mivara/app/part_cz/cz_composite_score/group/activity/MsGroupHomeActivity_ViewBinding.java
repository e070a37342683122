/*
 * Binds the pager and tab views of MsGroupHomeActivity to its fields by looking each one up by id
 * under a root view, and clears both fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class MsGroupHomeActivity_ViewBinding implements Unbinder {
    private MsGroupHomeActivity target;

    public MsGroupHomeActivity_ViewBinding(MsGroupHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsGroupHomeActivity_ViewBinding(MsGroupHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class, so the layout must contain both views.
        target.vpGroup = Utils.findRequiredViewAsType(source, R.id.vp_group, "field 'vpGroup'", ViewPagerNoScroller.class);
        target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MsGroupHomeActivity target = this.target;
        // Unbind works once; a second call throws because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGroup = null;
        target.tabGroup = null;
    }
}
