/*
 * Connects the activity's pohelpLstView field to the layout view with the same id when bound,
 * failing if that view is missing, and sets the field back to null on unbind.
 */
package com.mivara.app.a.yiqi.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class ScoreInfoActivity$$ViewBinder<T extends ScoreInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pohelpLstView, "field 'pohelpLstView'");
    target.pohelpLstView = finder.castView(view, R.id.pohelpLstView, "field 'pohelpLstView'");
  }

  @Override public void unbind(T target) {
    target.pohelpLstView = null;
  }
}
