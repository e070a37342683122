/*
 * ButterKnife binding for EnterpriseInfoActivity. It looks up six views from the decor view,
 * assigns them to the activity's fields, and routes clicks on the back button and the commit row
 * to onViewClicked. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind nulls every field, and calling it twice throws.
 */
package com.mivara.app.account_mng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
  private EnterpriseInfoActivity target;

  /**
   * Back button view, held only so unbind can clear its click listener.
   */
  private View view7f090684;

  /**
   * Commit row view, held only so unbind can clear its click listener.
   */
  private View view7f0905b3;

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(final EnterpriseInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has the wrong view type, so
    // layout errors surface at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tvEnterpriseAcccount = Utils.findRequiredViewAsType(source, R.id.tv_opeart_name, "field 'tvEnterpriseAcccount'", TextView.class);
    target.etEnterpriceseName = Utils.findRequiredViewAsType(source, R.id.tv_enterpricese_name, "field 'etEnterpriceseName'", EditText.class);
    target.etMasterName = Utils.findRequiredViewAsType(source, R.id.et_master_name, "field 'etMasterName'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap on commit does not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    view7f0905b3 = view;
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
    EnterpriseInfoActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEnterpriseAcccount = null;
    target.etEnterpriceseName = null;
    target.etMasterName = null;
    target.tvNumber = null;
    target.rlTitle = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call into the activity.
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
  }
}
