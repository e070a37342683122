/*
 * Looks up fifteen views of an activity's layout and stores them in its fields. Clicks on
 * msgActionBarBoxBack and iv_add are routed to the activity's single onViewClicked method. The two
 * clicked views are also kept in private fields, so unbind can detach their listeners after
 * nulling the activity's fields. unbind works once per binding and throws on any repeat.
 */
package com.mivara.app.part_score.score_duty.activity;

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

/**
 * View binding for PersonalDutyActivity: looks up its bound views and wires its click handlers.
 */
public class PersonalDutyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind nulls it. That null is how a repeated unbind is
   * detected.
   */
  private PersonalDutyActivity target;

  /**
   * Both fields exist only so unbind can take the listeners off these views. They are non-null
   * from construction until unbind.
   */
  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewiv_add_onViewClicked;

  public PersonalDutyActivity_ViewBinding(PersonalDutyActivity target) {
    // Searches the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDutyActivity_ViewBinding(final PersonalDutyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Looked up with no type check, so whatever view sits at this id is accepted.
    target.lineCenter = Utils.findRequiredView(source, R.id.line_center, "field 'lineCenter'");
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // The view at iv_add is stored here and is also found again below for its click listener. Both
    // lookups return the same view.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    // msgActionBarBoxBack has no field of its own. It is looked up only for its click, and the
    // view is kept so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view. onViewClicked therefore gets either the
        // msgActionBarBoxBack view or the iv_add view and has only that argument to tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewiv_add_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDutyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.lineCenter = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvDept = null;
    target.tvJob = null;
    target.tvScore = null;
    target.tvItem = null;
    target.ptr = null;
    target.listView = null;
    target.rlNodate = null;
    target.ivAdd = null;
    target.rlContent = null;
    // Each anonymous listener captures target. Removing it stops the view from keeping the
    // activity reachable after unbind.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewiv_add_onViewClicked.setOnClickListener(null);
    viewiv_add_onViewClicked = null;
  }
}
