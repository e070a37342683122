/*
 * Binds the fragment's group RecyclerView from the source view, failing if it is absent, and
 * unbind clears that field and throws if called a second time.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class WagesSettingFragment_ViewBinding implements Unbinder {
  private WagesSettingFragment target;

  public WagesSettingFragment_ViewBinding(WagesSettingFragment target, View source) {
    this.target = target;

    target.rclGroupWages = Utils.findRequiredViewAsType(source, R.id.rcl_group_wages, "field 'rclGroupWages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WagesSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclGroupWages = null;
  }
}
