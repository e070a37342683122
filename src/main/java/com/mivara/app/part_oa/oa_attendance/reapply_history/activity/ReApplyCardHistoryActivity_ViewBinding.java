/*
 * Connects ReApplyCardHistoryActivity to its layout: six views are looked up by id into the
 * activity's fields. The action bar's back and filter boxes get click listeners that forward to
 * the activity's onViewClicked(View). unbind nulls the fields, detaches both listeners through the
 * views kept here, and may run only once.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_oa.oa_attendance.entity.ReapplyItemVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReApplyCardAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.IReapplyHistroyView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent.ReapplyHistroyPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the views of ReApplyCardHistoryActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class ReApplyCardHistoryActivity_ViewBinding implements Unbinder {
  private ReApplyCardHistoryActivity target;

  private View viewmsgActionBarBoxBack;

  private View viewmsgActionBarBoxFilter;

  public ReApplyCardHistoryActivity_ViewBinding(ReApplyCardHistoryActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReApplyCardHistoryActivity_ViewBinding(final ReApplyCardHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // msgActionBarBoxFilter is bound here as rlFilter and again below as a click target; both
    // lookups return the same RelativeLayout.
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The view must be a PinnedHeaderListView, so a plain ListView with this id fails the type
    // check when binding.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PinnedHeaderListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // Clicks pass through a debouncing listener, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "method 'onViewClicked'");
    viewmsgActionBarBoxFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReApplyCardHistoryActivity target = this.target;
    // Stops a second unbind before it reaches the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlFilter = null;
    target.rlTitle = null;
    target.listView = null;
    target.rlNodate = null;
    target.ptr = null;

    // Each listener is removed before its view reference is dropped, so no click reaches the
    // released activity.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewmsgActionBarBoxFilter.setOnClickListener(null);
    viewmsgActionBarBoxFilter = null;
  }
}
