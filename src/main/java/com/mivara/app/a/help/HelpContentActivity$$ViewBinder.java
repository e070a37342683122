/*
 * Binds HelpContentActivity's one required list view to its help_content field on bind, failing
 * through the finder if the view is missing, and sets the field back to null on unbind.
 */
package com.mivara.app.a.help;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class HelpContentActivity$$ViewBinder<T extends com.mivara.app.a.help.HelpContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_content, "field 'help_content'");
    target.help_content = finder.castView(view, R.id.help_content, "field 'help_content'");
  }

  @Override public void unbind(T target) {
    target.help_content = null;
  }
}
