/*
 * Finds the detail TextView in the activity's layout and assigns it to the activity, throwing if
 * the id is absent. unbind nulls the field again and may be called only once.
 */
package com.mivara.app.home.part_mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * View binding for UpDateHistoryDetailActivity (ButterKnife 10 form): looks up the annotated views and wires the clicks.
 */
public class UpDateHistoryDetailActivity_ViewBinding implements Unbinder {
  private UpDateHistoryDetailActivity target;

  public UpDateHistoryDetailActivity_ViewBinding(UpDateHistoryDetailActivity target) {
    // Searches from the window's decor view, so the content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public UpDateHistoryDetailActivity_ViewBinding(final UpDateHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    UpDateHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use tvDetail until it is bound again.
    target.tvDetail = null;
  }
}
