/*
 * Wires the two Butter Knife–annotated views of HelpCenterActivity: bind looks up the grid and the
 * list by id in source, casts them and stores them in the target's fields, and unbind clears both
 * fields again.
 */
package com.mivara.app.a.help;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error Butter Knife raises when the required
    // view is not found in the layout.
    view = finder.findRequiredView(source, R.id.helpcenterGrid, "field 'helpcenterGrid'");
    target.helpcenterGrid = finder.castView(view, R.id.helpcenterGrid, "field 'helpcenterGrid'");
    view = finder.findRequiredView(source, R.id.pohelpLstView, "field 'pohelpLstView'");
    target.pohelpLstView = finder.castView(view, R.id.pohelpLstView, "field 'pohelpLstView'");
  }

  @Override public void unbind(T target) {
    target.helpcenterGrid = null;
    target.pohelpLstView = null;
  }
}
