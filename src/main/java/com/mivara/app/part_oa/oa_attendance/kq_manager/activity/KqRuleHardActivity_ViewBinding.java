/*
 * Connects KqRuleHardActivity to its views. The constructor finds the title, save, title bar,
 * score and score-info views by id and stores them in the activity's fields. Clicks on save, score
 * and back are routed to onViewClicked through debouncing listeners. The three clickable views are
 * also held here, so unbind can detach their listeners and clear the activity fields; unbind may
 * be called only once.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class KqRuleHardActivity_ViewBinding implements Unbinder {
  private KqRuleHardActivity target;

  private View view2131297951;

  private View view2131297924;

  private View view2131296847;

  public KqRuleHardActivity_ViewBinding(KqRuleHardActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or a lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public KqRuleHardActivity_ViewBinding(final KqRuleHardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // rlSave and tvFirstScore are each both a field and a click target, so each is found untyped,
    // cast, and kept in view2131297951 or view2131297924.
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.msgActionBarconfirm, "field 'rlSave'", RelativeLayout.class);
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_first_score, "field 'tvFirstScore' and method 'onViewClicked'");
    target.tvFirstScore = Utils.castView(view, R.id.tv_first_score, "field 'tvFirstScore'", TextView.class);
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFirstScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_first_score_info, "field 'tvFirstScoreInfo'", TextView.class);
    // Back has no field; this binder holds the only reference used to clear its listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqRuleHardActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlSave = null;
    target.rlTitle = null;
    target.tvFirstScore = null;
    target.tvFirstScoreInfo = null;

    // The listeners capture target, so clearing them stops the views from keeping the activity
    // reachable.
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}
