/*
 * Connects a JkMemberDetailActivity to its layout. The constructor fills seven view fields from
 * the source tree and routes taps on the left action-bar button to onViewClicked(). unbind()
 * reverses both steps. Each lookup is required, so a layout missing any of these ids fails when
 * binding starts. A binding can be unbound only once, because the first unbind() clears target and
 * a second call throws.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

/**
 * View binding for JkMemberDetailActivity: looks up its bound views and wires its click handlers.
 */
public class JkMemberDetailActivity_ViewBinding implements Unbinder {
  private JkMemberDetailActivity target;

  /**
   * This reference is kept only so that unbind() can remove the button's listener, since no field
   * on the target holds that view.
   */
  private View viewbtnActionBarLeft_onViewClicked;

  public JkMemberDetailActivity_ViewBinding(JkMemberDetailActivity target) {
    // Binding against the decor view means the ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public JkMemberDetailActivity_ViewBinding(final JkMemberDetailActivity target, View source) {
    this.target = target;

    View view;
    target.center = Utils.findRequiredView(source, R.id.center, "field 'center'");
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.rl_nodate, "field 'rlNodata'", RelativeLayout.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.prv, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.lv = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.noImg = Utils.findRequiredViewAsType(source, com.ralledor.app.R.id.no_img, "field 'noImg'", ImageView.class);
    view = Utils.findRequiredView(source, com.ralledor.app.R.id.btnActionBarLeft, "method 'onViewClicked'");
    viewbtnActionBarLeft_onViewClicked = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap reaches
    // onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JkMemberDetailActivity target = this.target;
    // Copying to a local and then nulling this.target turns a second unbind() into an exception
    // instead of a repeated clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlNodata = null;
    target.mPullToRefreshView = null;
    target.lv = null;
    target.noImg = null;
    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it reachable.
    viewbtnActionBarLeft_onViewClicked.setOnClickListener(null);
    viewbtnActionBarLeft_onViewClicked = null;
  }
}
