/*
 * Binds twenty-six views of VoucherCodeDetailActivity. These include a QR code image, a barcode
 * image, a refresh icon, a state icon, a set of text views and several containers. It wires three
 * click sources, the back box, tv_use and rl_code_shadow, to one onViewClicked method. rlCode,
 * rlUseTime, llOverTimeInfo, rlView and rlCodeShadow are looked up as plain View, so their layout
 * types are not checked. tvUse and rlCodeShadow are each both a bound field and a click source,
 * reached by two lookups of the same id. unbind nulls every field and then detaches the three
 * listeners, and it can run only once.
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

/**
 * View binding for VoucherCodeDetailActivity: looks up its bound views and wires its click handlers.
 */
public class VoucherCodeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Holding it null is what blocks a second unbind.
   */
  private VoucherCodeDetailActivity target;

  /**
   * References kept only so unbind can remove each listener. The activity's own fields for tv_use
   * and rl_code_shadow are nulled separately.
   */
  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewtv_use_onViewClicked;
  private View viewrl_code_shadow_onViewClicked;

  /**
   * Binds against the window decor view, so setContentView must already have run or the first
   * required lookup throws.
   */
  public VoucherCodeDetailActivity_ViewBinding(VoucherCodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherCodeDetailActivity_ViewBinding(final VoucherCodeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // Untyped lookup with no cast, so any view class with this id fits the field.
    target.rlCode = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode'");
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCardFrom = Utils.findRequiredViewAsType(source, R.id.tv_card_from, "field 'tvCardFrom'", TextView.class);
    target.tvCardFromOverTime = Utils.findRequiredViewAsType(source, R.id.tv_card_from_over_time, "field 'tvCardFromOverTime'", TextView.class);
    // Also untyped: rlUseTime, llOverTimeInfo and rlView below accept any view class, unlike the
    // typed text and image fields.
    target.rlUseTime = Utils.findRequiredView(source, R.id.rl_use_time, "field 'rlUseTime'");
    target.llOverTimeInfo = Utils.findRequiredView(source, R.id.ll_over_time_info, "field 'llOverTimeInfo'");
    target.tvOverdueTime = Utils.findRequiredViewAsType(source, R.id.tv_overdue_time, "field 'tvOverdueTime'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.rlView = Utils.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.tvScanInfo = Utils.findRequiredViewAsType(source, R.id.tv_scan_info, "field 'tvScanInfo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_info, "field 'tvTypeInfo'", TextView.class);
    // Each typed lookup checks the class at bind time, so a layout change to a different widget
    // type fails here and not later in the activity.
    target.tvXjdy = Utils.findRequiredViewAsType(source, R.id.tv_xjdy, "field 'tvXjdy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseDesc = Utils.findRequiredViewAsType(source, R.id.tv_use_desc, "field 'tvUseDesc'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvUseRequestInfo = Utils.findRequiredViewAsType(source, R.id.tv_use_request_info, "field 'tvUseRequestInfo'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The same view is looked up again further down for its click listener, so rlCodeShadow and
    // the stored click view refer to one object.
    target.rlCodeShadow = Utils.findRequiredView(source, R.id.rl_code_shadow, "field 'rlCodeShadow'");
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    // The debouncing listener filters rapid repeat taps. All three sources then land in the same
    // onViewClicked, which must branch on the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares its id with the tvUse field, making the tv_use text both displayed content and a tap
    // target.
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onViewClicked'");
    viewtv_use_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on rl_code_shadow go to the same handler as the back box and tv_use, so the handler
    // must tell them apart by view.
    view = Utils.findRequiredView(source, R.id.rl_code_shadow, "method 'onViewClicked'");
    viewrl_code_shadow_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherCodeDetailActivity target = this.target;
    // Rejects a repeated unbind. By then the target has been released and the listeners removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are detached. The click views are still reachable through
    // this binding's own references, so the order does not matter for cleanup.
    target.tvTitle = null;
    target.rlCode = null;
    target.ivQrcode = null;
    target.tvCode = null;
    target.tvMoney = null;
    target.tvCardFrom = null;
    target.tvCardFromOverTime = null;
    target.rlUseTime = null;
    target.llOverTimeInfo = null;
    target.tvOverdueTime = null;
    target.tvCardNumber = null;
    target.rlView = null;
    target.tvScanInfo = null;
    target.tvCardName = null;
    target.tvTypeInfo = null;
    target.tvXjdy = null;
    target.tvTime = null;
    target.tvUseTime = null;
    target.tvUseDesc = null;
    target.ivState = null;
    target.tvUse = null;
    target.tvUseRequestInfo = null;
    target.rlTitle = null;
    target.rlCodeShadow = null;
    target.ivBarcode = null;
    target.ivRefresh = null;
    // Removing each listener stops late clicks from calling onViewClicked on the activity after it
    // has been unbound.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewtv_use_onViewClicked.setOnClickListener(null);
    viewtv_use_onViewClicked = null;
    viewrl_code_shadow_onViewClicked.setOnClickListener(null);
    viewrl_code_shadow_onViewClicked = null;
  }
}
