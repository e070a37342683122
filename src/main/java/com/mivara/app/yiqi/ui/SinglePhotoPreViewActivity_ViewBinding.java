/*
 * Connects SinglePhotoPreViewActivity's mPhotoView field to the R.id.photoview view under a root
 * view, by default the window decor view, and nulls that field on unbind, which throws
 * IllegalStateException if called twice.
 */
package com.mivara.app.yiqi.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

import uk.co.senab.photoview.PhotoView;

public class SinglePhotoPreViewActivity_ViewBinding implements Unbinder {
  private SinglePhotoPreViewActivity target;

  public SinglePhotoPreViewActivity_ViewBinding(SinglePhotoPreViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SinglePhotoPreViewActivity_ViewBinding(SinglePhotoPreViewActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found is not a PhotoView.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    SinglePhotoPreViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
  }
}
