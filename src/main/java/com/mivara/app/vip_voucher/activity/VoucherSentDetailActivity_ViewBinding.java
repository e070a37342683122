/*
 * Binds fifteen views of VoucherSentDetailActivity, including a card state icon, an AlignTextView
 * description and several name, time and money text views. It wires the back box, tv_send and
 * tv_shared to one onViewClicked method. rlSend, llView and tvNoSendPower are plain View lookups,
 * so their layout types are not checked. tvSend and tvShared are each both a bound field and a
 * click source. unbind nulls every field, then detaches the three listeners, and can run only
 * once.
 */
package com.mivara.app.vip_voucher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_oa.oa_schedule.view.AlignTextView;
import com.ralledor.app.R;

/**
 * View binding for VoucherSentDetailActivity: looks up its bound views and wires its click handlers.
 */
public class VoucherSentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the binding is spent and a further unbind throws.
   */
  private VoucherSentDetailActivity target;

  /**
   * Stored click views. Without them unbind could not remove the listeners, because the back box
   * is not an activity field.
   */
  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewtv_send_onViewClicked;
  private View viewtv_shared_onViewClicked;

  /**
   * The decor view is the search root, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public VoucherSentDetailActivity_ViewBinding(VoucherSentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherSentDetailActivity_ViewBinding(final VoucherSentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Untyped lookup: rlSend, llView and tvNoSendPower accept whatever view carries their id.
    target.rlSend = Utils.findRequiredView(source, R.id.rl_send, "field 'rlSend'");
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.ivCardState = Utils.findRequiredViewAsType(source, R.id.iv_card_state, "field 'ivCardState'", ImageView.class);
    target.tvTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_info, "field 'tvTypeInfo'", TextView.class);
    // The description view must be an AlignTextView, a custom class from another package, for this
    // typed lookup to pass.
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", AlignTextView.class);
    target.tvSentName = Utils.findRequiredViewAsType(source, R.id.tv_sent_name, "field 'tvSentName'", TextView.class);
    target.tvSentTime = Utils.findRequiredViewAsType(source, R.id.tv_sent_time, "field 'tvSentTime'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNoSendPower = Utils.findRequiredView(source, R.id.tv_no_send_power, "field 'tvNoSendPower'");
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    // Debounced listener that forwards the clicked view. All three sources call the same
    // onViewClicked, so it must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same id as the tvSend field, so that text view is both shown data and a tap target.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewtv_send_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same id as the tvShared field. A tap here reaches the same handler as the send and back
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_shared, "method 'onViewClicked'");
    viewtv_shared_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherSentDetailActivity target = this.target;
    // Throws on repeated unbind, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.rlSend = null;
    target.tvCardName = null;
    target.ivCardState = null;
    target.tvTypeInfo = null;
    target.tvUserDesc = null;
    target.tvSentName = null;
    target.tvSentTime = null;
    target.tvSend = null;
    target.tvShared = null;
    target.llView = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvNoSendPower = null;
    // Detaches each listener before dropping the stored view, so later clicks no longer reach the
    // released activity.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewtv_send_onViewClicked.setOnClickListener(null);
    viewtv_send_onViewClicked = null;
    viewtv_shared_onViewClicked.setOnClickListener(null);
    viewtv_shared_onViewClicked = null;
  }
}
