/*
 * Binds LargeClassEditActivity's title label, title bar, two EditText fields and the action-bar
 * text box. It routes clicks on the back box and on that text box to the activity's onViewClicked.
 * The msgActionBarText view is stored both as the rlsave field and as a click source. unbind
 * therefore nulls the field and separately detaches its listener. Both click views are kept in
 * fields of this binding so that unbind can remove their listeners.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralledor.app.R;

/**
 * View binding for LargeClassEditActivity: looks up its bound views and wires its click handlers.
 */
public class LargeClassEditActivity_ViewBinding implements Unbinder {
  private LargeClassEditActivity target;

  /**
   * These references exist so that unbind can clear the listeners; without them, the views would
   * still hold listeners that call into the activity.
   */
  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewmsgActionBarText_onViewClicked;

  /**
   * Looks up ids in the window's decor view. The activity's content must already be set, or the
   * required lookups throw.
   */
  public LargeClassEditActivity_ViewBinding(LargeClassEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LargeClassEditActivity_ViewBinding(final LargeClassEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound as EditText, so the layout view with this id must be an EditText whatever the field
    // name suggests.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", EditText.class);
    target.valueName = Utils.findRequiredViewAsType(source, R.id.value_name, "field 'valueName'", EditText.class);
    target.rlsave = Utils.findRequiredViewAsType(source, R.id.msgActionBarText, "field 'rlsave'", RelativeLayout.class);
    // The description string reads "method" because this view is needed only to attach a listener,
    // not to fill a field.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Both listeners
    // forward to the same onViewClicked, which can tell its sources apart only by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same id as the rlsave field above, so that view is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "method 'onViewClicked'");
    viewmsgActionBarText_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LargeClassEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvExplain = null;
    target.valueName = null;
    target.rlsave = null;
    // Listeners are removed before the stored views are dropped, so later clicks no longer reach
    // the released activity.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewmsgActionBarText_onViewClicked.setOnClickListener(null);
    viewmsgActionBarText_onViewClicked = null;
  }
}
