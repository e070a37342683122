/*
 * Connects the three view fields of ProductionMemoActivity to their views by id and clears them
 * again on unbind.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ProductionMemoActivity_ViewBinding implements Unbinder {
  private ProductionMemoActivity target;

  public ProductionMemoActivity_ViewBinding(ProductionMemoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProductionMemoActivity_ViewBinding(ProductionMemoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.img_memo = Utils.findRequiredViewAsType(source, R.id.img_memo, "field 'img_memo'", ImageView.class);
    target.rwAudtPullLstView = Utils.findRequiredViewAsType(source, R.id.rwAudtPullLstView, "field 'rwAudtPullLstView'", ListView.class);
    target.rela_noproduction = Utils.findRequiredViewAsType(source, R.id.rela_noproduction, "field 'rela_noproduction'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductionMemoActivity target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_memo = null;
    target.rwAudtPullLstView = null;
    target.rela_noproduction = null;
  }
}
