/*
 * Connects MyCzProjectFragment to its layout for Butter Knife. The constructor looks up the four
 * required views by id, casts them into the fragment's fields, and sends tvCreate clicks to
 * onViewClicked through a debouncing listener. unbind undoes this once: it nulls the fields and
 * detaches the click listener.
 */
package com.mivara.app.part_cz.cz_project.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshWithSwipelv;
import com.ralledor.app.R;

public class MyCzProjectFragment_ViewBinding implements Unbinder {
  private MyCzProjectFragment target;

  /**
   * Keeps the tvCreate view so that unbind can remove its click listener after the fragment's
   * field has been nulled.
   */
  private View view7f090d66;

  public MyCzProjectFragment_ViewBinding(final MyCzProjectFragment target, View source) {
    this.target = target;

    View view;
    target.mylvCz = Utils.findRequiredViewAsType(source, R.id.smlv_cz, "field 'mylvCz'", ListView.class);
    target.ptrCz = Utils.findRequiredViewAsType(source, R.id.ptr_cz, "field 'ptrCz'", PullToRefreshWithSwipelv.class);
    // One lookup serves both the field and the click binding, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view7f090d66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCzProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above with IllegalStateException.
    this.target = null;

    target.mylvCz = null;
    target.ptrCz = null;
    target.tvCreate = null;
    target.rlNodate = null;

    view7f090d66.setOnClickListener(null);
    view7f090d66 = null;
  }
}
