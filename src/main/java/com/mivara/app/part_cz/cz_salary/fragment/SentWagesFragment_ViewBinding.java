/*
 * Copies the expandable wage list and the empty-state layout from a root view into a
 * SentWagesFragment's fields, failing if either view is absent, and clears those fields on unbind.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class SentWagesFragment_ViewBinding implements Unbinder {
  private SentWagesFragment target;

  public SentWagesFragment_ViewBinding(SentWagesFragment target, View source) {
    this.target = target;

    target.elvSentWages = Utils.findRequiredViewAsType(source, R.id.elv_sent_wages, "field 'elvSentWages'", ExpandableListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SentWagesFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvSentWages = null;
    target.rlNodate = null;
  }
}
