/*
 * Connects SettingTagActivity's annotated fields to views in a source view and routes taps on the
 * two table rows and on confirm to the single onViewClicked, which tells them apart by view id.
 * unbind clears the five fields and detaches all three click listeners. The one-argument
 * constructor takes the window's decor view as the source. Every lookup is required, so a missing
 * id fails when the binding is built.
 */
package com.mivara.app.yiqi.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class SettingTagActivity_ViewBinding implements Unbinder {
  private SettingTagActivity target;

  /**
   * This field and the two below keep the clickable views (the attendance row, the work-log row
   * and confirm, in that order) so that unbind can remove their listeners after the target fields
   * are cleared.
   */
  private View view2131299248;

  private View view2131299277;

  private View view2131296678;

  public SettingTagActivity_ViewBinding(SettingTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingTagActivity_ViewBinding(final SettingTagActivity target, View source) {
    this.target = target;

    View view;
    target.rvMsgPush = Utils.findRequiredViewAsType(source, R.id.rv_msg_push, "field 'rvMsgPush'", RecyclerView.class);
    // castView follows findRequiredView because the same view is needed both as the typed field
    // and as the host for the click listener.
    view = Utils.findRequiredView(source, R.id.tab_kq, "field 'tabKq' and method 'onViewClicked'");
    target.tabKq = Utils.castView(view, R.id.tab_kq, "field 'tabKq'", TableRow.class);
    view2131299248 = view;
    // Taps that arrive too close together are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_work_log, "field 'tabWorkLog' and method 'onViewClicked'");
    target.tabWorkLog = Utils.castView(view, R.id.tab_work_log, "field 'tabWorkLog'", TableRow.class);
    view2131299277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the checkbox here; SettingTagActivity attaches its own change
    // listener in initRecycleView.
    target.cbShakeTag = Utils.findRequiredViewAsType(source, R.id.cb_shake_tag, "field 'cbShakeTag'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingTagActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsgPush = null;
    target.tabKq = null;
    target.tabWorkLog = null;
    target.cbShakeTag = null;
    target.confirm = null;

    view2131299248.setOnClickListener(null);
    view2131299248 = null;
    view2131299277.setOnClickListener(null);
    view2131299277 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
