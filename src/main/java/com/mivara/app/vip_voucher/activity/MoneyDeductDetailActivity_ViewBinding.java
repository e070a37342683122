/*
 * Connects MoneyDeductDetailActivity's annotated fields to views in a given root, and routes
 * clicks on tv_call, tv_use and the back box to onViewClicked. Each click listener is a
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession. The three
 * clickable views are kept so that unbind can detach their listeners. unbind clears every bound
 * field and the target, and a second call throws.
 */
package com.mivara.app.vip_voucher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class MoneyDeductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the flag that the bindings are already cleared.
   */
  private MoneyDeductDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners; none of them is read anywhere else.
   */
  private View tvCallView;
  private View tvUseView;
  private View backView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the required
   * lookups fail.
   */
  public MoneyDeductDetailActivity_ViewBinding(MoneyDeductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyDeductDetailActivity_ViewBinding(final MoneyDeductDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_info, "field 'tvTypeInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvApplyEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_apply_enterprise, "field 'tvApplyEnterprise'", TextView.class);
    target.tvApplyAccount = Utils.findRequiredViewAsType(source, R.id.tv_apply_account, "field 'tvApplyAccount'", TextView.class);
    target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'tvApplyUser'", TextView.class);
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_voucher_code, "field 'tvVoucherCode'", TextView.class);
    target.tvApplyDesc = Utils.findRequiredViewAsType(source, R.id.tv_apply_desc, "field 'tvApplyDesc'", TextView.class);
    target.tvXjdy = Utils.findRequiredViewAsType(source, R.id.tv_xjdy, "field 'tvXjdy'", TextView.class);
    target.tvCardFrom = Utils.findRequiredViewAsType(source, R.id.tv_card_from, "field 'tvCardFrom'", TextView.class);
    View view;
    // The view is looked up once and then cast, because the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // Every click funnels into the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUseDesc = Utils.findRequiredViewAsType(source, R.id.tv_use_desc, "field 'tvUseDesc'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    // Bound as a plain View, so no cast is needed.
    target.rlView = Utils.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.rlCustomerMng = Utils.findRequiredView(source, R.id.rl_customer_mng, "field 'rlCustomerMng'");
    // The back box has a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyDeductDetailActivity target = this.target;
    // Rejects a second unbind, because the fields and listener views have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure part way through still counts as unbound.
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvCardName = null;
    target.tvTypeInfo = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvApply = null;
    target.tvApplyEnterprise = null;
    target.tvApplyAccount = null;
    target.tvApplyUser = null;
    target.tvVoucherCode = null;
    target.tvApplyDesc = null;
    target.tvXjdy = null;
    target.tvCardFrom = null;
    target.tvCall = null;
    target.tvUse = null;
    target.tvUseDesc = null;
    target.ivState = null;
    target.ivPoint = null;
    target.rlView = null;
    target.rlCustomerMng = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
