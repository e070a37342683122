/*
 * Binds WorkHoursQueryActivity's views and clears them on unbind. The constructor finds the date
 * label, title bar, title text and group list by id and stores them in the activity's fields,
 * throwing if any is missing or has another type. The back box gets no field; only its clicks are
 * routed to the activity's onViewClicked. unbind may run only once.
 */
package com.mivara.app.part_cz.cz_salary;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_salary.adapter.WorkHoursGroupAdapter;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.network.persent.QueryGroupPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Butter Knife binding for WorkHoursQueryActivity: finds its bound views and routes the clicks to its handler.
 */
public class WorkHoursQueryActivity_ViewBinding implements Unbinder {
  private WorkHoursQueryActivity target;
  /**
   * Holds the back box only so unbind can remove its listener, since the activity has no field for
   * it.
   */
  private View msgActionBarBoxBackView;

  public WorkHoursQueryActivity_ViewBinding(WorkHoursQueryActivity target) {
    // The one-argument form searches the whole window, so it can only find the views after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkHoursQueryActivity_ViewBinding(final WorkHoursQueryActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclGroup = Utils.findRequiredViewAsType(source, R.id.rcl_group, "field 'rclGroup'", RecyclerView.class);
    // The description names only the method because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkHoursQueryActivity target = this.target;
    // Unbinding twice throws, as target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.rclGroup = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
