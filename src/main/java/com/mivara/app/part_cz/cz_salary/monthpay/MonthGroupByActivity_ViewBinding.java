/*
 * Binds the seven annotated views of MonthGroupByActivity to its fields by resource id and clears
 * them again on unbind. Both constructors fill the same fields; the single-argument one searches
 * the activity's window decor view. Each lookup is a required one, so a layout lacking any of
 * these ids fails during binding rather than leaving a null field.
 */
package com.mivara.app.part_cz.cz_salary.monthpay;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class MonthGroupByActivity_ViewBinding implements Unbinder {
  private MonthGroupByActivity target;

  public MonthGroupByActivity_ViewBinding(MonthGroupByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthGroupByActivity_ViewBinding(MonthGroupByActivity target, View source) {
    this.target = target;

    target.gvDepartment = Utils.findRequiredViewAsType(source, R.id.gv_department, "field 'gvDepartment'", GridView.class);
    target.gvGroup = Utils.findRequiredViewAsType(source, R.id.gv_group, "field 'gvGroup'", GridView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MonthGroupByActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvDepartment = null;
    target.gvGroup = null;
    target.tvCommit = null;
    target.llCommit = null;
    target.msgActionBarBoxBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
  }
}
