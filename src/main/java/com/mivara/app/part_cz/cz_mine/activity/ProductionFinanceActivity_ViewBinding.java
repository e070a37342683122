/*
 * Wires each annotated view field of ProductionFinanceActivity to the view with the matching id,
 * and clears those fields again. The constructors look up every view under the given root, the
 * window's decor view by default, and assign it straight into the activity's package-visible
 * fields. Butter Knife's Utils throws when a required view is missing or of the wrong type, naming
 * the field in its message. unbind nulls all fields and may be called only once.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ProductionFinanceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private ProductionFinanceActivity target;

  public ProductionFinanceActivity_ViewBinding(ProductionFinanceActivity target) {
    // Defaults the search root to the whole window, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductionFinanceActivity_ViewBinding(ProductionFinanceActivity target, View source) {
    this.target = target;

    target.production_remark_et = Utils.findRequiredViewAsType(source, R.id.production_remark_et, "field 'production_remark_et'", EditText.class);
    target.et_production_sum = Utils.findRequiredViewAsType(source, R.id.et_production_sum, "field 'et_production_sum'", EditText.class);
    target.enterNameTv = Utils.findRequiredViewAsType(source, R.id.enterNameTv, "field 'enterNameTv'", TextView.class);
    target.production_min = Utils.findRequiredViewAsType(source, R.id.production_min, "field 'production_min'", TextView.class);
    target.production_max = Utils.findRequiredViewAsType(source, R.id.production_max, "field 'production_max'", TextView.class);
    target.production_typeNameTv = Utils.findRequiredViewAsType(source, R.id.production_typeNameTv, "field 'production_typeNameTv'", TextView.class);
    target.production_moldNameTv = Utils.findRequiredViewAsType(source, R.id.production_moldNameTv, "field 'production_moldNameTv'", TextView.class);
    target.production_standardEt = Utils.findRequiredViewAsType(source, R.id.production_standardEt, "field 'production_standardEt'", TextView.class);
    target.submitlinear = Utils.findRequiredViewAsType(source, R.id.submitlinear, "field 'submitlinear'", LinearLayout.class);
    target.issTaskBtnSubmit = Utils.findRequiredViewAsType(source, R.id.issTaskBtnSubmit, "field 'issTaskBtnSubmit'", TextView.class);
    // Fields the activity declares as plain View are looked up without a type check.
    target.llParent = Utils.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.scrollerView = Utils.findRequiredView(source, R.id.scrollerView, "field 'scrollerView'");
    target.lineChange = Utils.findRequiredView(source, R.id.line_change, "field 'lineChange'");
    target.rlChange = Utils.findRequiredView(source, R.id.rl_change, "field 'rlChange'");
    target.tvChangeCame = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeCame'", TextView.class);
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tvDateTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductionFinanceActivity target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object itself
    // stays reachable.
    target.production_remark_et = null;
    target.et_production_sum = null;
    target.enterNameTv = null;
    target.production_min = null;
    target.production_max = null;
    target.production_typeNameTv = null;
    target.production_moldNameTv = null;
    target.production_standardEt = null;
    target.submitlinear = null;
    target.issTaskBtnSubmit = null;
    target.llParent = null;
    target.scrollerView = null;
    target.lineChange = null;
    target.rlChange = null;
    target.tvChangeCame = null;
    target.tvDateTitle = null;
    target.tvDate = null;
  }
}
