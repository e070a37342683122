/*
 * Connects the five @BindView fields of AllPerformanceFragment to views looked up by id under the
 * given root, and sets them back to null on unbind.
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

public class AllPerformanceFragment_ViewBinding implements Unbinder {
  private AllPerformanceFragment target;

  public AllPerformanceFragment_ViewBinding(AllPerformanceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or is a different view type, and the
    // field's description appears in the message.
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNodateInfo = Utils.findRequiredViewAsType(source, R.id.tv_nodate_info, "field 'tvNodateInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AllPerformanceFragment target = this.target;
    // target is set to null right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodate = null;
    target.noImg = null;
    target.prv = null;
    target.lv = null;
    target.tvNodateInfo = null;
  }
}
