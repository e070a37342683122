/*
 * Fills the activity's two ButterKnife-annotated fields from a view tree and clears them on
 * unbind. The one-argument constructor searches the window's decor view. unbind nulls target
 * first, so calling it a second time throws IllegalStateException.
 */
package com.mivara.app.account_mng.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class AddMorePeopleActivity_ViewBinding implements Unbinder {
  private AddMorePeopleActivity target;

  public AddMorePeopleActivity_ViewBinding(AddMorePeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMorePeopleActivity_ViewBinding(AddMorePeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and puts the
    // quoted field name in the error.
    target.tab_again = Utils.findRequiredViewAsType(source, R.id.tab_again, "field 'tab_again'", SlidingTabLayout.class);
    target.vp_again = Utils.findRequiredViewAsType(source, R.id.vp_again, "field 'vp_again'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddMorePeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_again = null;
    target.vp_again = null;
  }
}
