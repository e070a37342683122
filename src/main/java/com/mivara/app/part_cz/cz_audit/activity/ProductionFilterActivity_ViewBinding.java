/*
 * Links each annotated view field of ProductionFilterActivity to its view in the layout, and
 * clears them again. ButterKnife.bind(this) in the activity builds this binding. The one-argument
 * constructor searches the window's decor view, while the two-argument constructor resolves every
 * id under the given root. unbind nulls the same fields.
 */
package com.mivara.app.part_cz.cz_audit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ProductionFilterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as spent.
   */
  private ProductionFilterActivity target;

  /**
   * Uses the decor view as the root, so the lookups reach the whole content set by setContentView.
   */
  public ProductionFilterActivity_ViewBinding(ProductionFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductionFilterActivity_ViewBinding(ProductionFilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type; the quoted text names
    // the field in that error.
    target.type_inverted_order = Utils.findRequiredViewAsType(source, R.id.type_inverted_order, "field 'type_inverted_order'", RelativeLayout.class);
    target.type_positive = Utils.findRequiredViewAsType(source, R.id.type_positive, "field 'type_positive'", RelativeLayout.class);
    target.type_incident_own = Utils.findRequiredViewAsType(source, R.id.type_incident_own, "field 'type_incident_own'", RelativeLayout.class);
    target.type_incident_stage = Utils.findRequiredViewAsType(source, R.id.type_incident_stage, "field 'type_incident_stage'", RelativeLayout.class);
    target.scoSearchStartTime = Utils.findRequiredViewAsType(source, R.id.scoSearchStartTime, "field 'scoSearchStartTime'", RelativeLayout.class);
    target.scoSearchEndTime = Utils.findRequiredViewAsType(source, R.id.scoSearchEndTime, "field 'scoSearchEndTime'", RelativeLayout.class);
    target.inverted_text = Utils.findRequiredViewAsType(source, R.id.inverted_text, "field 'inverted_text'", TextView.class);
    target.positive_text = Utils.findRequiredViewAsType(source, R.id.positive_text, "field 'positive_text'", TextView.class);
    target.incident_own_text = Utils.findRequiredViewAsType(source, R.id.incident_own_text, "field 'incident_own_text'", TextView.class);
    target.incident_stage_text = Utils.findRequiredViewAsType(source, R.id.incident_stage_text, "field 'incident_stage_text'", TextView.class);
    target.scoSearchStartTimeTv = Utils.findRequiredViewAsType(source, R.id.scoSearchStartTimeTv, "field 'scoSearchStartTimeTv'", TextView.class);
    target.scoSearchEndTimeTv = Utils.findRequiredViewAsType(source, R.id.scoSearchEndTimeTv, "field 'scoSearchEndTimeTv'", TextView.class);
    target.issTaskBtnSubmit = Utils.findRequiredViewAsType(source, R.id.issTaskBtnSubmit, "field 'issTaskBtnSubmit'", TextView.class);
    target.inverted_selector = Utils.findRequiredViewAsType(source, R.id.inverted_selector, "field 'inverted_selector'", ImageView.class);
    target.positive_selector = Utils.findRequiredViewAsType(source, R.id.positive_selector, "field 'positive_selector'", ImageView.class);
    target.incident_own_selector = Utils.findRequiredViewAsType(source, R.id.incident_own_selector, "field 'incident_own_selector'", ImageView.class);
    target.incident_stage_selector = Utils.findRequiredViewAsType(source, R.id.incident_stage_selector, "field 'incident_stage_selector'", ImageView.class);
    target.stage_linear = Utils.findRequiredViewAsType(source, R.id.stage_linear, "field 'stage_linear'", LinearLayout.class);
    // rlDuration is declared as a plain View, so only presence is checked here, not the type.
    target.rlDuration = Utils.findRequiredView(source, R.id.scoSearchRank, "field 'rlDuration'");
  }

  @Override
  public void unbind() {
    ProductionFilterActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer points at views of the old
    // layout.
    target.type_inverted_order = null;
    target.type_positive = null;
    target.type_incident_own = null;
    target.type_incident_stage = null;
    target.scoSearchStartTime = null;
    target.scoSearchEndTime = null;
    target.inverted_text = null;
    target.positive_text = null;
    target.incident_own_text = null;
    target.incident_stage_text = null;
    target.scoSearchStartTimeTv = null;
    target.scoSearchEndTimeTv = null;
    target.issTaskBtnSubmit = null;
    target.inverted_selector = null;
    target.positive_selector = null;
    target.incident_own_selector = null;
    target.incident_stage_selector = null;
    target.stage_linear = null;
    target.rlDuration = null;
  }
}
