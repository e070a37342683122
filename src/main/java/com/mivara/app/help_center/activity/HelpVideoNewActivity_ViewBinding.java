/*
 * Butter Knife binding that finds the required nice_video_player view, by default under the
 * activity's decor view, and stores it in niceVideoPlayer. unbind nulls both the field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.mivara.app.help_center.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayer;
import com.ralledor.app.R;

public class HelpVideoNewActivity_ViewBinding implements Unbinder {
  private HelpVideoNewActivity target;

  public HelpVideoNewActivity_ViewBinding(HelpVideoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpVideoNewActivity_ViewBinding(HelpVideoNewActivity target, View source) {
    this.target = target;

    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    HelpVideoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niceVideoPlayer = null;
  }
}
