/*
 * Binds eight views of NewMainActivity's layout, found from the window decor view, into the
 * activity's fields with Butter Knife, and clears them again on unbind. No click handlers are
 * wired here, so unbind only nulls fields.
 */
package com.mivara.app.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  public NewMainActivity_ViewBinding(NewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is absent or the view is not of the given class; vpHome must be
   * a NoScrollerViewpager, not just any view.
   */
  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    target.mainBtnWork = Utils.findRequiredViewAsType(source, R.id.mainBtnWork, "field 'mainBtnWork'", RelativeLayout.class);
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.mainChkBoxWork = Utils.findRequiredViewAsType(source, R.id.mainChkBoxWork, "field 'mainChkBoxWork'", CheckBox.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollerViewpager.class);
    target.ivTestUser = Utils.findRequiredViewAsType(source, R.id.iv_test_user, "field 'ivTestUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // Clearing the target first makes any later unbind call throw, so the bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBtnWork = null;
    target.rlScan = null;
    target.tvPlatform = null;
    target.mainChkBoxWork = null;
    target.ivScan = null;
    target.tvWork = null;
    target.vpHome = null;
    target.ivTestUser = null;
  }
}
