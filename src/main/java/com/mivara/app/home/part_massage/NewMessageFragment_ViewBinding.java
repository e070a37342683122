package com.mivara.app.home.part_massage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class NewMessageFragment_ViewBinding implements Unbinder {
  private NewMessageFragment target;

  public NewMessageFragment_ViewBinding(NewMessageFragment target, View source) {
    this.target = target;

    // Both views are required, and binding fails if either id is missing from the layout.
    target.lvMsg = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'lvMsg'", ListView.class);
    target.prvMsg = Utils.findRequiredViewAsType(source, R.id.prv_msg, "field 'prvMsg'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    NewMessageFragment target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMsg = null;
    target.prvMsg = null;
  }
}
