/*
 * Connects the views of an off-work attendance settings layout to fields of OffWorkSettingFragment
 * and routes clicks on eight of them to the fragment's single onViewClicked method, using
 * ButterKnife's Unbinder contract. The constructor looks up each id inside the given root view and
 * stores the typed view in the fragment. For clickable views it also keeps its own reference so
 * the listener can be removed later. unbind reverses all of this once; the fragment has to hold
 * this binder and call unbind when its views go away, after which every bound field reads null.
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

public class OffWorkSettingFragment_ViewBinding implements Unbinder {
  private OffWorkSettingFragment target;

  /**
   * References to each clickable view, kept so that unbind can detach its listener; the four start
   * and end time rows are held only here, with no matching field in the fragment.
   */
  private View rlWarningClick;
  private View rlFastClick;
  private View rlCloseClick;
  private View tvWarningDetailClick;
  private View rlWaringStartClick;
  private View rlWaringEndClick;
  private View rlFastStartClick;
  private View rlFastEndClick;

  /**
   * source has to be the inflated root that contains every id listed here. findRequiredView fails
   * with an error built from the description string if an id is missing, and
   * findRequiredViewAsType also fails if the view is not of the given class.
   */
  public OffWorkSettingFragment_ViewBinding(final OffWorkSettingFragment target, View source) {
    this.target = target;

    target.ivWarningAtten = Utils.findRequiredViewAsType(source, R.id.iv_warning_atten, "field 'ivWarningAtten'", ImageView.class);
    target.ivFastAtten = Utils.findRequiredViewAsType(source, R.id.iv_fast_atten, "field 'ivFastAtten'", ImageView.class);
    target.ivCloseAtten = Utils.findRequiredViewAsType(source, R.id.iv_close_atten, "field 'ivCloseAtten'", ImageView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", TextView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.tvWarningInfo = Utils.findRequiredViewAsType(source, R.id.tv_warning_info, "field 'tvWarningInfo'", TextView.class);
    View view;
    // This view both fills a fragment field and gets a click listener, so it is looked up once,
    // then cast to RelativeLayout and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rl_warning, "field 'rlWarning' and method 'onViewClicked'");
    target.rlWarning = Utils.castView(view, R.id.rl_warning, "field 'rlWarning'", RelativeLayout.class);
    rlWarningClick = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks. Every listener here
    // forwards to the same onViewClicked, so that method has to tell the sources apart from the
    // view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast, "field 'rlFast' and method 'onViewClicked'");
    target.rlFast = Utils.castView(view, R.id.rl_fast, "field 'rlFast'", RelativeLayout.class);
    rlFastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are stored as plain View with no type check, so any widget class at these ids is
    // accepted.
    target.rlWarningInfo = Utils.findRequiredView(source, R.id.rl_warning_info, "field 'rlWarningInfo'");
    target.llFastSetting = Utils.findRequiredView(source, R.id.ll_fast_setting, "field 'llFastSetting'");
    target.llWaringSetting = Utils.findRequiredView(source, R.id.ll_waring_setting, "field 'llWaringSetting'");
    target.tvWarningStart = Utils.findRequiredViewAsType(source, R.id.tv_waring_start, "field 'tvWarningStart'", TextView.class);
    target.tvWarningEnd = Utils.findRequiredViewAsType(source, R.id.tv_warning_end, "field 'tvWarningEnd'", TextView.class);
    target.tvFastStart = Utils.findRequiredViewAsType(source, R.id.tv_fast_start, "field 'tvFastStart'", TextView.class);
    target.tvFastEnd = Utils.findRequiredViewAsType(source, R.id.tv_fast_end, "field 'tvFastEnd'", TextView.class);
    target.cbFastEnd = Utils.findRequiredViewAsType(source, R.id.cb_fast_end, "field 'cbFastEnd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_warning_detail, "field 'tvWarningDetail' and method 'onViewClicked'");
    target.tvWarningDetail = Utils.castView(view, R.id.tv_warning_detail, "field 'tvWarningDetail'", TextView.class);
    tvWarningDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWarningAppend = Utils.findRequiredViewAsType(source, R.id.tv_warning_append, "field 'tvWarningAppend'", TextView.class);
    target.lineWarning = Utils.findRequiredView(source, R.id.line_warning, "field 'lineWarning'");
    // The time rows from here on receive clicks only, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.rl_waring_start, "method 'onViewClicked'");
    rlWaringStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waring_end, "method 'onViewClicked'");
    rlWaringEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast_start, "method 'onViewClicked'");
    rlFastStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast_end, "method 'onViewClicked'");
    rlFastEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // touching the views again.
    OffWorkSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.cbFastEnd = null;
    target.tvWarningDetail = null;
    target.tvWarningAppend = null;
    target.lineWarning = null;

    // Removing each listener before dropping its reference means a click on a view that is still
    // attached can no longer reach the fragment once its fields are null.
    rlWarningClick.setOnClickListener(null);
    rlWarningClick = null;
    rlFastClick.setOnClickListener(null);
    rlFastClick = null;
    rlCloseClick.setOnClickListener(null);
    rlCloseClick = null;
    tvWarningDetailClick.setOnClickListener(null);
    tvWarningDetailClick = null;
    rlWaringStartClick.setOnClickListener(null);
    rlWaringStartClick = null;
    rlWaringEndClick.setOnClickListener(null);
    rlWaringEndClick = null;
    rlFastStartClick.setOnClickListener(null);
    rlFastStartClick = null;
    rlFastEndClick.setOnClickListener(null);
    rlFastEndClick = null;
  }
}
