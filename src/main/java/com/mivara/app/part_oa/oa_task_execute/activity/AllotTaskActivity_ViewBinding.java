/*
 * Binds six views, found under the given source view, to the activity's fields, and clears those
 * fields again on unbind. The single-argument constructor uses the window's decor view as the
 * source, so it must run after the content view is set.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralledor.app.R;

/**
 * View binding for AllotTaskActivity: looks up its bound views and wires its click handlers.
 */
public class AllotTaskActivity_ViewBinding implements Unbinder {
  private AllotTaskActivity target;

  public AllotTaskActivity_ViewBinding(AllotTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllotTaskActivity_ViewBinding(final AllotTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, or if a typed lookup finds a view of another class.
    // The string names the field in that error message.
    target.chaoSongChooseBox = Utils.findRequiredViewAsType(source, R.id.chaoSongChooseBox, "field 'chaoSongChooseBox'", RelativeLayout.class);
    target.line_chaoSongChooseBox = Utils.findRequiredView(source, R.id.line_chaoSongChooseBox, "field 'line_chaoSongChooseBox'");
    target.chaoSongNameTv = Utils.findRequiredViewAsType(source, R.id.chaoSongNameTv, "field 'chaoSongNameTv'", TextView.class);
    target.tvChasongNumber = Utils.findRequiredViewAsType(source, R.id.tv_chasong_number, "field 'tvChasongNumber'", TextView.class);
    target.taskChaoSongName = Utils.findRequiredViewAsType(source, R.id.task_chaoSongName, "field 'taskChaoSongName'", TextView.class);
    target.rclChaosong = Utils.findRequiredViewAsType(source, R.id.rcl_chaosong, "field 'rclChaosong'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllotTaskActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.chaoSongChooseBox = null;
    target.line_chaoSongChooseBox = null;
    target.chaoSongNameTv = null;
    target.tvChasongNumber = null;
    target.taskChaoSongName = null;
    target.rclChaosong = null;
  }
}
