/*
 * Fills the view fields of a LogModleEditActivity from its layout and sends clicks on the commit
 * box and the back box to the activity's onViewClicked. unbind clears those fields and both
 * listeners. Every lookup is required, so the layout must already be set when the constructor
 * runs, and unbind can run only once per binding.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class LogModleEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind nulls it, and that null marks the binding as cleared.
   */
  private LogModleEditActivity target;

  /**
   * Kept so unbind can detach the commit box listener.
   */
  private View view7f0905b3;

  /**
   * Kept so unbind can detach the back box listener.
   */
  private View view7f090684;

  public LogModleEditActivity_ViewBinding(LogModleEditActivity target) {
    // Searches from the window's decor view, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public LogModleEditActivity_ViewBinding(final LogModleEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etModleName = Utils.findRequiredViewAsType(source, R.id.et_modle_name, "field 'etModleName'", EditText.class);
    target.rclModle = Utils.findRequiredViewAsType(source, R.id.rcl_modle, "field 'rclModle'", RecyclerView.class);
    target.cbPhoto = Utils.findRequiredViewAsType(source, R.id.cb_photo, "field 'cbPhoto'", CheckBox.class);
    target.cbVoice = Utils.findRequiredViewAsType(source, R.id.cb_voice, "field 'cbVoice'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    // castView checks that the view found for the commit box is a LinearLayout before storing it
    // in llCommit.
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    view7f0905b3 = view;
    // Debouncing keeps a quick double tap from committing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    LogModleEditActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.etModleName = null;
    target.rclModle = null;
    target.cbPhoto = null;
    target.cbVoice = null;
    target.llCommit = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
  }
}
