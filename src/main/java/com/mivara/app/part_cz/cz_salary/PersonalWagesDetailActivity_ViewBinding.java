/*
 * Connects PersonalWagesDetailActivity's annotated view fields to its layout in the ButterKnife
 * binding style. The constructor finds each view by id in a source view and writes it into the
 * activity. unbind later sets those same fields back to null. Footer views are not bound here,
 * because the activity inflates and looks them up itself.
 */
package com.mivara.app.part_cz.cz_salary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class PersonalWagesDetailActivity_ViewBinding implements Unbinder {
  private PersonalWagesDetailActivity target;

  public PersonalWagesDetailActivity_ViewBinding(PersonalWagesDetailActivity target) {
    // With no source given, the search starts at the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalWagesDetailActivity_ViewBinding(PersonalWagesDetailActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has another type, rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.baseWages = Utils.findRequiredViewAsType(source, R.id.base_wages, "field 'baseWages'", TextView.class);
    target.wellWages = Utils.findRequiredViewAsType(source, R.id.well_wages, "field 'wellWages'", TextView.class);
    target.standardWages = Utils.findRequiredViewAsType(source, R.id.standard_wages, "field 'standardWages'", TextView.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'rlBack'", RelativeLayout.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // These two fields are declared as plain View, so no type check or cast is needed.
    target.title = Utils.findRequiredView(source, butterknife.R.id.title, "field 'title'");
    target.llRoot = Utils.findRequiredView(source, R.id.rl_title, "field 'llRoot'");
  }

  @Override
  public void unbind() {
    PersonalWagesDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.baseWages = null;
    target.wellWages = null;
    target.standardWages = null;
    target.rcl = null;
    target.rlBack = null;
    target.rlFilter = null;
    target.tvName = null;
    target.rlNodate = null;
    target.title = null;
    target.llRoot = null;
  }
}
