/*
 * Connects HelpCenterHomeActivity's annotated fields to views looked up by id under a root view,
 * and routes clicks on four views into the activity's onViewClicked. The constructor fills every
 * field and keeps each clickable view in a field of its own. unbind later uses those fields to
 * detach the listeners, and it nulls both the activity's fields and its own references. unbind may
 * run only once per binding.
 */
package com.mivara.app.help_center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

public class HelpCenterHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HelpCenterHomeActivity target;

  /**
   * Click targets, kept only so unbind can detach their listeners.
   */
  private View view7f0909d8;

  private View view7f090698;

  private View view7f090684;

  private View view7f090451;

  @UiThread
  public HelpCenterHomeActivity_ViewBinding(HelpCenterHomeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // bound. The activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterHomeActivity_ViewBinding(final HelpCenterHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'editSearch'", EditText.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RadioButton.class);
    target.rbOa = Utils.findRequiredViewAsType(source, R.id.rb_oa, "field 'rbOa'", RadioButton.class);
    target.rbCz = Utils.findRequiredViewAsType(source, R.id.rb_cz, "field 'rbCz'", RadioButton.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    target.vpHelp = Utils.findRequiredViewAsType(source, R.id.vp_help, "field 'vpHelp'", NoScrollerViewpager.class);
    target.feedBack = Utils.findRequiredView(source, R.id.feedBackActionBarText, "field 'feedBack'");
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    // A single lookup of rl_search fills rlSearch and also receives a click listener that routes
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view7f0909d8 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlCancle' and method 'onViewClicked'");
    target.rlCancle = Utils.castView(view, R.id.msgActionBarconfirm, "field 'rlCancle'", RelativeLayout.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the iv_feedback view below are click targets only and have no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onViewClicked'");
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterHomeActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.tvTitle = null;
    target.editSearch = null;
    target.rbScore = null;
    target.rbOa = null;
    target.rbCz = null;
    target.rlTab = null;
    target.vpHelp = null;
    target.feedBack = null;
    target.rlEdit = null;
    target.rlSearch = null;
    target.tvCancle = null;
    target.rlCancle = null;

    // Removing the listeners detaches the anonymous listeners, which reference target, from the
    // views.
    view7f0909d8.setOnClickListener(null);
    view7f0909d8 = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
  }
}
