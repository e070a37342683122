/*
 * Binds eight view fields of GrowthLogHomeActivity and routes taps on the back box and on bg_close
 * to its onViewClicked(View). unbind nulls the fields and detaches both listeners. Each lookup
 * uses Butter Knife's required-view helpers, so a missing id or a wrong view class makes the
 * constructor throw.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

/**
 * View binding for GrowthLogHomeActivity: looks up its bound views and wires its click handlers.
 */
public class GrowthLogHomeActivity_ViewBinding implements Unbinder {
  private GrowthLogHomeActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can take its listener off.
   */
  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewbg_close_onViewClicked;

  public GrowthLogHomeActivity_ViewBinding(GrowthLogHomeActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GrowthLogHomeActivity_ViewBinding(final GrowthLogHomeActivity target, View source) {
    this.target = target;

    View view;
    // bg_close is looked up twice, once for the bgClose field and again below as a click source;
    // both lookups return the same view.
    target.bgClose = Utils.findRequiredView(source, R.id.bg_close, "field 'bgClose'");
    // bgClose, ivAdd and line are bound as plain View with no cast, so any View subclass in the
    // layout is accepted.
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ExpandableSelector.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tabLog = Utils.findRequiredViewAsType(source, R.id.tab_log, "field 'tabLog'", TabLayout.class);
    target.vpLog = Utils.findRequiredViewAsType(source, R.id.vp_log, "field 'vpLog'", NoScrollerViewpager.class);
    // This id comes from the com.heiko.scan R class, not the app's, so the view must carry that
    // library's id.
    target.line = Utils.findRequiredView(source, com.heiko.scan.R.id.line, "field 'line'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    // Both listeners pass the tapped view to the same onViewClicked(View), which must tell the
    // back box and bg_close apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_close, "method 'onViewClicked'");
    viewbg_close_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrowthLogHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgClose = null;
    target.ivAdd = null;
    target.ivExpand = null;
    target.tvTitle = null;
    target.tabLog = null;
    target.vpLog = null;
    target.line = null;
    target.rlTitle = null;
    // Listeners are removed before the references are dropped, so neither view keeps a listener
    // that captures the activity.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewbg_close_onViewClicked.setOnClickListener(null);
    viewbg_close_onViewClicked = null;
  }
}
