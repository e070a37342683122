/*
 * Binds the title bar, root layout and arrow image of ScanCodeLoginActivity by id with Butter
 * Knife. Clicks on back, login and cancel go to its one onViewClicked handler, which branches on
 * view id. The three clicked views are kept only so that unbind can remove their listeners, and
 * unbind may be called once.
 */
package com.mivara.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ScanCodeLoginActivity_ViewBinding implements Unbinder {
  private ScanCodeLoginActivity target;

  private View msgActionBarBoxBackView;

  private View tvLoginView;

  private View tvCancelView;

  public ScanCodeLoginActivity_ViewBinding(ScanCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeLoginActivity_ViewBinding(final ScanCodeLoginActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time, naming the field in the message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.itemTaskImg = Utils.findRequiredViewAsType(source, R.id.itemTaskImg, "field 'itemTaskImg'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    // Debounced listeners ignore a second click before the next main-thread frame, which keeps a
    // double tap on login from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rlRoot = null;
    target.itemTaskImg = null;

    // Removing the listeners lets the views drop their reference to the activity through the
    // handlers.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
