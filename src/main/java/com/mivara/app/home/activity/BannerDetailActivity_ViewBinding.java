/*
 * Wires BannerDetailActivity's web view, title views and root layout to their layout ids with
 * Butter Knife. It sends clicks on the order, share and back bars to the activity's single
 * onViewClicked handler. The constructor fills the activity's fields and keeps the three clicked
 * views, so that unbind can later detach their listeners. unbind then empties everything and may
 * run only once.
 */
package com.mivara.app.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralledor.app.R;

public class BannerDetailActivity_ViewBinding implements Unbinder {
  private BannerDetailActivity target;

  /**
   * Held only so unbind can remove its click listener; the activity field gets the same view cast
   * to RelativeLayout.
   */
  private View msgActionBarOrderView;

  private View msgActionBarShareView;

  /**
   * The back bar is bound for clicks only; the activity gets no field for it.
   */
  private View msgActionBarBoxBackView;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * inflated content.
   */
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout change that drops one of these ids fails at bind time.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'bridgeWebView'", BridgeWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.msgActionBarOrder, "field 'msgActionBarOrder' and method 'onViewClicked'");
    target.msgActionBarOrder = Utils.castView(view, R.id.msgActionBarOrder, "field 'msgActionBarOrder'", RelativeLayout.class);
    msgActionBarOrderView = view;
    // Debouncing drops repeat clicks fired before the next main-thread frame, so one tap cannot
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlTitleWeb = Utils.findRequiredViewAsType(source, R.id.rl_title_web, "field 'rlTitleWeb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarShare, "field 'msgActionBarShare' and method 'onViewClicked'");
    target.msgActionBarShare = Utils.castView(view, R.id.msgActionBarShare, "field 'msgActionBarShare'", RelativeLayout.class);
    msgActionBarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BannerDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.tvTitle = null;
    target.msgActionBarOrder = null;
    target.rlTitle = null;
    target.rlTitleWeb = null;
    target.msgActionBarShare = null;
    target.llRoot = null;

    // Clearing the listeners stops the kept views from holding the activity through the anonymous
    // handlers after unbind.
    msgActionBarOrderView.setOnClickListener(null);
    msgActionBarOrderView = null;
    msgActionBarShareView.setOnClickListener(null);
    msgActionBarShareView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
