/*
 * Looks up the four tab views by id in the inflated layout, assigns them to the container's
 * fields, and clears them again on unbind.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

public class JkTableFragment_ViewBinding implements Unbinder {
  private JkTableFragment target;

  public JkTableFragment_ViewBinding(JkTableFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or belongs
    // to a view of another type.
    target.rbJf = Utils.findRequiredViewAsType(source, R.id.rb_jf, "field 'rbJf'", RadioButton.class);
    target.rbKf = Utils.findRequiredViewAsType(source, R.id.rb_kf, "field 'rbKf'", RadioButton.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    target.vpTable = Utils.findRequiredViewAsType(source, R.id.vp_table, "field 'vpTable'", NoScrollerViewpager.class);
  }

  @Override
  public void unbind() {
    JkTableFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so any later unbind finds
    // null and throws.
    this.target = null;

    target.rbJf = null;
    target.rbKf = null;
    target.rlTab = null;
    target.vpTable = null;
  }
}
