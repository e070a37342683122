/*
 * Connects EmpPersonalCareActivity to its layout. It looks up every bound view in a source view,
 * checks and casts it to its field type, and wires the month filter row and the back button so
 * their clicks reach onViewClicked. Those two clickable views are also kept in fields so unbind
 * can remove their listeners. The constructor does all the binding at once; unbind clears every
 * field and listener and fails if called again.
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

public class EmpPersonalCareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private EmpPersonalCareActivity target;

  private View view2131298480;

  private View view2131297924;

  public EmpPersonalCareActivity_ViewBinding(EmpPersonalCareActivity target) {
    // Uses the window's decor view as the source, so any view in the window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public EmpPersonalCareActivity_ViewBinding(final EmpPersonalCareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view has another type, so the layout must keep all of these ids and types.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rlFilter is both a field and a click source, so it is found as a plain View, stored for
    // unbind and then cast.
    view = Utils.findRequiredView(source, R.id.rlFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rlFilter, "field 'rlFilter'", RelativeLayout.class);
    view2131298480 = view;
    // Clicks go through DebouncingOnClickListener, which ignores repeats until the main thread has
    // run again, so a quick double tap reaches onViewClicked once.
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
    // The field tvDate is bound to the view with id tv_time.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvDate'", TextView.class);
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    target.ivPercent = Utils.findRequiredViewAsType(source, R.id.iv_percent, "field 'ivPercent'", ImageView.class);
    target.ivMonthCz = Utils.findRequiredViewAsType(source, R.id.iv_month_cz, "field 'ivMonthCz'", ImageView.class);
    target.ivHourCz = Utils.findRequiredViewAsType(source, R.id.iv_hour_cz, "field 'ivHourCz'", ImageView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // The back button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmpPersonalCareActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views.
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
    target.tvCommentNumber = null;
    target.rlNodate = null;

    // Listeners are removed from the retained views before they are dropped, so those views stop
    // calling into the activity.
    view2131298480.setOnClickListener(null);
    view2131298480 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
  }
}
