/*
 * Links ScoreInfoActivity's pohelpLstView field to the view with that id, looked up in the
 * window's decor view or in a given root, and clears the field again on unbind.
 */
package com.mivara.app.yiqi.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ScoreInfoActivity_ViewBinding implements Unbinder {
  private ScoreInfoActivity target;

  public ScoreInfoActivity_ViewBinding(ScoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreInfoActivity_ViewBinding(ScoreInfoActivity target, View source) {
    this.target = target;

    target.pohelpLstView = Utils.findRequiredViewAsType(source, R.id.pohelpLstView, "field 'pohelpLstView'", ListView.class);
  }

  @Override
  public void unbind() {
    ScoreInfoActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pohelpLstView = null;
  }
}
