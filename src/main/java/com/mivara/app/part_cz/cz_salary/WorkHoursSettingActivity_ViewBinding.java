/*
 * Binds WorkHoursSettingActivity's views and routes three clickable views to one handler. The
 * constructor looks up each view by id in source, casts it to the declared type and stores it in
 * the activity's field; a missing or mismatched view throws. The back box, the commit layout and
 * the more row each call onViewClicked with the clicked view, so one method serves all three.
 * unbind nulls all ten bound fields, then detaches the three listeners, and it may run only once.
 */
package com.mivara.app.part_cz.cz_salary;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_salary.adapter.WorkHoursSettingAdapter;
import com.mivara.app.part_cz.cz_salary.entity.WeekHoursBean;
import com.mivara.app.part_cz.cz_salary.entity.WorkDayModle;
import com.mivara.app.part_cz.cz_salary.entity.WorkMonthModle;
import com.mivara.app.part_cz.cz_salary.network.iview.IWorkHoursSetView;
import com.mivara.app.part_cz.cz_salary.network.persent.WorkHoursSetPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerHoursDialog;
import com.ralledor.app.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binding for WorkHoursSettingActivity: finds its bound views and routes the clicks to its handler.
 */
public class WorkHoursSettingActivity_ViewBinding implements Unbinder {
  private WorkHoursSettingActivity target;
  private View msgActionBarBoxBackView;
  /**
   * These three keep the clickable views apart from the activity's fields, so unbind can still
   * reach them after those fields are set to null.
   */
  private View llCommitView;
  private View rlMoreView;

  public WorkHoursSettingActivity_ViewBinding(WorkHoursSettingActivity target) {
    // The one-argument form searches the whole window, so it needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public WorkHoursSettingActivity_ViewBinding(final WorkHoursSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the uncast
    // View for the listener and for the stored reference.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets the shared handler tell this back box apart from the
        // other two.
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclMonth = Utils.findRequiredViewAsType(source, R.id.rcl_month, "field 'rclMonth'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the back box; only the passed view differs.
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Third route into the same handler, passing the more row.
        target.onViewClicked(p0);
      }
    });
    target.tvAllHours = Utils.findRequiredViewAsType(source, R.id.tv_all_hours, "field 'tvAllHours'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkHoursSettingActivity target = this.target;
    // A second unbind call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgActionBarBoxBack = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.rclMonth = null;
    target.llCommit = null;
    target.rlTitle = null;
    target.tvHours = null;
    target.tvDays = null;
    target.rlMore = null;
    target.tvAllHours = null;

    // Each anonymous listener holds the activity, so removing them stops these views from keeping
    // it reachable.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
