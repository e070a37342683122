/*
 * When binding, finds the required WebView by its id and stores it in HelpImageTextActivity's
 * html_tv field; on unbind, releases that reference by setting the field to null.
 */
package com.mivara.app.a.help;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class HelpImageTextActivity$$ViewBinder<T extends com.mivara.app.a.help.HelpImageTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.html_tv, "field 'html_tv'");
    target.html_tv = finder.castView(view, R.id.html_tv, "field 'html_tv'");
  }

  @Override public void unbind(T target) {
    target.html_tv = null;
  }
}
