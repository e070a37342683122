/*
 * Connects SelMapActivity's annotated fields and its onClick handler to views in its layout. The
 * constructor looks up each view by id and assigns it, stopping with an exception when a required
 * view is missing or has the wrong type; the two clickable views forward to target.onClick through
 * a listener that drops rapid repeat clicks. unbind reverses this, nulling the fields and removing
 * both listeners, and may be called only once.
 */
package com.mivara.app.yiqi.dhcam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.tools.ReusableWebView;
import com.ralledor.app.R;

public class SelMapActivity_ViewBinding implements Unbinder {
  private SelMapActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090f03;

  private View view7f0909cf;

  public SelMapActivity_ViewBinding(SelMapActivity target) {
    // Without an explicit root, views are searched in the activity's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelMapActivity_ViewBinding(final SelMapActivity target, View source) {
    this.target = target;

    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.mMapWebView = Utils.findRequiredViewAsType(source, com.hyphenate.easeui.R.id.map_webview, "field 'mMapWebView'", ReusableWebView.class);
    View view;
    // tv_platform is both stored in a field and given a click listener, so it is fetched untyped
    // first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform' and method 'onClick'");
    target.tvPlatform = Utils.castView(view, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    view7f090f03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onClick'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    view7f0909cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", ImageView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
  }

  @Override
  public void unbind() {
    SelMapActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.mMapWebView = null;
    target.tvPlatform = null;
    target.msgActionBarLabTitle = null;
    target.rlScan = null;
    target.rlRoot = null;
    target.selectView = null;
    target.inputText = null;
    target.lvAddress = null;

    // Removing the listeners drops their references to the activity.
    view7f090f03.setOnClickListener(null);
    view7f090f03 = null;
    view7f0909cf.setOnClickListener(null);
    view7f0909cf = null;
  }
}
