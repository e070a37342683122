/*
 * Connects TakeOffWagesActivity's annotated fields to views in its layout and sends clicks on the
 * two delete buttons, the add row and the submit button to its onClick. unbind reverses this by
 * clearing those fields and listeners. It must run after setContentView, because every lookup
 * requires the view to exist.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.ralledor.app.R;

public class TakeOffWagesActivity_ViewBinding implements Unbinder {
  private TakeOffWagesActivity target;

  private View rlDelete1View;
  private View rlDelete2View;
  private View tabAddView;
  private View evChoBtnSubmitView;

  /**
   * Looks the views up from the activity window's decor view, so the content view has to be set
   * before construction.
   */
  public TakeOffWagesActivity_ViewBinding(TakeOffWagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception if its id is missing or the view has the wrong
   * type, which names the field or method that needed it.
   */
  public TakeOffWagesActivity_ViewBinding(final TakeOffWagesActivity target, View source) {
    this.target = target;

    View view;
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.cbGs = Utils.findRequiredViewAsType(source, R.id.cb_gs, "field 'cbGs'", CheckBox.class);
    target.cbSb = Utils.findRequiredViewAsType(source, R.id.cb_sb, "field 'cbSb'", CheckBox.class);
    target.cbGjj = Utils.findRequiredViewAsType(source, R.id.cb_gjj, "field 'cbGjj'", CheckBox.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.rl_delete1, "field 'rlDelete1' and method 'onClick'");
    target.rlDelete1 = Utils.castView(view, R.id.rl_delete1, "field 'rlDelete1'", RelativeLayout.class);
    rlDelete1View = view;
    // A debouncing listener drops a second click arriving close after the first, so a quick double
    // tap does not delete two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'etName1'", ExtendedEditText.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.rl_delete2, "field 'rlDelete2' and method 'onClick'");
    target.rlDelete2 = Utils.castView(view, R.id.rl_delete2, "field 'rlDelete2'", RelativeLayout.class);
    rlDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", ExtendedEditText.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_add, "field 'tabAdd' and method 'onClick'");
    target.tabAdd = Utils.castView(view, R.id.tab_add, "field 'tabAdd'", TableRow.class);
    tabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDeleteGs = Utils.findRequiredViewAsType(source, R.id.rl_delete_gs, "field 'rlDeleteGs'", RelativeLayout.class);
    target.rlDeleteSb = Utils.findRequiredViewAsType(source, R.id.rl_delete_sb, "field 'rlDeleteSb'", RelativeLayout.class);
    target.rlDeleteGjj = Utils.findRequiredViewAsType(source, R.id.rl_delete_gjj, "field 'rlDeleteGjj'", RelativeLayout.class);
    // The submit button has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.evChoBtnSubmit, "method 'onClick'");
    evChoBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each bound field on the activity and detaches the four click listeners, so the views no
   * longer call back into it.
   */
  @Override
  public void unbind() {
    TakeOffWagesActivity target = this.target;
    // A second call fails because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommit = null;
    target.cbGs = null;
    target.cbSb = null;
    target.cbGjj = null;
    target.view1 = null;
    target.rlDelete1 = null;
    target.etName1 = null;
    target.cb1 = null;
    target.rl1 = null;
    target.view2 = null;
    target.rlDelete2 = null;
    target.etName2 = null;
    target.cb2 = null;
    target.rl2 = null;
    target.tabAdd = null;
    target.rlDeleteGs = null;
    target.rlDeleteSb = null;
    target.rlDeleteGjj = null;

    rlDelete1View.setOnClickListener(null);
    rlDelete1View = null;
    rlDelete2View.setOnClickListener(null);
    rlDelete2View = null;
    tabAddView.setOnClickListener(null);
    tabAddView = null;
    evChoBtnSubmitView.setOnClickListener(null);
    evChoBtnSubmitView = null;
  }
}
