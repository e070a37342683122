/*
 * Binds the three RecyclerViews of NewScoreFragment to its fields from the given root view, and
 * clears those fields again on unbind.
 */
package com.mivara.app.home.part_application;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class NewScoreFragment_ViewBinding implements Unbinder {
  private NewScoreFragment target;

  public NewScoreFragment_ViewBinding(NewScoreFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the string names the field in that message.
    target.rclScore = Utils.findRequiredViewAsType(source, R.id.rcl_score, "field 'rclScore'", RecyclerView.class);
    target.rclOa = Utils.findRequiredViewAsType(source, R.id.rcl_oa, "field 'rclOa'", RecyclerView.class);
    target.rclJx = Utils.findRequiredViewAsType(source, R.id.rcl_jx, "field 'rclJx'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewScoreFragment target = this.target;
    // A second unbind call throws, because the first one has already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclScore = null;
    target.rclOa = null;
    target.rclJx = null;
  }
}
