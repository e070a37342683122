/*
 * Copies views from a layout into the fields of a ChoseTimeActivity by resource id, and clears
 * them again on unbind. The constructor finds each view under a root, checks its type and stores
 * it on the target. unbind nulls every field it set and drops the target, so a second unbind call
 * fails.
 */
package com.mivara.app.part_oa.oa_checker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ChoseTimeActivity_ViewBinding implements Unbinder {
  private ChoseTimeActivity target;

  public ChoseTimeActivity_ViewBinding(ChoseTimeActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseTimeActivity_ViewBinding(ChoseTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the given class,
    // and the field name goes into the message.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    target.msgActionBarTextPlus = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.msgActionBarTextPlus, "field 'msgActionBarTextPlus'", TextView.class);
    target.msgActionBarText = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.msgActionBarText, "field 'msgActionBarText'", RelativeLayout.class);
    target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoseTimeActivity target = this.target;
    // A null target marks a binding that is already released. Clearing it before the fields makes
    // unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvCommit = null;
    target.llCommit = null;
    target.msgActionBarLabTitle = null;
    target.msgActionBarTextPlus = null;
    target.msgActionBarText = null;
    target.msgActionBarBoxBack = null;
  }
}
