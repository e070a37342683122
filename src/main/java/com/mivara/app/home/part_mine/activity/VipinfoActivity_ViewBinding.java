/*
 * Assigns every view field of VipinfoActivity by looking up its id in a source view, and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * source. The two-argument form looks up each field in turn and throws when an id is missing or
 * has the wrong type. unbind nulls the stored target and all of its view fields, and can succeed
 * only once.
 */
package com.mivara.app.home.part_mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class VipinfoActivity_ViewBinding implements Unbinder {
  private VipinfoActivity target;

  public VipinfoActivity_ViewBinding(VipinfoActivity target) {
    // The decor view contains the content set by setContentView, so this must be constructed after
    // the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public VipinfoActivity_ViewBinding(VipinfoActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RelativeLayout. The quoted string names the
    // field in that error.
    target.re_company = Utils.findRequiredViewAsType(source, R.id.re_company, "field 're_company'", RelativeLayout.class);
    target.let_recommend = Utils.findRequiredViewAsType(source, R.id.let_recommend, "field 'let_recommend'", RelativeLayout.class);
    target.company_nick = Utils.findRequiredViewAsType(source, R.id.company_nick, "field 'company_nick'", TextView.class);
    target.company_account = Utils.findRequiredViewAsType(source, R.id.company_account, "field 'company_account'", TextView.class);
    target.company_version = Utils.findRequiredViewAsType(source, R.id.company_version, "field 'company_version'", TextView.class);
    target.staff_account = Utils.findRequiredViewAsType(source, R.id.staff_account, "field 'staff_account'", TextView.class);
    target.expire_time = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expire_time'", TextView.class);
    target.residue_date = Utils.findRequiredViewAsType(source, R.id.residue_date, "field 'residue_date'", TextView.class);
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    target.upgrade_Btn = Utils.findRequiredViewAsType(source, R.id.upgrade_Btn, "field 'upgrade_Btn'", Button.class);
    target.linear_star = Utils.findRequiredViewAsType(source, R.id.linear_star, "field 'linear_star'", LinearLayout.class);
    // line_star is declared as a plain View, so no type check or cast is needed.
    target.line_star = Utils.findRequiredView(source, R.id.line_star, "field 'line_star'");
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.start6 = Utils.findRequiredViewAsType(source, R.id.start6, "field 'start6'", ImageView.class);
    target.start7 = Utils.findRequiredViewAsType(source, R.id.start7, "field 'start7'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipinfoActivity target = this.target;
    // The target is cleared on the first call, so a second call fails here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.re_company = null;
    target.let_recommend = null;
    target.company_nick = null;
    target.company_account = null;
    target.company_version = null;
    target.staff_account = null;
    target.expire_time = null;
    target.residue_date = null;
    target.start_tv = null;
    target.upgrade_Btn = null;
    target.linear_star = null;
    target.line_star = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.start6 = null;
    target.start7 = null;
  }
}
