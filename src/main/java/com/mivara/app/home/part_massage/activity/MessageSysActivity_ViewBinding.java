/*
 * Fills MessageSysActivity's view fields by looking up each id under a given root view, and clears
 * them again on unbind.
 */
package com.mivara.app.home.part_massage.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class MessageSysActivity_ViewBinding implements Unbinder {
    private MessageSysActivity target;

    public MessageSysActivity_ViewBinding(MessageSysActivity target) {
        // The single-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MessageSysActivity_ViewBinding(MessageSysActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.lvMsg = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'lvMsg'", ListView.class);
        target.prvMsg = Utils.findRequiredViewAsType(source, R.id.prv_msg, "field 'prvMsg'", PullToRefreshView.class);
        // rlNodate is looked up as a plain View, so no type check is made for it.
        target.rlNodate = Utils.findRequiredView(source, R.id.rl_nodate, "field 'rlNodate'");
    }

    @Override
    public void unbind() {
        MessageSysActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlTitle = null;
        target.lvMsg = null;
        target.prvMsg = null;
        target.rlNodate = null;
    }
}
