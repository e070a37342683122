/*
 * Binds a StandardWorkingHoursActivity to its views. The constructor fills six fields from the
 * given root and routes clicks on the evChoBtnSubmit and rl_more views to the activity's
 * onViewClicked. unbind may run only once: it nulls those fields and removes both listeners, and a
 * second call throws IllegalStateException.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.WorkingHoursSetAdapter;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.entity.WeekHoursBean;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.view.TimePickerHoursDialog;
import com.ralledor.app.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Butter Knife binding for StandardWorkingHoursActivity: finds its bound views and routes the clicks to its handler.
 */
public class StandardWorkingHoursActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private StandardWorkingHoursActivity target;
  /**
   * The two clickable views are kept here so their listeners can still be removed after the
   * activity's fields are nulled.
   */
  private View rlMoreView;
  private View evChoBtnSubmitView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set first.
   */
  public StandardWorkingHoursActivity_ViewBinding(StandardWorkingHoursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StandardWorkingHoursActivity_ViewBinding(final StandardWorkingHoursActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing, so all six ids must exist in the layout.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.evChoBtnSubmit, "field 'evChoBtnSubmit' and method 'onViewClicked'");
    target.evChoBtnSubmit = Utils.castView(view, R.id.evChoBtnSubmit, "field 'evChoBtnSubmit'", TextView.class);
    evChoBtnSubmitView = view;
    // Debounced: further clicks are ignored until this one has been dispatched, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_commit is bound only as a field, without a click listener.
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    // The rl_week_setting id is stored in the RecyclerView field rclWeekSetting.
    target.rclWeekSetting = Utils.findRequiredViewAsType(source, R.id.rl_week_setting, "field 'rclWeekSetting'", RecyclerView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    // rl_more is both stored in the field rlMore and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StandardWorkingHoursActivity target = this.target;
    // target is read into a local and the field nulled first, so a repeated unbind fails fast at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
    target.evChoBtnSubmit = null;
    target.llCommit = null;
    target.rclWeekSetting = null;
    target.tvHours = null;
    target.rlMore = null;

    // Removing the listeners drops the views' references back to the activity, which the anonymous
    // listeners hold.
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    evChoBtnSubmitView.setOnClickListener(null);
    evChoBtnSubmitView = null;
  }
}
