/*
 * Binds the views of ProductionPlatformActivity's layout to its fields and later clears them,
 * following ButterKnife's Unbinder contract. A constructor looks up each view by resource id under
 * a source view and assigns it to the matching field. unbind drops the activity reference and sets
 * every bound field back to null, and it may run only once per instance.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class ProductionPlatformActivity_ViewBinding implements Unbinder {
  private ProductionPlatformActivity target;

  /**
   * With only the activity given, its window decor view becomes the root under which every id is
   * looked up.
   */
  public ProductionPlatformActivity_ViewBinding(ProductionPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductionPlatformActivity_ViewBinding(ProductionPlatformActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view is
    // not of the requested class; rlNodate is taken as a plain View, so it gets no class check.
    target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    target.msgActionBarBoxFilter = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter'", RelativeLayout.class);
    target.msgActionBarText = Utils.findRequiredViewAsType(source, R.id.msgActionBarText, "field 'msgActionBarText'", RelativeLayout.class);
    target.msgActionBarTextCancel = Utils.findRequiredViewAsType(source, R.id.msgActionBarTextCancel, "field 'msgActionBarTextCancel'", RelativeLayout.class);
    target.plaform_name = Utils.findRequiredViewAsType(source, R.id.plaform_name, "field 'plaform_name'", TextView.class);
    target.work_day = Utils.findRequiredViewAsType(source, R.id.work_day, "field 'work_day'", TextView.class);
    target.safety_month = Utils.findRequiredViewAsType(source, R.id.safety_month, "field 'safety_month'", TextView.class);
    target.safety_day = Utils.findRequiredViewAsType(source, R.id.safety_day, "field 'safety_day'", TextView.class);
    target.non_avator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'non_avator'", TextView.class);
    target.non_img = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'non_img'", CustomCircleImageView.class);
    target.rwAudtPullLstView = Utils.findRequiredViewAsType(source, R.id.rwAudtPullLstView, "field 'rwAudtPullLstView'", ListView.class);
    target.rlNodate = Utils.findRequiredView(source, R.id.rl_nodate, "field 'rlNodate'");
  }

  @Override
  public void unbind() {
    ProductionPlatformActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no references to these views after unbinding.
    target.msgActionBarBoxBack = null;
    target.msgActionBarBoxFilter = null;
    target.msgActionBarText = null;
    target.msgActionBarTextCancel = null;
    target.plaform_name = null;
    target.work_day = null;
    target.safety_month = null;
    target.safety_day = null;
    target.non_avator = null;
    target.non_img = null;
    target.rwAudtPullLstView = null;
    target.rlNodate = null;
  }
}
