/*
 * Connects SettingRadioTagActivity's annotated fields to views found in a source view, routes taps
 * on confirm to onViewClicked, and undoes both in unbind. The one-argument constructor uses the
 * activity window's decor view as the source. Every lookup is required, so a layout without one of
 * the four ids fails while the binding is built.
 */
package com.mivara.app.yiqi.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class SettingRadioTagActivity_ViewBinding implements Unbinder {
  private SettingRadioTagActivity target;

  /**
   * Holds the confirm view so that unbind can still detach its click listener after the target
   * fields are cleared.
   */
  private View view2131296678;

  public SettingRadioTagActivity_ViewBinding(SettingRadioTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingRadioTagActivity_ViewBinding(final SettingRadioTagActivity target, View source) {
    this.target = target;

    View view;
    target.rvMsgPush = Utils.findRequiredViewAsType(source, R.id.rv_msg_push, "field 'rvMsgPush'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296678 = view;
    // The debouncing listener drops taps that arrive too close together before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rvMsgPushManager = Utils.findRequiredViewAsType(source, R.id.rv_msg_push_manager, "field 'rvMsgPushManager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingRadioTagActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsgPush = null;
    target.confirm = null;
    target.tvInfo = null;
    target.rvMsgPushManager = null;

    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
