/*
 * Connects WagesPersonActivity's layout to its fields and click handling. The constructor finds
 * each view by id under a root view, stores it in the matching activity field, and gives six
 * clickable views a listener that forwards to target.onViewClicked(View). unbind() reverses this
 * by nulling the activity fields and detaching those listeners. It can run only once after
 * construction. The private View fields exist so unbind can reach the clickable views, including
 * two that have no activity field.
 */
package com.mivara.app.part_cz.cz_salary;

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

public class WagesPersonActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; a null value is how a second unbind is detected.
   */
  private WagesPersonActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in the activity's
   * msgActionBarBoxBack field.
   */
  private View msgActionBarBoxBackView;

  private View msgActionBarBoxFilterView;

  private View msgActionBarSaveView;

  private View rlGourpNameView;

  private View rightYearView;

  private View leftYearView;

  /**
   * Binds against the whole window, so lookups search the activity's decor view.
   */
  public WagesPersonActivity_ViewBinding(WagesPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WagesPersonActivity_ViewBinding(final WagesPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent, so a layout missing any of these ids fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    // ButterKnife's debouncing listener collapses near-simultaneous repeat clicks. Every clickable
    // view calls the same onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter' and method 'onViewClicked'");
    target.msgActionBarBoxFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter'", RelativeLayout.class);
    msgActionBarBoxFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step; a view whose type differs from
    // the class named here fails with IllegalStateException.
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.baseWages = Utils.findRequiredViewAsType(source, R.id.base_wages, "field 'baseWages'", TextView.class);
    target.wellWages = Utils.findRequiredViewAsType(source, R.id.well_wages, "field 'wellWages'", TextView.class);
    target.standardWages = Utils.findRequiredViewAsType(source, R.id.standard_wages, "field 'standardWages'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.elvWages = Utils.findRequiredViewAsType(source, R.id.elv_employee, "field 'elvWages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarSave, "field 'msgActionBarSave' and method 'onViewClicked'");
    target.msgActionBarSave = Utils.castView(view, R.id.msgActionBarSave, "field 'msgActionBarSave'", RelativeLayout.class);
    msgActionBarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_gourp_name, "field 'rlGourpName' and method 'onViewClicked'");
    target.rlGourpName = Utils.castView(view, R.id.rl_gourp_name, "field 'rlGourpName'", RelativeLayout.class);
    rlGourpNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // Bound as a plain View, so no cast or type check is done.
    target.rlRclRoot = Utils.findRequiredView(source, R.id.rl_rcl_root, "field 'rlRclRoot'");
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    // right_year and left_year get only a click handler and no activity field; the local fields
    // are the only references unbind uses for them.
    view = Utils.findRequiredView(source, R.id.right_year, "method 'onViewClicked'");
    rightYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_year, "method 'onViewClicked'");
    leftYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WagesPersonActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgActionBarBoxBack = null;
    target.msgActionBarBoxFilter = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.baseWages = null;
    target.wellWages = null;
    target.standardWages = null;
    target.tvGroupName = null;
    target.elvWages = null;
    target.msgActionBarSave = null;
    target.rlNodate = null;
    target.rlGourpName = null;
    target.tvName = null;
    target.ivMore = null;
    target.rlRclRoot = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.detailTime = null;

    // Removing the listeners stops these views from holding callbacks that reference the activity
    // after unbinding.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    msgActionBarBoxFilterView.setOnClickListener(null);
    msgActionBarBoxFilterView = null;
    msgActionBarSaveView.setOnClickListener(null);
    msgActionBarSaveView = null;
    rlGourpNameView.setOnClickListener(null);
    rlGourpNameView = null;
    rightYearView.setOnClickListener(null);
    rightYearView = null;
    leftYearView.setOnClickListener(null);
    leftYearView = null;
  }
}
