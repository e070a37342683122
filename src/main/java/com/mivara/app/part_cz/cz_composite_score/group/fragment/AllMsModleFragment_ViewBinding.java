/*
 * Looks up the fragment's four bound views in the inflated layout and assigns them to its fields,
 * failing if an id is missing or has the wrong type. unbind nulls them again and may run only
 * once; a second call throws IllegalStateException.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class AllMsModleFragment_ViewBinding implements Unbinder {
  private AllMsModleFragment target;

  public AllMsModleFragment_ViewBinding(AllMsModleFragment target, View source) {
    this.target = target;

    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.ptrScore = Utils.findRequiredViewAsType(source, R.id.ptr_score, "field 'ptrScore'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AllMsModleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the check above catch a repeated unbind.
    this.target = null;

    target.lvScore = null;
    target.ptrScore = null;
    target.rlNodate = null;
    target.tvCount = null;
  }
}
