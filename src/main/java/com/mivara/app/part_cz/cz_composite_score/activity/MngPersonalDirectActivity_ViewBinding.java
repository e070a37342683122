/*
 * Binds the views of MngPersonalDirectActivity to its fields by id, wires the filter and back
 * views to onViewClicked, and undoes both in unbind. The constructor that takes only the activity
 * looks views up in the window's decor view. Each required lookup throws if the id is absent or
 * the view has another type, and the message names the field. Clicks pass through
 * DebouncingOnClickListener before reaching the activity.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class MngPersonalDirectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared.
   */
  private MngPersonalDirectActivity target;

  /**
   * These two views are kept so unbind can detach their click listeners. The back view has no
   * field of its own on the activity.
   */
  private View rlFilterView;
  private View backView;

  public MngPersonalDirectActivity_ViewBinding(MngPersonalDirectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MngPersonalDirectActivity_ViewBinding(final MngPersonalDirectActivity target,
      View source) {
    this.target = target;

    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rlFilter is both a field and a click target, so it is first found as a plain View, then cast
    // for the field and also given the listener.
    View view = Utils.findRequiredView(source, R.id.rlFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rlFilter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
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
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvDate'", TextView.class);
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    target.ivPercent = Utils.findRequiredViewAsType(source, R.id.iv_percent, "field 'ivPercent'", ImageView.class);
    target.ivMonthCz = Utils.findRequiredViewAsType(source, R.id.iv_month_cz, "field 'ivMonthCz'", ImageView.class);
    target.ivHourCz = Utils.findRequiredViewAsType(source, R.id.iv_hour_cz, "field 'ivHourCz'", ImageView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // Only a click listener is bound for the back view; nothing is stored on the activity.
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
    MngPersonalDirectActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.listView = null;
    target.ptr = null;
    target.rlTitle = null;
    target.rlFilter = null;
    target.civHead = null;
    target.tvAvator = null;
    target.tvMonthPercent = null;
    target.tvMonthCz = null;
    target.tvHourCz = null;
    target.tvName = null;
    target.tvGroupName = null;
    target.tvScore = null;
    target.tvDate = null;
    target.ivScore = null;
    target.ivPercent = null;
    target.ivMonthCz = null;
    target.ivHourCz = null;
    target.rlNodate = null;

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
