/*
 * Binds eight views of the wages management screen into fields of a WagesManagerActivity by
 * resource id, and clears them again in unbind. No click listeners are set here; the activity
 * attaches its own. unbind may run only once, and a second call throws.
 */
package com.mivara.app.part_cz.cz_salary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class WagesManagerActivity_ViewBinding implements Unbinder {
  private WagesManagerActivity target;

  /**
   * Searches the whole window's decor view, so the activity's content must already be set.
   */
  public WagesManagerActivity_ViewBinding(WagesManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or holds a view of another class, naming the field in
   * the message. rlTitleManager is bound from the managerActionBarText id.
   */
  public WagesManagerActivity_ViewBinding(WagesManagerActivity target, View source) {
    this.target = target;

    target.vpWager = Utils.findRequiredViewAsType(source, R.id.vp_wager, "field 'vpWager'", ViewPager.class);
    target.tabWages = Utils.findRequiredViewAsType(source, R.id.tab_wages, "field 'tabWages'", TabLayout.class);
    target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    target.labTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'labTitle'", TextView.class);
    target.tvTitleManage = Utils.findRequiredViewAsType(source, R.id.managerActionBarTv, "field 'tvTitleManage'", TextView.class);
    target.rlTitleManager = Utils.findRequiredViewAsType(source, R.id.managerActionBarText, "field 'rlTitleManager'", RelativeLayout.class);
    target.managerActionBarImageSetting = Utils.findRequiredViewAsType(source, R.id.managerActionBarImageSetting, "field 'managerActionBarImageSetting'", ImageView.class);
    target.managerActionBarImage = Utils.findRequiredViewAsType(source, R.id.managerActionBarImage, "field 'managerActionBarImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WagesManagerActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpWager = null;
    target.tabWages = null;
    target.msgActionBarBoxBack = null;
    target.labTitle = null;
    target.tvTitleManage = null;
    target.rlTitleManager = null;
    target.managerActionBarImageSetting = null;
    target.managerActionBarImage = null;
  }
}
