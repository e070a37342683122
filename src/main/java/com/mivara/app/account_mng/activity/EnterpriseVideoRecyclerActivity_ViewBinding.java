/*
 * Binds the enterprise video list screen's views to fields of the activity and routes clicks on
 * seven views to its single onViewClicked method. All lookups happen in the constructor, so a
 * missing id or wrong view class fails there. Clickable views are also kept privately so that
 * unbind can remove their listeners. Unbind may run only once, and it leaves the activity's bound
 * fields null.
 */
package com.mivara.app.account_mng.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class EnterpriseVideoRecyclerActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; a second unbind sees this and throws.
   */
  private EnterpriseVideoRecyclerActivity target;

  /**
   * Listener owners kept for unbind. The back box and the close-code view have no activity field,
   * so these are their only references.
   */
  private View rlOrderView;
  private View rlVideoInfoView;
  private View btStudyView;
  private View ivVoucherView;
  private View tvLdzxView;
  private View msgActionBarBoxBackView;
  private View tvCloseCodeView;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs or the
   * required lookups throw.
   */
  public EnterpriseVideoRecyclerActivity_ViewBinding(EnterpriseVideoRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseVideoRecyclerActivity_ViewBinding(final EnterpriseVideoRecyclerActivity target,
      View source) {
    this.target = target;

    View view;
    // The title text comes from the shared action bar title id rather than a screen-specific one.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rclVideo = Utils.findRequiredViewAsType(source, R.id.rcl_video, "field 'rclVideo'", RecyclerView.class);
    // The action bar's order box is exposed to the activity as rlOrder and also receives clicks.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxOrder, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = view;
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener calls the same handler; the activity tells the views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_info, "field 'rlVideoInfo' and method 'onViewClicked'");
    target.rlVideoInfo = view;
    rlVideoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study, "field 'btStudy' and method 'onViewClicked'");
    target.btStudy = view;
    btStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voucher, "field 'ivVoucher' and method 'onViewClicked'");
    target.ivVoucher = view;
    ivVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order red point is bound for display only and has no listener.
    target.orderRedPoint = Utils.findRequiredView(source, R.id.order_msg_number, "field 'orderRedPoint'");
    view = Utils.findRequiredView(source, R.id.tv_ldzx, "field 'tvLdzx' and method 'onViewClicked'");
    target.tvLdzx = view;
    tvLdzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlWxCode is held as a plain View; only its list, rclWxCode, is typed.
    target.rlWxCode = Utils.findRequiredView(source, R.id.rl_wx_code, "field 'rlWxCode'");
    target.rclWxCode = Utils.findRequiredViewAsType(source, R.id.rcl_wx_code, "field 'rclWxCode'", RecyclerView.class);
    // The back box and close-code view are bound for clicks only, with no activity field.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_code, "method 'onViewClicked'");
    tvCloseCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    EnterpriseVideoRecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.rclVideo = null;
    target.rlOrder = null;
    target.rlVideoInfo = null;
    target.btStudy = null;
    target.ivVoucher = null;
    target.orderRedPoint = null;
    target.tvLdzx = null;
    target.rlWxCode = null;
    target.rclWxCode = null;

    // The listeners capture target, so removing them keeps these views from holding the activity.
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlVideoInfoView.setOnClickListener(null);
    rlVideoInfoView = null;
    btStudyView.setOnClickListener(null);
    btStudyView = null;
    ivVoucherView.setOnClickListener(null);
    ivVoucherView = null;
    tvLdzxView.setOnClickListener(null);
    tvLdzxView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    tvCloseCodeView.setOnClickListener(null);
    tvCloseCodeView = null;
  }
}
