/*
 * ButterKnife-style binding that looks up eight views of CheckerSettingActivity by id and assigns
 * them to its annotated fields, then clears them on unbind. The fragment and Handler fields are
 * left alone.
 */
package com.mivara.app.part_oa.oa_checker.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class CheckerSettingActivity_ViewBinding implements Unbinder {
  private CheckerSettingActivity target;

  public CheckerSettingActivity_ViewBinding(CheckerSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckerSettingActivity_ViewBinding(CheckerSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
    // or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabJk = Utils.findRequiredViewAsType(source, R.id.tab_jk, "field 'tabJk'", TabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.vpChecker = Utils.findRequiredViewAsType(source, R.id.vp_checker, "field 'vpChecker'", ViewPager.class);
    target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.msgActionBarconfirm = Utils.findRequiredViewAsType(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckerSettingActivity target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field, so the activity stops holding references to its views.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tabJk = null;
    target.rlTab = null;
    target.vpChecker = null;
    target.msgActionBarBoxBack = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;
  }
}
