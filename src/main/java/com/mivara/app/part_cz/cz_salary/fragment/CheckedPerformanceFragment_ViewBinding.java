/*
 * Connects CheckedPerformanceFragment's five @BindView fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class CheckedPerformanceFragment_ViewBinding implements Unbinder {
  private CheckedPerformanceFragment target;

  /**
   * ButterKnife's findRequiredViewAsType throws if an id is missing or the view has another type,
   * so the layout must contain all five.
   */
  public CheckedPerformanceFragment_ViewBinding(CheckedPerformanceFragment target, View source) {
    this.target = target;

    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNodateInfo = Utils.findRequiredViewAsType(source, R.id.tv_nodate_info, "field 'tvNodateInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckedPerformanceFragment target = this.target;
    // Unbind works once: the target reference is dropped first, so a second call fails instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodate = null;
    target.noImg = null;
    target.prv = null;
    target.lv = null;
    target.tvNodateInfo = null;
  }
}
