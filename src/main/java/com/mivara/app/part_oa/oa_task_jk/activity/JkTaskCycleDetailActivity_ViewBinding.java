/*
 * Binds JkTaskCycleDetailActivity's @BindView fields and its three @OnClick ids to the views of
 * its layout, in the form Butter Knife generates. The rlEdit, rlSave and back views each get a
 * debounced listener that calls onViewClicked, which switches on the clicked id. The remaining
 * twelve fields are looked up and cast with no listener. unbind nulls every field and detaches the
 * three listeners, and may run only once per binder.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class JkTaskCycleDetailActivity_ViewBinding implements Unbinder {
  private JkTaskCycleDetailActivity target;

  /**
   * Kept so unbind can remove the listeners; the back view has no activity field and is reachable
   * only through its field here.
   */
  private View boundRlEditView;

  private View boundRlSaveView;

  private View boundMsgActionBarBoxBackView;

  /**
   * Searches the window's decor view, so the content view must be set first or the required
   * lookups throw.
   */
  public JkTaskCycleDetailActivity_ViewBinding(JkTaskCycleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JkTaskCycleDetailActivity_ViewBinding(final JkTaskCycleDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View view;
    // msgActionBarconfirm becomes rlEdit and msgActionBarText becomes rlSave; both are cast to
    // RelativeLayout, so the layout must use that class there.
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.msgActionBarconfirm, "field 'rlEdit'", RelativeLayout.class);
    boundRlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.msgActionBarText, "field 'rlSave'", RelativeLayout.class);
    boundRlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_confirm is bound only as a field and gets no listener of its own.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvEdit'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.etJfCycle = Utils.findRequiredViewAsType(source, R.id.et_jf_cycle, "field 'etJfCycle'", EditText.class);
    target.etKfCycle = Utils.findRequiredViewAsType(source, R.id.et_kf_cycle, "field 'etKfCycle'", EditText.class);
    target.etJfNumber = Utils.findRequiredViewAsType(source, R.id.et_jf_number, "field 'etJfNumber'", EditText.class);
    target.etKfNumber = Utils.findRequiredViewAsType(source, R.id.et_kf_number, "field 'etKfNumber'", EditText.class);
    target.etJkNumber = Utils.findRequiredViewAsType(source, R.id.et_jk_number, "field 'etJkNumber'", EditText.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvEditName = Utils.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'tvEditName'", TextView.class);
    target.tvEditTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_time, "field 'tvEditTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    boundMsgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JkTaskCycleDetailActivity target = this.target;
    // target doubles as the used flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.rlEdit = null;
    target.rlSave = null;
    target.tvEdit = null;
    target.tvTaskName = null;
    target.etJfCycle = null;
    target.etKfCycle = null;
    target.etJfNumber = null;
    target.etKfNumber = null;
    target.etJkNumber = null;
    target.tvCheckName = null;
    target.tvEditName = null;
    target.tvEditTime = null;

    // Detaching the listeners drops their hold on the activity, which each captured through the
    // final target parameter.
    boundRlEditView.setOnClickListener(null);
    boundRlEditView = null;
    boundRlSaveView.setOnClickListener(null);
    boundRlSaveView = null;
    boundMsgActionBarBoxBackView.setOnClickListener(null);
    boundMsgActionBarBoxBackView = null;
  }
}
