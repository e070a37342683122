/*
 * Connects DutyStandardActivity's annotated fields to views found by id under a root view, and
 * routes the back button's clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind reverses every assignment and
 * detaches the click listener; it works once, and a second call throws.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class DutyStandardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DutyStandardActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View msgActionBarBoxBackView;

  /**
   * Uses the whole window as the search root, so every id must exist somewhere in the activity's
   * view tree.
   */
  public DutyStandardActivity_ViewBinding(DutyStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DutyStandardActivity_ViewBinding(final DutyStandardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // names the field in that error.
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.production_scopeNameTv, "field 'tvRange'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvDutyInfo = Utils.findRequiredViewAsType(source, R.id.tv_duty_info, "field 'tvDutyInfo'", TextView.class);
    target.productionMoney = Utils.findRequiredViewAsType(source, R.id.production_money, "field 'productionMoney'", TextView.class);
    target.tvMinSum = Utils.findRequiredViewAsType(source, R.id.et_min_sum, "field 'tvMinSum'", TextView.class);
    target.tvMaxSum = Utils.findRequiredViewAsType(source, R.id.et_max_sum, "field 'tvMaxSum'", TextView.class);
    target.tvPushName = Utils.findRequiredViewAsType(source, R.id.tv_push_name, "field 'tvPushName'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.agencyNameTv, "field 'tvAuditName'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlRoot'", RelativeLayout.class);
    target.nsv = Utils.findRequiredView(source, R.id.nsv, "field 'nsv'");
    // The back button is found but not stored on the activity; its click goes through a listener
    // that drops clicks arriving in quick succession.
    View view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DutyStandardActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be released along with the activity's layout.
    target.msgActionBarLabTitle = null;
    target.tvKind = null;
    target.tvType = null;
    target.tvRange = null;
    target.tvStandard = null;
    target.tvDutyInfo = null;
    target.productionMoney = null;
    target.tvMinSum = null;
    target.tvMaxSum = null;
    target.tvPushName = null;
    target.tvCheckName = null;
    target.tvAuditName = null;
    target.rlRoot = null;
    target.nsv = null;

    // Detaching the listener stops it from calling onViewClicked on an unbound activity.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
