/*
 * Fills HelpContentActivity's help_content and rlNoData fields from a root view by id. It throws
 * if either view is missing or the list view is not a ListView. unbind clears both fields and may
 * run only once; a second call throws.
 */
package com.mivara.app.help_center.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class HelpContentActivity_ViewBinding implements Unbinder {
  private HelpContentActivity target;

  @UiThread
  public HelpContentActivity_ViewBinding(HelpContentActivity target) {
    // When only the activity is given, the window's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpContentActivity_ViewBinding(HelpContentActivity target, View source) {
    this.target = target;

    target.help_content = Utils.findRequiredViewAsType(source, R.id.help_content, "field 'help_content'", ListView.class);
    target.rlNoData = Utils.findRequiredView(source, R.id.rl_nodate, "field 'rlNoData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.help_content = null;
    target.rlNoData = null;
  }
}
