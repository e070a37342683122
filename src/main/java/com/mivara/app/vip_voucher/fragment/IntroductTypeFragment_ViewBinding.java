/*
 * Fills the view fields of an IntroductTypeFragment from an inflated layout and clears them again;
 * the constructor performs every lookup at once, and unbind may run only once per binding.
 */
package com.mivara.app.vip_voucher.fragment;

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
 * View binding for IntroductTypeFragment: looks up its bound views and wires its click handlers.
 */
public class IntroductTypeFragment_ViewBinding implements Unbinder {
  private IntroductTypeFragment target;

  public IntroductTypeFragment_ViewBinding(final IntroductTypeFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the field, if the id is missing from source
    // or the view has another type, so a layout mismatch fails at bind time.
    target.lv = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.lv, "field 'lv'", ListView.class);
    target.noImg = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.no_img, "field 'noImg'", ImageView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.prv = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.tv_count, "field 'tvCount'", TextView.class);
    target.viewCenter = Utils.findRequiredView(source, R.id.center, "field 'viewCenter'");
  }

  @Override
  public void unbind() {
    IntroductTypeFragment target = this.target;
    // Because this.target is set to null just below, a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment no longer holds these views, and any code that reads them
    // afterwards sees null.
    target.lv = null;
    target.noImg = null;
    target.rlNodate = null;
    target.prv = null;
    target.tvCount = null;
    target.viewCenter = null;
  }
}
