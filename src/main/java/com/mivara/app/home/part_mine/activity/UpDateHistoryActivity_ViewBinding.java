/*
 * Looks up the activity's RecyclerView, failing at once if the layout lacks it, and stores it in
 * the activity's field. unbind clears that field and refuses a second call.
 */
package com.mivara.app.home.part_mine.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * View binding for UpDateHistoryActivity (ButterKnife 10 form): looks up the annotated views and wires the clicks.
 */
public class UpDateHistoryActivity_ViewBinding implements Unbinder {
  private UpDateHistoryActivity target;

  public UpDateHistoryActivity_ViewBinding(UpDateHistoryActivity target) {
    // The decor view is the root that is searched, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public UpDateHistoryActivity_ViewBinding(final UpDateHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpDateHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeat call hits the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
