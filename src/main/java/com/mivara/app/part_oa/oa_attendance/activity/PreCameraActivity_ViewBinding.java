/*
 * Connects PreCameraActivity to its layout: seven views are looked up by id into the activity's
 * fields, and taps on the take-photo, back, reset and commit views all go to the activity's
 * onViewClicked(View), which tells them apart by id. The four clickable views are kept here so
 * that unbind() can detach their listeners; unbind() may run only once.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.widget.CircleCameraLayout;
import com.ralledor.app.R;

public class PreCameraActivity_ViewBinding implements Unbinder {
  private PreCameraActivity target;

  /**
   * Only the take-photo view also has an activity field; back, reset and commit are bound for
   * clicks only, so these references are how unbind() reaches them.
   */
  private View ivTakePhotoView;
  private View msgBackView;
  private View tvResetView;
  private View tvCommitView;

  public PreCameraActivity_ViewBinding(PreCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * really use CircleCameraLayout and CustomCircleImageView for those ids.
   */
  public PreCameraActivity_ViewBinding(final PreCameraActivity target, View source) {
    this.target = target;

    target.ivEmpFace = Utils.findRequiredViewAsType(source, R.id.iv_emp_face, "field 'ivEmpFace'", CustomCircleImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CircleCameraLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    ivTakePhotoView = view;
    // The debouncing listener drops clicks that arrive in quick succession after one has been
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.phoneBg = Utils.findRequiredViewAsType(source, R.id.phone_bg, "field 'phoneBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreCameraActivity target = this.target;
    // target is cleared first, so a second call throws here rather than reaching the view
    // references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpFace = null;
    target.rootLayout = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivTakePhoto = null;
    target.llCheck = null;
    target.phoneBg = null;

    // Removing the listeners drops the references they hold to the activity.
    ivTakePhotoView.setOnClickListener(null);
    ivTakePhotoView = null;
    msgBackView.setOnClickListener(null);
    msgBackView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
