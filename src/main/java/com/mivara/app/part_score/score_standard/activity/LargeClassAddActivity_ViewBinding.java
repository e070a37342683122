/*
 * Binds LargeClassAddActivity's title, header, name input and explanation text fields from a root
 * view. It sends clicks on the back box, the submit area and the explanation row to the activity's
 * onViewClicked. Those three click views have no field on the activity and are held here only so
 * unbind can detach their listeners. unbind also nulls the four bound fields and throws if it is
 * called a second time.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class LargeClassAddActivity_ViewBinding implements Unbinder {
  private LargeClassAddActivity target;

  private View msgActionBarBoxBackView;

  private View submitlinearView;

  private View rlExplainView;

  public LargeClassAddActivity_ViewBinding(LargeClassAddActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LargeClassAddActivity_ViewBinding(final LargeClassAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.valueName = Utils.findRequiredViewAsType(source, R.id.value_name, "field 'valueName'", EditText.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // Each required lookup fails binding if the id is missing from the layout, and the string
    // names the bound method in that failure message.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    // The listener is debounced, so rapid repeat taps, for example on submit, do not call
    // onViewClicked again before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitlinear, "method 'onViewClicked'");
    submitlinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_explain, "method 'onViewClicked'");
    rlExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LargeClassAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.valueName = null;
    target.tvExplain = null;

    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    submitlinearView.setOnClickListener(null);
    submitlinearView = null;
    rlExplainView.setOnClickListener(null);
    rlExplainView = null;
  }
}
