/*
 * Connects each bound field of PersonalDutyActivity to its view by resource id through
 * ButterKnife's Utils, which fails at bind time when a required view is missing or has the wrong
 * type. The more, object, commit and back views also route clicks to onViewClicked through
 * DebouncingOnClickListener. unbind nulls every field and detaches those four listeners, and it
 * may run only once.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * Holds the activity and the four clickable views only between construction and unbind.
 */
public class PersonalDutyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind throws because of it.
   */
  private PersonalDutyActivity target;

  /**
   * The four clickable views are kept only so unbind can clear their listeners.
   */
  private View msgActionBarBoxMoreView;

  private View rlObjectView;

  private View llCommitView;

  private View msgActionBarBoxBackView;

  public PersonalDutyActivity_ViewBinding(PersonalDutyActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDutyActivity_ViewBinding(final PersonalDutyActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception message when the id is absent or the
    // view's class does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.etDutyInfo = Utils.findRequiredViewAsType(source, R.id.et_duty_info, "field 'etDutyInfo'", EditText.class);
    target.etProductionSum = Utils.findRequiredViewAsType(source, R.id.et_production_sum, "field 'etProductionSum'", EditText.class);
    target.tvPushName = Utils.findRequiredViewAsType(source, R.id.tv_push_name, "field 'tvPushName'", TextView.class);
    // Views that are both a field and a click target are looked up once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore' and method 'onViewClicked'");
    target.msgActionBarBoxMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore'", RelativeLayout.class);
    msgActionBarBoxMoreView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before its re-enable runs,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productionMin = Utils.findRequiredViewAsType(source, R.id.production_min, "field 'productionMin'", TextView.class);
    target.productionMax = Utils.findRequiredViewAsType(source, R.id.production_max, "field 'productionMax'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.ivRightObj = Utils.findRequiredViewAsType(source, R.id.iv_right_obj, "field 'ivRightObj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_object, "field 'rlObject' and method 'onViewClicked'");
    target.rlObject = Utils.castView(view, R.id.rl_object, "field 'rlObject'", RelativeLayout.class);
    rlObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlRoot'", RelativeLayout.class);
    // These fields are declared as plain View, so no cast is needed.
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.lineChange = Utils.findRequiredView(source, R.id.line_change, "field 'lineChange'");
    target.rlChange = Utils.findRequiredView(source, R.id.rl_change, "field 'rlChange'");
    target.tvChangeCame = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeCame'", TextView.class);
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tvDateTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlCreate = Utils.findRequiredView(source, R.id.rl_create, "field 'rlCreate'");
    target.lineCreate = Utils.findRequiredView(source, R.id.line_create, "field 'lineCreate'");
    // The back button has a click binding but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDutyActivity target = this.target;
    // Guards against a second call after the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a failure partway through cannot allow a
    // second run.
    this.target = null;

    target.tvTitle = null;
    target.tvKind = null;
    target.tvType = null;
    target.tvStandard = null;
    target.tvDuty = null;
    target.etDutyInfo = null;
    target.etProductionSum = null;
    target.tvPushName = null;
    target.msgActionBarBoxMore = null;
    target.productionMin = null;
    target.productionMax = null;
    target.tvObject = null;
    target.ivRightObj = null;
    target.rlObject = null;
    target.llCommit = null;
    target.nsv = null;
    target.rlRoot = null;
    target.llContent = null;
    target.lineChange = null;
    target.rlChange = null;
    target.tvChangeCame = null;
    target.tvDateTitle = null;
    target.tvDate = null;
    target.rlCreate = null;
    target.lineCreate = null;

    // Removing the listeners stops these views from keeping references to the activity through
    // their click callbacks.
    msgActionBarBoxMoreView.setOnClickListener(null);
    msgActionBarBoxMoreView = null;
    rlObjectView.setOnClickListener(null);
    rlObjectView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
