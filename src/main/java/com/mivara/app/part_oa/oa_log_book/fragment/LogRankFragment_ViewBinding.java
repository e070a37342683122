/*
 * Binds LogRankFragment's views. The constructor fills eight fields from the fragment's root view
 * and wires the back, filter and create views to a debounced listener that calls the fragment's
 * onViewClicked; unbind nulls the fields and detaches the listeners. The filter box and the create
 * view are each both a field and a click target. Every lookup is required, so the layout must
 * contain all these ids, and unbind may run only once.
 */
package com.mivara.app.part_oa.oa_log_book.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

/**
 * View binding for LogRankFragment: looks up its bound views and wires its click handlers.
 */
public class LogRankFragment_ViewBinding implements Unbinder {
  private LogRankFragment target;

  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewmsgActionBarBoxFilter_onViewClicked;
  private View viewtv_create_onViewClicked;

  public LogRankFragment_ViewBinding(final LogRankFragment target, View source) {
    this.target = target;

    View view;
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // rlNodate and tvCreate are bound as plain View without a type cast, so any view type at those
    // ids is accepted.
    target.rlNodate = Utils.findRequiredView(source, R.id.rl_nodate, "field 'rlNodate'");
    target.tvCreate = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The filter box gets the same onViewClicked as the back and create views, so that method has
    // to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "method 'onViewClicked'");
    viewmsgActionBarBoxFilter_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    viewtv_create_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogRankFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptr = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.rlFilter = null;
    target.listView = null;
    target.rlNodate = null;
    target.tvCreate = null;
    target.tvInfo = null;
    // Each listener is an anonymous class that holds the fragment, so it is removed here to stop
    // the views from referring back to it.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewmsgActionBarBoxFilter_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxFilter_onViewClicked = null;
    viewtv_create_onViewClicked.setOnClickListener(null);
    viewtv_create_onViewClicked = null;
  }
}
