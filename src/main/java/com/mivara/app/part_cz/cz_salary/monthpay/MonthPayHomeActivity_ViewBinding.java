/*
 * Binds MonthPayHomeActivity's views by id and routes clicks on the left year, right year and back
 * views to onViewClicked through debouncing listeners. The two year containers are looked up as
 * plain views, cast into the activity fields and also kept here. The back view is kept only here
 * because the activity has no field for it. unbind clears the activity fields and then detaches
 * the three saved listeners.
 */
package com.mivara.app.part_cz.cz_salary.monthpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class MonthPayHomeActivity_ViewBinding implements Unbinder {
  private MonthPayHomeActivity target;

  private View leftYearView;
  private View rightYearView;
  private View backView;

  public MonthPayHomeActivity_ViewBinding(MonthPayHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthPayHomeActivity_ViewBinding(final MonthPayHomeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both uses; castView then requires the view to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
    target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", LinearLayout.class);
    leftYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_year, "field 'rightYear' and method 'onViewClicked'");
    target.rightYear = Utils.castView(view, R.id.right_year, "field 'rightYear'", LinearLayout.class);
    rightYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclDetail = Utils.findRequiredViewAsType(source, R.id.rcl_detail, "field 'rclDetail'", RecyclerView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    // This view is found only for its click, so no activity field is assigned.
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
    MonthPayHomeActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftYear = null;
    target.rightYear = null;
    target.rclDetail = null;
    target.detailTime = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.nonImg = null;
    target.nonAvator = null;

    // Listeners are removed through the saved views because the activity fields were set to null
    // just above, and the back view never had a field.
    leftYearView.setOnClickListener(null);
    leftYearView = null;
    rightYearView.setOnClickListener(null);
    rightYearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
