/*
 * Connects MasterSelectActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view, assigns the activity fields, and gives five views a debounced
 * listener that forwards to onViewClicked. Those five views are also kept here so unbind can
 * remove their listeners. unbind clears every bound field and listener and may run only once.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class MasterSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MasterSelectActivity target;

  /**
   * Held only so unbind can detach this view's click listener; there is one such field per
   * clickable view.
   */
  private View view7f0905b3;

  private View view7f090c3c;

  private View view7f090bd2;

  private View view7f090684;

  private View view7f090aa5;

  public MasterSelectActivity_ViewBinding(MasterSelectActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MasterSelectActivity_ViewBinding(final MasterSelectActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if the id is missing from the layout or the view has a different
    // type.
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.rclMemeber = Utils.findRequiredViewAsType(source, R.id.rcl_memeber, "field 'rclMemeber'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    view7f090c3c = view;
    // The debouncing listener keeps quick repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    view7f090bd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // This view and ll_commit get only a listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    view7f090aa5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    view7f0905b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MasterSelectActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodate = null;
    target.rclMemeber = null;
    target.tvTitle = null;
    target.editSearch = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.msgActionBarBoxBack = null;
    target.rlTitle = null;

    // Removing the listeners stops the views from calling back into the cleared activity.
    view7f090c3c.setOnClickListener(null);
    view7f090c3c = null;
    view7f090bd2.setOnClickListener(null);
    view7f090bd2 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
    view7f090aa5.setOnClickListener(null);
    view7f090aa5 = null;
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
  }
}
