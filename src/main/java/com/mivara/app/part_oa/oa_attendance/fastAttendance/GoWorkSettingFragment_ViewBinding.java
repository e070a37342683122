/*
 * Binds the fragment's annotated view fields and click handler to the inflated layout, and unbind
 * undoes this. The constructor looks up each id with ButterKnife's required-view helpers, which
 * throw when an id is missing or has the wrong type. Every click target gets a
 * DebouncingOnClickListener that forwards to the fragment's single onViewClicked switch. Each
 * clickable view is kept in a field of its own so that unbind can remove its listener after
 * clearing the fragment's references.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class GoWorkSettingFragment_ViewBinding implements Unbinder {
  private GoWorkSettingFragment target;

  /**
   * Views that carry click listeners, kept so unbind can detach them. Four of them, the start and
   * end rows, have no matching field in the fragment.
   */
  private View rlWarningClickView;
  private View rlFastClickView;
  private View rlCloseClickView;
  private View tvWarningDetailClickView;
  private View rlWaringStartClickView;
  private View rlWaringEndClickView;
  private View rlFastStartClickView;
  private View rlFastEndClickView;

  /**
   * target is stored first so that unbind can later check whether the binding has already been
   * released.
   */
  public GoWorkSettingFragment_ViewBinding(final GoWorkSettingFragment target, View source) {
    this.target = target;

    View view;
    target.ivWarningAtten = Utils.findRequiredViewAsType(source, R.id.iv_warning_atten, "field 'ivWarningAtten'", ImageView.class);
    target.ivFastAtten = Utils.findRequiredViewAsType(source, R.id.iv_fast_atten, "field 'ivFastAtten'", ImageView.class);
    target.ivCloseAtten = Utils.findRequiredViewAsType(source, R.id.iv_close_atten, "field 'ivCloseAtten'", ImageView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", TextView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.tvWarningInfo = Utils.findRequiredViewAsType(source, R.id.tv_warning_info, "field 'tvWarningInfo'", TextView.class);
    // Each clickable view is found once, stored in the fragment field after a type check, and
    // given a debouncing listener. Rapid repeat taps therefore reach onViewClicked at most once
    // per frame.
    view = Utils.findRequiredView(source, R.id.rl_warning, "field 'rlWarning' and method 'onViewClicked'");
    target.rlWarning = Utils.castView(view, R.id.rl_warning, "field 'rlWarning'", RelativeLayout.class);
    rlWarningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast, "field 'rlFast' and method 'onViewClicked'");
    target.rlFast = Utils.castView(view, R.id.rl_fast, "field 'rlFast'", RelativeLayout.class);
    rlFastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are typed as plain View in the fragment, so no cast check is made.
    target.rlWarningInfo = Utils.findRequiredView(source, R.id.rl_warning_info, "field 'rlWarningInfo'");
    target.llFastSetting = Utils.findRequiredView(source, R.id.ll_fast_setting, "field 'llFastSetting'");
    target.llWaringSetting = Utils.findRequiredView(source, R.id.ll_waring_setting, "field 'llWaringSetting'");
    target.tvWarningStart = Utils.findRequiredViewAsType(source, R.id.tv_waring_start, "field 'tvWarningStart'", TextView.class);
    target.tvWarningEnd = Utils.findRequiredViewAsType(source, R.id.tv_warning_end, "field 'tvWarningEnd'", TextView.class);
    target.tvFastStart = Utils.findRequiredViewAsType(source, R.id.tv_fast_start, "field 'tvFastStart'", TextView.class);
    target.tvFastEnd = Utils.findRequiredViewAsType(source, R.id.tv_fast_end, "field 'tvFastEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_warning_detail, "field 'tvWarningDetail' and method 'onViewClicked'");
    target.tvWarningDetail = Utils.castView(view, R.id.tv_warning_detail, "field 'tvWarningDetail'", TextView.class);
    tvWarningDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWarningAppend = Utils.findRequiredViewAsType(source, R.id.tv_warning_append, "field 'tvWarningAppend'", TextView.class);
    target.cbFastEnd = Utils.findRequiredViewAsType(source, R.id.cb_fast_end, "field 'cbFastEnd'", CheckBox.class);
    // These rows are bound only for clicks. findRequiredView still fails if one is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.rl_waring_start, "method 'onViewClicked'");
    rlWaringStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waring_end, "method 'onViewClicked'");
    rlWaringEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast_start, "method 'onViewClicked'");
    rlFastStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast_end, "method 'onViewClicked'");
    rlFastEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call finds it null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    GoWorkSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every bound view.
    target.ivWarningAtten = null;
    target.ivFastAtten = null;
    target.ivCloseAtten = null;
    target.tvWarning = null;
    target.tvFast = null;
    target.tvNone = null;
    target.tvWarningInfo = null;
    target.rlWarning = null;
    target.rlFast = null;
    target.rlClose = null;
    target.rlWarningInfo = null;
    target.llFastSetting = null;
    target.llWaringSetting = null;
    target.tvWarningStart = null;
    target.tvWarningEnd = null;
    target.tvFastStart = null;
    target.tvFastEnd = null;
    target.tvWarningDetail = null;
    target.tvWarningAppend = null;
    target.cbFastEnd = null;

    // Removes each listener before dropping the stored view, so a released view no longer calls
    // into the fragment.
    rlWarningClickView.setOnClickListener(null);
    rlWarningClickView = null;
    rlFastClickView.setOnClickListener(null);
    rlFastClickView = null;
    rlCloseClickView.setOnClickListener(null);
    rlCloseClickView = null;
    tvWarningDetailClickView.setOnClickListener(null);
    tvWarningDetailClickView = null;
    rlWaringStartClickView.setOnClickListener(null);
    rlWaringStartClickView = null;
    rlWaringEndClickView.setOnClickListener(null);
    rlWaringEndClickView = null;
    rlFastStartClickView.setOnClickListener(null);
    rlFastStartClickView = null;
    rlFastEndClickView.setOnClickListener(null);
    rlFastEndClickView = null;
  }
}
