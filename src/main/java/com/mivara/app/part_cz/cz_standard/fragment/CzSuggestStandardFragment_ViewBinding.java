/*
 * Binds four views from a fragment's layout into that fragment's fields and later clears them. The
 * constructor looks each view up by id in the given root view and throws if a required one is
 * absent, and unbind may run only once, since a second call throws.
 */
package com.mivara.app.part_cz.cz_standard.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class CzSuggestStandardFragment_ViewBinding implements Unbinder {
  private CzSuggestStandardFragment target;

  public CzSuggestStandardFragment_ViewBinding(CzSuggestStandardFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    // The id for center is taken from the com.heiko.scan R class, not this app's R, so the
    // inflated layout must contain that id.
    target.center = Utils.findRequiredView(source, com.heiko.scan.R.id.center, "field 'center'");
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CzSuggestStandardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.lv = null;
    target.prv = null;
    target.center = null;
    target.rlNodate = null;
  }
}
