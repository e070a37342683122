/*
 * Connects EmpPersonalScoreActivity's annotated fields to views in its layout and sends clicks on
 * rlFilter and msgActionBarBoxBack to onViewClicked. The one-argument constructor searches the
 * activity's window decor view. The two-argument one looks up each required view by id, casts it
 * to the field's type and keeps the two clickable views so unbind can detach their listeners.
 * unbind clears the target's fields and those listeners, and it may be called only once.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class EmpPersonalScoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and so marks the binding as cleared.
   */
  private EmpPersonalScoreActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rlFilterView;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View backView;

  public EmpPersonalScoreActivity_ViewBinding(EmpPersonalScoreActivity target) {
    // Uses the decor view so that any id in the activity's whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EmpPersonalScoreActivity_ViewBinding(final EmpPersonalScoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has a different type.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View view;
    // rlFilter is looked up once as a plain View, cast to RelativeLayout for the field, and that
    // same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.rlFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rlFilter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick taps on the filter do not open
    // the year dialog several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
    target.tvMonthPercent = Utils.findRequiredViewAsType(source, R.id.tv_month_percent, "field 'tvMonthPercent'", TextView.class);
    target.tvMonthCz = Utils.findRequiredViewAsType(source, R.id.tv_month_cz, "field 'tvMonthCz'", TextView.class);
    target.tvHourCz = Utils.findRequiredViewAsType(source, R.id.tv_hour_cz, "field 'tvHourCz'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    target.ivPercent = Utils.findRequiredViewAsType(source, R.id.iv_percent, "field 'ivPercent'", ImageView.class);
    target.ivMonthCz = Utils.findRequiredViewAsType(source, R.id.iv_month_cz, "field 'ivMonthCz'", ImageView.class);
    target.ivHourCz = Utils.findRequiredViewAsType(source, R.id.iv_hour_cz, "field 'ivHourCz'", ImageView.class);
    target.rclScore = Utils.findRequiredViewAsType(source, R.id.rcl_score, "field 'rclScore'", RecyclerView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // The back button has no field; it is found only to attach the listener that calls
    // onViewClicked, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmpPersonalScoreActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.rlTitle = null;
    target.rlFilter = null;
    target.civHead = null;
    target.tvAvator = null;
    target.tvMonthPercent = null;
    target.tvMonthCz = null;
    target.tvHourCz = null;
    target.tvName = null;
    target.tvScore = null;
    target.ivScore = null;
    target.ivPercent = null;
    target.ivMonthCz = null;
    target.ivHourCz = null;
    target.rclScore = null;
    target.rlNodate = null;

    // Removing the listeners stops these views from holding references back to the activity after
    // unbinding.
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
