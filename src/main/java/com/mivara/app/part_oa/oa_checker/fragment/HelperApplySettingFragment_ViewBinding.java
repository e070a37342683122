/*
 * Fills each annotated view field of HelperApplySettingFragment by looking up its id in the
 * inflated root and checking its type, and routes clicks on the leave-type row to the fragment's
 * onClick. Each required lookup fails with an exception if its id is missing from the layout.
 * unbind clears every field and removes the click listener, and it can run only once.
 */
package com.mivara.app.part_oa.oa_checker.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class HelperApplySettingFragment_ViewBinding implements Unbinder {
  private HelperApplySettingFragment target;

  /**
   * Kept so that unbind can remove the click listener from the leave-type row.
   */
  private View rlLeaveTypeView;

  public HelperApplySettingFragment_ViewBinding(final HelperApplySettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.rclHelpApply = Utils.findRequiredViewAsType(source, R.id.rcl_help_apply, "field 'rclHelpApply'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.tvHelpApplyInfo = Utils.findRequiredViewAsType(source, R.id.tv_help_apply_info, "field 'tvHelpApplyInfo'", TextView.class);
    target.leaveType = Utils.findRequiredViewAsType(source, R.id.leave_type, "field 'leaveType'", TextView.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // The row is found once as a plain View, so the same instance is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.rl_leave_type, "field 'rlLeaveType' and method 'onClick'");
    target.rlLeaveType = Utils.castView(view, R.id.rl_leave_type, "field 'rlLeaveType'", RelativeLayout.class);
    rlLeaveTypeView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not open the
    // leave-type screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.takeType0 = Utils.findRequiredViewAsType(source, R.id.take_type_0, "field 'takeType0'", RadioButton.class);
    target.takeType1 = Utils.findRequiredViewAsType(source, R.id.take_type_1, "field 'takeType1'", RadioButton.class);
    target.takeType2 = Utils.findRequiredViewAsType(source, R.id.take_type_2, "field 'takeType2'", RadioButton.class);
    target.takeTypeGroup = Utils.findRequiredViewAsType(source, R.id.take_type_group, "field 'takeTypeGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    HelperApplySettingFragment target = this.target;
    // A second call to unbind fails here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the fragment.
    this.target = null;

    target.rclHelpApply = null;
    target.tvCommit = null;
    target.llCommit = null;
    target.name = null;
    target.tvTypeName = null;
    target.check = null;
    target.tvHelpApplyInfo = null;
    target.leaveType = null;
    target.tvLeaveType = null;
    target.imgRight = null;
    target.rlLeaveType = null;
    target.takeType0 = null;
    target.takeType1 = null;
    target.takeType2 = null;
    target.takeTypeGroup = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener.
    rlLeaveTypeView.setOnClickListener(null);
    rlLeaveTypeView = null;
  }
}
