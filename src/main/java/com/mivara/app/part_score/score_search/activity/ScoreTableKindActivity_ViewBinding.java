/*
 * Binds ScoreTableKindActivity's annotated view fields to views in the layout and wires the back
 * button to onViewClicked. The single-argument constructor uses the window's decor view as the
 * root. Every lookup is required, so a missing view or a view of the wrong type throws while
 * binding, and the quoted text names the field or method in the error. unbind clears all the
 * fields and the click listener. It may run only once.
 */
package com.mivara.app.part_score.score_search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ScoreTableKindActivity_ViewBinding implements Unbinder {
  private ScoreTableKindActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View msgActionBarBoxBackView;

  public ScoreTableKindActivity_ViewBinding(ScoreTableKindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreTableKindActivity_ViewBinding(final ScoreTableKindActivity target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.center = Utils.findRequiredView(source, com.heiko.scan.R.id.center, "field 'center'");
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodata'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tvNodateInfo = Utils.findRequiredViewAsType(source, R.id.tv_nodate_info, "field 'tvNodateInfo'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreTableKindActivity target = this.target;
    // A second unbind throws because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.mPullToRefreshView = null;
    target.center = null;
    target.noImg = null;
    target.rlNodata = null;
    target.tvTitle = null;
    target.tvNodateInfo = null;
    target.rlTitle = null;

    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
