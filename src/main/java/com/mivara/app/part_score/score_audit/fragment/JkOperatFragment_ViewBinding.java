/*
 * Copies five views from a source hierarchy into JkOperatFragment's fields when constructed and
 * nulls them in unbind, which succeeds only once per binding.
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
 * View binding for JkOperatFragment: looks up its bound views and wires its click handlers.
 */
public class JkOperatFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses its null state to reject a repeat call.
   */
  private JkOperatFragment target;

  /**
   * Each lookup finds the id under source, casts it to the given class and throws an
   * IllegalStateException naming the quoted field if absent; direct assignment means these fields
   * cannot be private.
   */
  public JkOperatFragment_ViewBinding(final JkOperatFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
  }

  @Override
  public void unbind() {
    JkOperatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields must not be used by the fragment.
    target.lv = null;
    target.mPullToRefreshView = null;
    target.rlNodate = null;
    target.tvBack = null;
    target.tvNodate = null;
  }
}
