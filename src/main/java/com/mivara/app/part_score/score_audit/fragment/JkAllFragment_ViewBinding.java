/*
 * Copies six views from a source hierarchy into JkAllFragment's fields when constructed, and nulls
 * those fields again in unbind, which can succeed only once.
 */
package com.mivara.app.part_score.score_audit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

/**
 * View binding for JkAllFragment: looks up its bound views and wires its click handlers.
 */
public class JkAllFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; this null state is what makes a second unbind throw.
   */
  private JkAllFragment target;

  /**
   * Each lookup finds the id under source, casts it to the named class and throws an
   * IllegalStateException naming the quoted field when it is missing, so source must be fully
   * inflated.
   */
  public JkAllFragment_ViewBinding(final JkAllFragment target, View source) {
    this.target = target;

    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
  }

  @Override
  public void unbind() {
    JkAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field becomes null here, so the fragment must not read these views after unbind.
    target.mPullToRefreshView = null;
    target.lv = null;
    target.rlNodate = null;
    target.tvBack = null;
    target.llRoot = null;
    target.tvNodate = null;
  }
}
