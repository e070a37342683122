/*
 * Connects KqCountPersonalActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's matching field, and gives four views click listeners that all
 * forward to onViewClicked. unbind reverses this by nulling the fields and removing those
 * listeners. It can run only once per binder.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class KqCountPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private KqCountPersonalActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners; msgActionBarBoxBack
   * and rl_filter have no field in the activity.
   */
  private View leftYearView;
  private View rightYearView;
  private View msgActionBarBoxBackView;
  private View rlFilterView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public KqCountPersonalActivity_ViewBinding(KqCountPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KqCountPersonalActivity_ViewBinding(final KqCountPersonalActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // quoted text names the field or method in that error message.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
    target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", LinearLayout.class);
    leftYearView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_year, "field 'rightYear' and method 'onViewClicked'");
    target.rightYear = Utils.castView(view, R.id.right_year, "field 'rightYear'", LinearLayout.class);
    rightYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvRealCount = Utils.findRequiredViewAsType(source, R.id.tv_real_count, "field 'tvRealCount'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvHardWork = Utils.findRequiredViewAsType(source, R.id.tv_hard_work, "field 'tvHardWork'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept as a plain View because the activity only changes its layout params.
    target.rlRootTitle = Utils.findRequiredView(source, R.id.rl_root_title, "field 'rlRootTitle'");
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqCountPersonalActivity target = this.target;
    // A second call throws here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views once unbinding starts.
    target.tvtitle = null;
    target.rlTitle = null;
    target.leftYear = null;
    target.detailTime = null;
    target.rightYear = null;
    target.civHead = null;
    target.tvAvator = null;
    target.tvDept = null;
    target.tvRealCount = null;
    target.tvRank = null;
    target.tvHardWork = null;
    target.listView = null;
    target.ptr = null;
    target.rlNodate = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.rlRootTitle = null;

    // Listeners are removed from the saved views so those views no longer call into the activity.
    leftYearView.setOnClickListener(null);
    leftYearView = null;
    rightYearView.setOnClickListener(null);
    rightYearView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
  }
}
