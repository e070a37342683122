/*
 * Binds the views of CustomerAllotActivity's layout to the activity's fields and sends taps on
 * five of those views to its single onViewClicked method. The constructor looks up each view under
 * the given root and fails at once if a required view is missing or has the wrong type. The
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. After unbind clears the activity's fields, the same binding can't be used again.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.ralledor.app.R;

public class CustomerAllotActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private CustomerAllotActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners, because each
   * listener keeps a reference to the activity.
   */
  private View view2131298489;

  private View view2131298210;

  private View view2131297075;

  private View view2131297924;

  private View view2131298748;

  public CustomerAllotActivity_ViewBinding(CustomerAllotActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerAllotActivity_ViewBinding(final CustomerAllotActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvAduitName = Utils.findRequiredViewAsType(source, R.id.tv_aduit_name, "field 'tvAduitName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSelectMember = Utils.findRequiredViewAsType(source, R.id.tv_select_member, "field 'tvSelectMember'", TextView.class);
    // tvUnAllot is both a field and a click source, so it is first found as a plain View and then
    // checked against WithBlueRightBt by castView.
    view = Utils.findRequiredView(source, R.id.tv_un_allot, "field 'tvUnAllot' and method 'onViewClicked'");
    target.tvUnAllot = Utils.castView(view, R.id.tv_un_allot, "field 'tvUnAllot'", WithBlueRightBt.class);
    view2131298489 = view;
    // The debouncing listener drops taps that arrive in quick succession, so one tap runs
    // onViewClicked only once; all five views share that method and it tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reallot, "field 'tvReallot' and method 'onViewClicked'");
    target.tvReallot = Utils.castView(view, R.id.tv_reallot, "field 'tvReallot'", WithBlueRightBt.class);
    view2131298210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnAllotNumber = Utils.findRequiredViewAsType(source, R.id.tv_un_allot_number, "field 'tvUnAllotNumber'", TextView.class);
    target.tvAllotNumber = Utils.findRequiredViewAsType(source, R.id.tv_allot_number, "field 'tvAllotNumber'", TextView.class);
    target.rclAllot = Utils.findRequiredViewAsType(source, R.id.rcl_allot, "field 'rclAllot'", RecyclerView.class);
    // The back box and the select-member row have no field in the activity; they are looked up
    // only so their taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_member, "method 'onViewClicked'");
    view2131298748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerAllotActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the binding counts as cleared from this point
    // on.
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvAduitName = null;
    target.tvTime = null;
    target.tvSelectMember = null;
    target.tvUnAllot = null;
    target.tvReallot = null;
    target.llCommit = null;
    target.tvUnAllotNumber = null;
    target.tvAllotNumber = null;
    target.rclAllot = null;

    // Removing each listener drops its reference to the activity, and nulling the held view drops
    // this object's reference to the layout.
    view2131298489.setOnClickListener(null);
    view2131298489 = null;
    view2131298210.setOnClickListener(null);
    view2131298210 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131298748.setOnClickListener(null);
    view2131298748 = null;
  }
}
