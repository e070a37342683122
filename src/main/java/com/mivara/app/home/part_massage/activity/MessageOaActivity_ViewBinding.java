/*
 * Connects MessageOaActivity's annotated view fields and back-button click handler to the views in
 * its layout, and releases them again. The constructor looks up each required view by id under the
 * given root and sends back-button clicks to onViewClicked through a debouncing listener. unbind
 * clears those references and the listener, and it can succeed only once.
 */
package com.mivara.app.home.part_massage.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class MessageOaActivity_ViewBinding implements Unbinder {
  private MessageOaActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View msgActionBarBoxBackView;

  public MessageOaActivity_ViewBinding(MessageOaActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MessageOaActivity_ViewBinding(final MessageOaActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.lvMsg = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'lvMsg'", ListView.class);
    target.prvMsg = Utils.findRequiredViewAsType(source, R.id.prv_msg, "field 'prvMsg'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageOaActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.lvMsg = null;
    target.prvMsg = null;
    target.rlNodate = null;

    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
