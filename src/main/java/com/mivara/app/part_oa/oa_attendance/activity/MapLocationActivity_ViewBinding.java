/*
 * Connects MapLocationActivity to its layout: each view is looked up by resource id and stored in
 * an activity field, and taps on seven views all go to the activity's single onViewClicked(View),
 * which must tell them apart by id. This object keeps its own references to those seven clickable
 * views so that unbind() can detach their listeners later. unbind() may run only once; it clears
 * the activity's fields and then these references.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.tools.ReusableWebView;
import com.ralledor.app.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  /**
   * Clickable views are also kept here because three of them (back, update image, voice info) have
   * no activity field, and unbind() still has to reach them to remove their listeners.
   */
  private View tvDurationView;
  private View rlHelpView;
  private View llCommitView;
  private View rlResetView;
  private View msgBackView;
  private View updateImgLayoutView;
  private View voiceImgInfoView;

  /**
   * Searches the window's decor view, so every id below is looked up in the activity's whole view
   * tree; the content view must already be set, or the first required lookup throws.
   */
  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or the view has
   * another type, so a layout change that drops or retypes any of these ids fails here at bind
   * time rather than later as a null field.
   */
  public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_duration, "field 'tvDuration' and method 'onViewClicked'");
    target.tvDuration = Utils.castView(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    tvDurationView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one has been
    // delivered, so a double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_kq_state, "field 'tvState'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvTimeAndState = Utils.findRequiredViewAsType(source, R.id.tv_time_and_state, "field 'tvTimeAndState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = view;
    rlHelpView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
    target.rlReset = view;
    rlResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.incident_img, "field 'ivImg'", ImageView.class);
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    // This id comes from a different R class than the other views, so the layout must contain the
    // web view under that id.
    target.mMapWebView = Utils.findRequiredViewAsType(source, com.hyphenate.easeui.R.id.map_webview, "field 'mMapWebView'", ReusableWebView.class);
    // Bound for clicks only; the activity has no field for this view or the two that follow.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
    updateImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked'");
    voiceImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapLocationActivity target = this.target;
    // target is cleared first, so a second call fails here instead of dereferencing the listener
    // views that were already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvDuration = null;
    target.tvState = null;
    target.tvLocation = null;
    target.etRemark = null;
    target.tvTimeAndState = null;
    target.rlHelp = null;
    target.llCommit = null;
    target.rlReset = null;
    target.ivImg = null;
    target.rlContent = null;
    target.rclPhoto = null;
    target.mMapWebView = null;

    // Each anonymous listener captures target, so removing them drops the views' path back to the
    // activity.
    tvDurationView.setOnClickListener(null);
    tvDurationView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    rlResetView.setOnClickListener(null);
    rlResetView = null;
    msgBackView.setOnClickListener(null);
    msgBackView = null;
    updateImgLayoutView.setOnClickListener(null);
    updateImgLayoutView = null;
    voiceImgInfoView.setOnClickListener(null);
    voiceImgInfoView = null;
  }
}
