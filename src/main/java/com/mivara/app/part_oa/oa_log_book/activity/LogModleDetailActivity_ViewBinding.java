/*
 * Fills the view fields of a LogModleDetailActivity from its layout and sends clicks on the two
 * action bar boxes to the activity's onViewClicked. unbind then clears those fields and both
 * listeners. Every lookup here is required, so the layout must already be set when the constructor
 * runs, or Utils throws. The target field doubles as the marker that unbind has already run, so a
 * second unbind call fails instead of clearing twice.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class LogModleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private LogModleDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the more box.
   */
  private View view7f090689;

  /**
   * Kept only so unbind can detach the click listener from the back box.
   */
  private View view7f090684;

  public LogModleDetailActivity_ViewBinding(LogModleDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LogModleDetailActivity_ViewBinding(final LogModleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the rlMole field and the click listener; the description string is
    // what Utils puts in its error if the id is absent.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMole' and method 'onViewClicked'");
    target.rlMole = view;
    view7f090689 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvModleName = Utils.findRequiredViewAsType(source, R.id.tv_modle_name, "field 'tvModleName'", TextView.class);
    target.rclModle = Utils.findRequiredViewAsType(source, R.id.rcl_modle, "field 'rclModle'", RecyclerView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvEditName = Utils.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'tvEditName'", TextView.class);
    target.tvEditTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_time, "field 'tvEditTime'", TextView.class);
    target.rlCreateName = Utils.findRequiredView(source, R.id.rl_create_name, "field 'rlCreateName'");
    target.lineCreateName = Utils.findRequiredView(source, R.id.line_create_name, "field 'lineCreateName'");
    target.rlCreateTime = Utils.findRequiredView(source, R.id.rl_create_time, "field 'rlCreateTime'");
    target.lineCreateTime = Utils.findRequiredView(source, R.id.line_create_time, "field 'lineCreateTime'");
    target.rlEditName = Utils.findRequiredView(source, R.id.rl_edit_name, "field 'rlEditName'");
    target.rlEditTime = Utils.findRequiredView(source, R.id.rl_edit_time, "field 'rlEditTime'");
    target.lineEditName = Utils.findRequiredView(source, R.id.line_edit_name, "field 'lineEditName'");
    // The back box has no field on the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogModleDetailActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlMole = null;
    target.rlTitle = null;
    target.tvModleName = null;
    target.rclModle = null;
    target.tvCreateName = null;
    target.tvCreateTime = null;
    target.tvEditName = null;
    target.tvEditTime = null;
    target.rlCreateName = null;
    target.lineCreateName = null;
    target.rlCreateTime = null;
    target.lineCreateTime = null;
    target.rlEditName = null;
    target.rlEditTime = null;
    target.lineEditName = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listener classes.
    view7f090689.setOnClickListener(null);
    view7f090689 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
  }
}
