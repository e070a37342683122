/*
 * View binding for the fragment: the constructor looks up its five views by id and writes them
 * into its fields, and unbind clears them again. The binder keeps the target only until it is
 * unbound.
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

/**
 * Provides Unbinder implementations for {@link OverBasePerformanceFragment} subclasses.
 */
public class OverBasePerformanceFragment_ViewBinding implements Unbinder {
  private OverBasePerformanceFragment target;

  public OverBasePerformanceFragment_ViewBinding(OverBasePerformanceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and it names the field in its message.
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNodateInfo = Utils.findRequiredViewAsType(source, R.id.tv_nodate_info, "field 'tvNodateInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    OverBasePerformanceFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodate = null;
    target.noImg = null;
    target.prv = null;
    target.lv = null;
    target.tvNodateInfo = null;
  }
}
