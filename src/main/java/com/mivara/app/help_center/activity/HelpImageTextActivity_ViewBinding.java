/*
 * ButterKnife binding for HelpImageTextActivity: the constructors look up html_tv in the given
 * view, or in the window's decor view by default, and unbind sets it back to null.
 */
package com.mivara.app.help_center.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralledor.app.R;

public class HelpImageTextActivity_ViewBinding implements Unbinder {
  private HelpImageTextActivity target;

  public HelpImageTextActivity_ViewBinding(HelpImageTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpImageTextActivity_ViewBinding(HelpImageTextActivity target, View source) {
    this.target = target;

    target.html_tv = Utils.findRequiredViewAsType(source, R.id.html_tv, "field 'html_tv'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    HelpImageTextActivity target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.html_tv = null;
  }
}
