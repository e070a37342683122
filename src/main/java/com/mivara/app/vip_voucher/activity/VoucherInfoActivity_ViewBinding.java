/*
 * Connects each annotated view field of VoucherInfoActivity to its view in the layout and sends
 * clicks on the back box and the commit bar to onViewClicked. The constructor looks up every view
 * with the library's required-view helpers, which fail when a view is missing or has the wrong
 * type. unbind clears the fields and detaches both listeners. It must be called only once, because
 * a second call throws.
 */
package com.mivara.app.vip_voucher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class VoucherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already released.
   */
  private VoucherInfoActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these two views.
   */
  private View llCommitView;
  private View msgActionBarBoxBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public VoucherInfoActivity_ViewBinding(VoucherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherInfoActivity_ViewBinding(final VoucherInfoActivity target, View source) {
    this.target = target;

    // Temporary holder reused for the two clickable views, whose listeners are attached to the raw
    // view.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvVoucherName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_name, "field 'tvVoucherName'", TextView.class);
    target.tvCardFrom = Utils.findRequiredViewAsType(source, R.id.tv_card_from, "field 'tvCardFrom'", TextView.class);
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_voucher_code, "field 'tvVoucherCode'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvSentName = Utils.findRequiredViewAsType(source, R.id.tv_sent_name, "field 'tvSentName'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvSurplusTime = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'tvSurplusTime'", TextView.class);
    target.tvSupportMoney = Utils.findRequiredViewAsType(source, R.id.tv_support_money, "field 'tvSupportMoney'", TextView.class);
    target.tvExchangeCode = Utils.findRequiredViewAsType(source, R.id.tv_exchange_code, "field 'tvExchangeCode'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvUseHint = Utils.findRequiredViewAsType(source, R.id.tv_use_hint, "field 'tvUseHint'", TextView.class);
    target.tvUseInfo = Utils.findRequiredViewAsType(source, R.id.tv_use_info, "field 'tvUseInfo'", TextView.class);
    // Looked up as a plain view first, so the same reference can take the listener and also be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    // The library's debouncing listener ignores a click that arrives before it re-enables itself
    // on the main thread, which limits repeated commit taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSend = Utils.findRequiredView(source, R.id.rl_send, "field 'rlSend'");
    target.lineSend = Utils.findRequiredView(source, R.id.line_send, "field 'lineSend'");
    target.llCheck = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
    target.ivCardState = Utils.findRequiredViewAsType(source, R.id.iv_card_state, "field 'ivCardState'", ImageView.class);
    // The back box has only a click handler and no field of its own.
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
    VoucherInfoActivity target = this.target;
    // Guards against a double unbind, since target has already been set to null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvVoucherName = null;
    target.tvCardFrom = null;
    target.tvVoucherCode = null;
    target.tvService = null;
    target.tvSentName = null;
    target.tvExpireDate = null;
    target.tvStartDate = null;
    target.tvSurplusTime = null;
    target.tvSupportMoney = null;
    target.tvExchangeCode = null;
    target.tvUser = null;
    target.tvUseTime = null;
    target.tvCheckName = null;
    target.tvUseHint = null;
    target.tvUseInfo = null;
    target.llCommit = null;
    target.rlSend = null;
    target.lineSend = null;
    target.llCheck = null;
    target.ivCardState = null;

    // The listeners are removed so the views no longer call into the activity.
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
