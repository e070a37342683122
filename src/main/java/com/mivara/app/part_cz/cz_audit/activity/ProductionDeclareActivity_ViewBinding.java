/*
 * Binds ProductionDeclareActivity's many view fields to views found by resource id in a root view.
 * It then attaches click listeners to three views that the activity keeps no field for, all
 * forwarding to its onViewClicked handler. The constructor performs every lookup and listener
 * setup at once. unbind reverses both and can run only once, since it clears target and throws if
 * called again. Each lookup is required, so a missing id, or a view of the wrong class for typed
 * lookups, raises an exception during binding. Some fields take a plain View with no class check,
 * and several field names differ from the ids they are bound to.
 */
package com.mivara.app.part_cz.cz_audit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ProductionDeclareActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ProductionDeclareActivity target;

  /**
   * Views given click listeners. These references are the only way unbind can reach them, as the
   * activity has no fields for them.
   */
  private View voiceImgSjView;

  private View voiceImgInfoView;

  private View updateImgLayoutView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs or the first lookup throws.
   */
  public ProductionDeclareActivity_ViewBinding(ProductionDeclareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Typed fields are assigned first and click listeners last. A failing lookup stops the
   * constructor, leaving earlier fields set and no listeners attached.
   */
  public ProductionDeclareActivity_ViewBinding(final ProductionDeclareActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class against the one given. When
    // either step fails, it fails with the field name from the description.
    target.entering_name = Utils.findRequiredViewAsType(source, R.id.entering_name, "field 'entering_name'", TextView.class);
    target.standardTypeNameTv = Utils.findRequiredViewAsType(source, R.id.standardTypeNameTv, "field 'standardTypeNameTv'", TextView.class);
    target.production_name = Utils.findRequiredViewAsType(source, R.id.production_name, "field 'production_name'", TextView.class);
    target.incident_name = Utils.findRequiredViewAsType(source, R.id.incident_name, "field 'incident_name'", EditText.class);
    target.incidentDetail = Utils.findRequiredViewAsType(source, R.id.incidentDetail, "field 'incidentDetail'", EditText.class);
    target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
    target.standardNameTv = Utils.findRequiredViewAsType(source, R.id.standardNameTv, "field 'standardNameTv'", TextView.class);
    target.production_min = Utils.findRequiredViewAsType(source, R.id.production_min, "field 'production_min'", TextView.class);
    target.production_max = Utils.findRequiredViewAsType(source, R.id.production_max, "field 'production_max'", TextView.class);
    target.difference_text = Utils.findRequiredViewAsType(source, R.id.difference_text, "field 'difference_text'", TextView.class);
    target.average_text = Utils.findRequiredViewAsType(source, R.id.average_text, "field 'average_text'", TextView.class);
    target.agencyNameTv = Utils.findRequiredViewAsType(source, R.id.agencyNameTv, "field 'agencyNameTv'", TextView.class);
    target.auditNameTv = Utils.findRequiredViewAsType(source, R.id.auditNameTv, "field 'auditNameTv'", TextView.class);
    target.production_type = Utils.findRequiredViewAsType(source, R.id.production_type, "field 'production_type'", TextView.class);
    target.standard_infoNameTv = Utils.findRequiredViewAsType(source, R.id.standard_infoNameTv, "field 'standard_infoNameTv'", TextView.class);
    target.issTaskBtnSubmit = Utils.findRequiredViewAsType(source, R.id.issTaskBtnSubmit, "field 'issTaskBtnSubmit'", TextView.class);
    target.et_production_sum = Utils.findRequiredViewAsType(source, R.id.et_production_sum, "field 'et_production_sum'", EditText.class);
    // Plain findRequiredView returns a View with no class check, so this field receives whatever
    // view carries the id. The same holds for the other untyped lookups below.
    target.et_production_sum_copy = Utils.findRequiredView(source, R.id.et_production_sum_copy, "field 'et_production_sum_copy'");
    target.type_difference = Utils.findRequiredViewAsType(source, R.id.type_difference, "field 'type_difference'", RelativeLayout.class);
    target.type_average = Utils.findRequiredViewAsType(source, R.id.type_average, "field 'type_average'", RelativeLayout.class);
    target.difference_selector = Utils.findRequiredViewAsType(source, R.id.difference_selector, "field 'difference_selector'", ImageView.class);
    target.average_selector = Utils.findRequiredViewAsType(source, R.id.average_selector, "field 'average_selector'", ImageView.class);
    target.more_people_linear = Utils.findRequiredViewAsType(source, R.id.more_people_linear, "field 'more_people_linear'", LinearLayout.class);
    target.recycler_incident = Utils.findRequiredViewAsType(source, R.id.recycler_incident, "field 'recycler_incident'", RecyclerView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.production_othertName_rela = Utils.findRequiredViewAsType(source, R.id.production_othertName_rela, "field 'production_othertName_rela'", RelativeLayout.class);
    target.production_standard_rela = Utils.findRequiredViewAsType(source, R.id.production_standard_rela, "field 'production_standard_rela'", RelativeLayout.class);
    target.standard_info_rela = Utils.findRequiredViewAsType(source, R.id.standard_info_rela, "field 'standard_info_rela'", RelativeLayout.class);
    target.incident_img_linear = Utils.findRequiredViewAsType(source, R.id.incident_img_linear, "field 'incident_img_linear'", RelativeLayout.class);
    target.produvtion_time = Utils.findRequiredViewAsType(source, R.id.produvtion_time, "field 'produvtion_time'", RelativeLayout.class);
    // The group and each radio button are looked up separately by their own ids, so every one of
    // them must be present under source, not only the group.
    target.rgPrint = Utils.findRequiredViewAsType(source, R.id.rg_print, "field 'rgPrint'", RadioGroup.class);
    target.rbHint = Utils.findRequiredViewAsType(source, R.id.rb_hint, "field 'rbHint'", RadioButton.class);
    target.rbPrint = Utils.findRequiredViewAsType(source, R.id.rb_print, "field 'rbPrint'", RadioButton.class);
    // The field name differs from the id here. The description string carries the field name, so
    // an error message names the field rather than the id.
    target.ivStandardInfo = Utils.findRequiredView(source, R.id.standard_info_img, "field 'ivStandardInfo'");
    target.ivOpera = Utils.findRequiredView(source, R.id.value_ArrangerArraw, "field 'ivOpera'");
    target.lineSecret = Utils.findRequiredView(source, R.id.line_secret, "field 'lineSecret'");
    target.rbSecret = Utils.findRequiredViewAsType(source, R.id.rb_secret, "field 'rbSecret'", RadioButton.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rlSecret = Utils.findRequiredViewAsType(source, R.id.rl_secret, "field 'rlSecret'", RelativeLayout.class);
    target.rlPrint = Utils.findRequiredView(source, R.id.rl_print, "field 'rlPrint'");
    target.linePrint = Utils.findRequiredView(source, R.id.line_print, "field 'linePrint'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
    // rlMould and tvMould are bound to action-bar ids, so these required lookups depend on that
    // bar being inside the view tree searched from source.
    target.rlMould = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlMould'");
    target.tvMould = Utils.findRequiredViewAsType(source, R.id.msgActionBarTextPlus, "field 'tvMould'", TextView.class);
    target.lineInfo = Utils.findRequiredView(source, R.id.line_info, "field 'lineInfo'");
    target.nopass_rela = Utils.findRequiredViewAsType(source, R.id.nopass_rela, "field 'nopass_rela'", RelativeLayout.class);
    target.lineMoney = Utils.findRequiredView(source, R.id.line_money, "field 'lineMoney'");
    target.lineReason = Utils.findRequiredView(source, R.id.line_reason, "field 'lineReason'");
    target.nopassNameTv = Utils.findRequiredViewAsType(source, R.id.nopassNameTv, "field 'nopassNameTv'", TextView.class);
    target.checklinear = Utils.findRequiredViewAsType(source, R.id.checklinear, "field 'checklinear'", LinearLayout.class);
    // Bound as an untyped View and given no listener here, unlike the three views wired at the end
    // of the constructor.
    target.rlMore = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore'");
    target.imgNoPasss = Utils.findRequiredViewAsType(source, R.id.img_no_passs, "field 'imgNoPasss'", ImageView.class);
    target.ivRela = Utils.findRequiredViewAsType(source, R.id.iv_rela, "field 'ivRela'", ImageView.class);
    target.productionNameRela = Utils.findRequiredViewAsType(source, R.id.production_Name_rela, "field 'productionNameRela'", RelativeLayout.class);
    target.productionInfo = Utils.findRequiredViewAsType(source, R.id.production_info, "field 'productionInfo'", TextView.class);
    target.updateImgType = Utils.findRequiredViewAsType(source, R.id.update_img_type, "field 'updateImgType'", TextView.class);
    // view is reused for each clickable lookup. Only its copy in the matching field survives the
    // constructor.
    View view;
    // The description names only the handler, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.voice_img_sj, "method 'onViewClicked'");
    voiceImgSjView = view;
    // The debouncing listener drops a click that comes before the reset posted by an earlier click
    // has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same handler, which has to distinguish
        // them by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked'");
    voiceImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
    updateImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field assigned in the constructor, then detaches the three listeners.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared first and the assignments below still reach
    // the activity.
    ProductionDeclareActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's fields read null, so its code must not use them once
    // bindings are cleared.
    target.entering_name = null;
    target.standardTypeNameTv = null;
    target.production_name = null;
    target.incident_name = null;
    target.incidentDetail = null;
    target.otherNameTv = null;
    target.standardNameTv = null;
    target.production_min = null;
    target.production_max = null;
    target.difference_text = null;
    target.average_text = null;
    target.agencyNameTv = null;
    target.auditNameTv = null;
    target.production_type = null;
    target.standard_infoNameTv = null;
    target.issTaskBtnSubmit = null;
    // Both the EditText and its untyped copy field are cleared, matching the two separate lookups
    // in the constructor.
    target.et_production_sum = null;
    target.et_production_sum_copy = null;
    target.type_difference = null;
    target.type_average = null;
    target.difference_selector = null;
    target.average_selector = null;
    target.more_people_linear = null;
    target.recycler_incident = null;
    target.gridview = null;
    target.production_othertName_rela = null;
    target.production_standard_rela = null;
    target.standard_info_rela = null;
    target.incident_img_linear = null;
    target.produvtion_time = null;
    target.rgPrint = null;
    target.rbHint = null;
    target.rbPrint = null;
    target.ivStandardInfo = null;
    target.ivOpera = null;
    target.lineSecret = null;
    target.rbSecret = null;
    target.rbPublic = null;
    target.rgType = null;
    target.rlSecret = null;
    target.rlPrint = null;
    target.linePrint = null;
    target.llContent = null;
    target.nsvContent = null;
    target.rlMould = null;
    target.tvMould = null;
    target.lineInfo = null;
    target.nopass_rela = null;
    target.lineMoney = null;
    target.lineReason = null;
    target.nopassNameTv = null;
    target.checklinear = null;
    target.rlMore = null;
    target.imgNoPasss = null;
    target.ivRela = null;
    target.productionNameRela = null;
    target.productionInfo = null;
    target.updateImgType = null;

    // The listeners capture target, so removing them cuts the reference from each view back to the
    // activity before the view fields are dropped.
    voiceImgSjView.setOnClickListener(null);
    voiceImgSjView = null;
    voiceImgInfoView.setOnClickListener(null);
    voiceImgInfoView = null;
    updateImgLayoutView.setOnClickListener(null);
    updateImgLayoutView = null;
  }
}
