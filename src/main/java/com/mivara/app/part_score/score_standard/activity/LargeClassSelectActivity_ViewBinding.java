/*
 * Binds LargeClassSelectActivity's title bar, title label, recycler view and submit container. It
 * sends clicks on the back box and on that submit container to the activity's onViewClicked. The
 * submitlinear view is both a field and a click source. The two click views are held here so that
 * unbind can strip their listeners after clearing the fields. unbind is single-use and throws if
 * called again.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralledor.app.R;

/**
 * View binding for LargeClassSelectActivity: looks up its bound views and wires its click handlers.
 */
public class LargeClassSelectActivity_ViewBinding implements Unbinder {
  private LargeClassSelectActivity target;

  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewsubmitlinear_onViewClicked;

  /**
   * Uses the window decor view as the search root, so binding has to run after the activity has
   * set its content.
   */
  public LargeClassSelectActivity_ViewBinding(LargeClassSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LargeClassSelectActivity_ViewBinding(final LargeClassSelectActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // The view must be an androidx RecyclerView, or the typed lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.submitlinear = Utils.findRequiredViewAsType(source, R.id.submitlinear, "field 'submitlinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    // Both listeners pass the clicked view to one handler method, so the activity has to branch on
    // that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the same id as the submitlinear field, giving a second reference to one view for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.submitlinear, "method 'onViewClicked'");
    viewsubmitlinear_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LargeClassSelectActivity target = this.target;
    // Refuses a second unbind, since the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.submitlinear = null;
    // Detaching each listener before nulling the stored view keeps the views from calling back
    // into the activity after unbind.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewsubmitlinear_onViewClicked.setOnClickListener(null);
    viewsubmitlinear_onViewClicked = null;
  }
}
