/*
 * ButterKnife binding for PersonalWellWagesActivity. The constructor finds five views by id and
 * stores them in the activity's fields, and it sends clicks on the submit button to onViewClicked
 * through a debouncing listener. unbind undoes this by nulling the fields and the listener, and it
 * may run only once.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class PersonalWellWagesActivity_ViewBinding implements Unbinder {
  private PersonalWellWagesActivity target;

  private View view7f090282;

  public PersonalWellWagesActivity_ViewBinding(PersonalWellWagesActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalWellWagesActivity_ViewBinding(final PersonalWellWagesActivity target, View source) {
    this.target = target;

    View view;
    target.rclBaseWages = Utils.findRequiredViewAsType(source, R.id.rcl_base_wages, "field 'rclBaseWages'", RecyclerView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.cbZj = Utils.findRequiredViewAsType(source, R.id.cb_zj, "field 'cbZj'", CheckBox.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.evChoBtnSubmit, "method 'onViewClicked'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalWellWagesActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclBaseWages = null;
    target.llCommit = null;
    target.rlNodate = null;
    target.cbZj = null;
    target.ivDel = null;

    // The submit view is kept in a field so that unbind can remove its listener.
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
