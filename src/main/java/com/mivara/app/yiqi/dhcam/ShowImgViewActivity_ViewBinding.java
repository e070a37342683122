/*
 * Connects ShowImgViewActivity's annotated fields to views found in its layout and gives the back
 * button, the confirm area and the image a click listener that forwards to the activity's onClick.
 * Build it after setContentView, because the one-argument constructor searches the window's decor
 * view. unbind clears everything and may run only once; a second call throws.
 */
package com.mivara.app.yiqi.dhcam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

import uk.co.senab.photoview.PhotoView;

public class ShowImgViewActivity_ViewBinding implements Unbinder {
  private ShowImgViewActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are already null.
   */
  private View backBtnView;
  private View rlOkView;
  private View photoviewView;

  public ShowImgViewActivity_ViewBinding(ShowImgViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowImgViewActivity_ViewBinding(final ShowImgViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.img_back, "field 'backBtn'", LinearLayout.class);
    backBtnView = view;
    // Each listener captures target and debounces rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.Title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'Title'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onClick'");
    target.rlOk = Utils.castView(view, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
    rlOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.photoview, "field 'photoview' and method 'onClick'");
    target.photoview = Utils.castView(view, R.id.photoview, "field 'photoview'", PhotoView.class);
    photoviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowImgViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the guard above.
    this.target = null;

    target.backBtn = null;
    target.Title = null;
    target.tvOk = null;
    target.rlOk = null;
    target.rlRoot = null;
    target.photoview = null;

    // Removing the listeners drops their captured reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlOkView.setOnClickListener(null);
    rlOkView = null;
    photoviewView.setOnClickListener(null);
    photoviewView = null;
  }
}
