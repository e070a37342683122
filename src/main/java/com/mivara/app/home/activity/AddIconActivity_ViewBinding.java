/*
 * Binds an AddIconActivity's title bar, back button and icon list to its fields. Clicks on both
 * the back button and the commit area go to the activity's onViewClicked with the clicked view as
 * argument. Binding happens in the constructor; unbind nulls the four fields, detaches both
 * listeners and throws if called twice.
 */
package com.mivara.app.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * View binding for AddIconActivity (ButterKnife 10 form): looks up the annotated views and wires the clicks.
 */
public class AddIconActivity_ViewBinding implements Unbinder {
  private AddIconActivity target;

  private View viewmsgActionBarBoxBack;

  private View viewll_commit;

  /**
   * Uses the window's decor view as the root, so it works only after the activity's content view
   * has been set.
   */
  public AddIconActivity_ViewBinding(AddIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddIconActivity_ViewBinding(final AddIconActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    viewmsgActionBarBoxBack = view;
    // Both listeners pass the clicked view p0, which is how the one shared handler receives either
    // source; repeated quick clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclIcon = Utils.findRequiredViewAsType(source, R.id.rcl_icon, "field 'rclIcon'", RecyclerView.class);
    // The commit area is looked up only for its click; no activity field receives it, so unbind
    // clears just this holder.
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    viewll_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.msgActionBarBoxBack = null;
    target.rclIcon = null;
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewll_commit.setOnClickListener(null);
    viewll_commit = null;
  }
}
