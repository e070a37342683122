/*
 * ButterKnife binding for EnterpriseHtmlActivity. It finds R.id.webview under the decor view and
 * assigns it to bridgeWebView, and unbind clears that field.
 */
package com.mivara.app.account_mng.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralledor.app.R;

public class EnterpriseHtmlActivity_ViewBinding implements Unbinder {
  private EnterpriseHtmlActivity target;

  @UiThread
  public EnterpriseHtmlActivity_ViewBinding(EnterpriseHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseHtmlActivity_ViewBinding(EnterpriseHtmlActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.webview or that view is not a BridgeWebView, so a layout
    // mismatch fails right at bind time.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'bridgeWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseHtmlActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
  }
}
