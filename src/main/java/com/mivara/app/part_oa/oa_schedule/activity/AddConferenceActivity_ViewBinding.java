/*
 * Binds the voice_img_info view so that its clicks reach the activity's onViewClicked22, and
 * undoes this in unbind. The view found under the given root is kept with the target until unbind,
 * which may run only once.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * 新建会议
 */
public class AddConferenceActivity_ViewBinding implements Unbinder {
  private AddConferenceActivity target;

  private View voiceImgInfoView;

  public AddConferenceActivity_ViewBinding(AddConferenceActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddConferenceActivity_ViewBinding(final AddConferenceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked22'");
    voiceImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked22(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    voiceImgInfoView.setOnClickListener(null);
    voiceImgInfoView = null;
  }
}
