/*
 * Binds the single annotated field msgActionBarOrder from a view tree and clears it on unbind. The
 * one-argument constructor searches the activity's decor view. A second unbind throws
 * IllegalStateException because the first call sets target to null.
 */
package com.mivara.app.account_mng.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.msgActionBarOrder = Utils.findRequiredViewAsType(source, R.id.msgActionBarOrder, "field 'msgActionBarOrder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgActionBarOrder = null;
  }
}
