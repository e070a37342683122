/*
 * Looks up the five view fields of ScoreStaticHomeActivity from its window and sends back-button
 * clicks, through a debouncing listener, to the activity's onViewClicked. unbind clears those
 * fields and removes the listener, and it throws if called a second time.
 */
package com.mivara.app.part_score.score_static.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class ScoreStaticHomeActivity_ViewBinding implements Unbinder {
    private ScoreStaticHomeActivity target;

    /**
     * The only reference to the back view, kept so unbind can remove its listener.
     */
    private View view7f090684;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public ScoreStaticHomeActivity_ViewBinding(ScoreStaticHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreStaticHomeActivity_ViewBinding(final ScoreStaticHomeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.vpStatic = Utils.findRequiredViewAsType(source, R.id.vp_static, "field 'vpStatic'", ViewPagerNoScroller.class);
        target.tabStatic = Utils.findRequiredViewAsType(source, R.id.tab_static, "field 'tabStatic'", TabLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.moreView = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxMore, "field 'moreView'", RelativeLayout.class);
        // The back view is bound to the click method only, so no activity field is written.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScoreStaticHomeActivity target = this.target;
        // Because target is nulled on the first call, a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vpStatic = null;
        target.tabStatic = null;
        target.rlTitle = null;
        target.moreView = null;

        // Detaching the listener drops its hold on the activity.
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
    }
}
