/*
 * Fills the activity's three view fields and attaches click listeners to btn_open, the back box
 * and hot_line, each forwarding to onViewClicked. Each listener is a DebouncingOnClickListener,
 * which drops clicks that arrive while one is still being handled, so a fast double tap fires
 * once. The clicked views are kept in fields so unbind can remove their listeners. unbind nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.mivara.app.account_mng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class EnterpriseFirstInActivity_ViewBinding implements Unbinder {
  private EnterpriseFirstInActivity target;

  private View backView;

  private View btnOpenView;

  private View hotLineView;

  public EnterpriseFirstInActivity_ViewBinding(EnterpriseFirstInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseFirstInActivity_ViewBinding(final EnterpriseFirstInActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // btn_open is looked up once and serves both the btnOpen field and its listener; castView
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back box and hot_line have no activity fields, only listeners, so backView and
    // hotLineView are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_line, "method 'onViewClicked'");
    hotLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseFirstInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.btnOpen = null;

    // Clearing each listener drops the anonymous class's reference to target, so these views no
    // longer hold the activity.
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    backView.setOnClickListener(null);
    backView = null;
    hotLineView.setOnClickListener(null);
    hotLineView = null;
  }
}
