/*
 * Connects MSTypeActivity's fields to its views and sends clicks from four views to the activity's
 * onViewClicked. Those four are confirm, back and the two option rows. The constructor finds each
 * view by id under the given root, stores the typed ones on the activity, and keeps every
 * clickable view here. unbind, allowed once, nulls the activity's fields and removes all four
 * listeners.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class MSTypeActivity_ViewBinding implements Unbinder {
  private MSTypeActivity target;

  /**
   * References kept only for unbind. Back and the two option rows have no activity field, so these
   * are the only handles for removing their listeners.
   */
  private View rlCommitView;

  private View backView;

  private View rlCarefulView;

  private View rlDirectView;

  public MSTypeActivity_ViewBinding(MSTypeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MSTypeActivity_ViewBinding(final MSTypeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivCareful = Utils.findRequiredViewAsType(source, R.id.iv_careful, "field 'ivCareful'", ImageView.class);
    target.ivDirect = Utils.findRequiredViewAsType(source, R.id.iv_direct, "field 'ivDirect'", ImageView.class);
    // The confirm view is both stored as the activity's rlCommit, whose visibility initView
    // changes, and given the click listener. Both uses refer to the same view object.
    View view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = view;
    rlCommitView = view;
    // Each listener forwards to the shared onViewClicked, which picks the action by view id. The
    // debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_careful, "method 'onViewClicked'");
    rlCarefulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_direct, "method 'onViewClicked'");
    rlDirectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before anything else makes a second unbind fail at the null check instead of
    // clearing views twice.
    MSTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.ivCareful = null;
    target.ivDirect = null;
    target.rlCommit = null;

    // Removing listeners drops the anonymous classes that capture the activity, so the views no
    // longer reach it.
    rlCommitView.setOnClickListener(null);
    rlCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlCarefulView.setOnClickListener(null);
    rlCarefulView = null;
    rlDirectView.setOnClickListener(null);
    rlDirectView = null;
  }
}
