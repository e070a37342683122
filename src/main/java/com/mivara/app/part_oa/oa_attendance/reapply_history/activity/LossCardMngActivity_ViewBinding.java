/*
 * Connects the activity's annotated fields and click handler to the views of its layout, and
 * undoes that connection. The constructor looks up each required view by id, stores it in the
 * matching activity field, and attaches debounced click listeners that call onViewClicked for the
 * back button, the filter button and the exception entry. unbind clears those fields and
 * listeners, and it can run only once.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class LossCardMngActivity_ViewBinding implements Unbinder {
  private LossCardMngActivity target;

  /**
   * Kept only so unbind can detach the click listeners later.
   */
  private View ivCardExceptionView;
  private View rlBackView;
  private View rlFilterView;

  /**
   * Without an explicit root view, lookups search the activity window's decor view.
   */
  public LossCardMngActivity_ViewBinding(LossCardMngActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LossCardMngActivity_ViewBinding(final LossCardMngActivity target, View source) {
    this.target = target;

    View view;
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbXun = Utils.findRequiredViewAsType(source, R.id.rb_xun, "field 'rbXun'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // A required lookup throws if the id is missing; the text names the field and method for that
    // error message. This view is both stored in a field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.iv_card_exception, "field 'ivCardException' and method 'onViewClicked'");
    target.ivCardException = view;
    ivCardExceptionView = view;
    // The debouncing wrapper forwards the click to onViewClicked, which then branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and filter views have no field in the activity; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LossCardMngActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbDay = null;
    target.rbXun = null;
    target.rbMonth = null;
    target.rlTab = null;
    target.rlTitle = null;
    target.listView = null;
    target.ptr = null;
    target.rlNodate = null;
    target.ivCardException = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    ivCardExceptionView.setOnClickListener(null);
    ivCardExceptionView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
  }
}
