/*
 * Binds five views of a fragment's layout to its fields when constructed and sets those fields
 * back to null in unbind. The caller supplies the root view to search. Each lookup throws at once
 * if its id is absent or the view has the wrong type.
 */
package com.mivara.app.part_score.score_audit.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

/**
 * View binding for JkQuickFragment: looks up its bound views and wires its click handlers.
 */
public class JkQuickFragment_ViewBinding implements Unbinder {
  private JkQuickFragment target;

  /**
   * Lookups run in field order. A missing id throws from the first failing lookup, so the fields
   * after it stay unset.
   */
  public JkQuickFragment_ViewBinding(final JkQuickFragment target, View source) {
    this.target = target;

    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
  }

  @Override
  public void unbind() {
    JkQuickFragment target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodate = null;
    target.tvNodate = null;
    target.tvBack = null;
    target.mPullToRefreshView = null;
    target.lv = null;
  }
}
