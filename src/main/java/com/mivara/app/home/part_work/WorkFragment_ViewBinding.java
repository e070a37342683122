/*
 * Puts views from a source view into a WorkFragment's fields, and routes clicks on the close image
 * and the course row to the fragment's onClick. The constructor fills every field and attaches the
 * two click listeners. unbind reverses this by nulling the fields and removing both listeners.
 * unbind works once only: it clears target first, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.mivara.app.home.part_work;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.ralledor.app.R;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind knows the bindings
   * were already released.
   */
  private WorkFragment target;

  /**
   * Kept only so unbind can remove the click listener it set on the img_close view.
   */
  private View view2131232119;

  private View view2131232140;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if source has no view with
    // that id, so the layout must contain all eight ids.
    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.rollView, "field 'rollPagerView'", RollPagerView.class);
    target.rclRecent = Utils.findRequiredViewAsType(source, R.id.rcl_recent, "field 'rclRecent'", RecyclerView.class);
    target.rlNoNet = Utils.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
    target.ivAttenWarning = Utils.findRequiredView(source, R.id.iv_atten_warning, "field 'ivAttenWarning'");
    target.rlRcl = Utils.findRequiredViewAsType(source, R.id.rl_rcl, "field 'rlRcl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131232119 = view;
    // The debouncing listener drops rapid repeat clicks. Both listeners call the same onClick, so
    // the view passed in is the only thing that tells the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_course, "field 'tabCourse' and method 'onClick'");
    target.tabCourse = Utils.castView(view, R.id.tab_course, "field 'tabCourse'", TableRow.class);
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat unbind fails at the check above rather than partly
    // re-running.
    this.target = null;

    target.rollPagerView = null;
    target.rclRecent = null;
    target.rlNoNet = null;
    target.ivAttenWarning = null;
    target.rlRcl = null;
    target.imgClose = null;
    target.imgGo = null;
    target.tabCourse = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // stop referring to it.
    view2131232119.setOnClickListener(null);
    view2131232119 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;
  }
}
