/*
 * Looks up the activity's views under a source view, stores them in its fields, and sends
 * debounced clicks on four of those views to the activity's onViewClicked(View). The one-argument
 * constructor uses the window's decor view as that source. unbind() undoes the work: it clears the
 * activity's fields, removes the click listeners and drops the views held here. It can run only
 * once, because a second call throws.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.widgets.record.widget.MyChatInputMenu;
import com.mivara.app.yiqi.widgets.record.widget.MyVoiceRecorderView;
import com.ralledor.app.R;

public class CzProjectDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), and that null is how a repeated unbind() is detected.
     */
    private CzProjectDetailActivity target;

    @UiThread
    public CzProjectDetailActivity_ViewBinding(CzProjectDetailActivity target) {
        // Lookups search the whole window, so the activity's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CzProjectDetailActivity_ViewBinding(final CzProjectDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is not found or the view is not a TextView; the quoted text names the
        // field in that error message.
        target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
        target.rlcChat = Utils.findRequiredViewAsType(source, R.id.rlc_chat, "field 'rlcChat'", RecyclerView.class);
        // Kept in a private field so unbind() can remove the listener later; ivAddHistroy gets the
        // plain View with no type check.
        view7f0903fd = Utils.findRequiredView(source, R.id.iv_add_histroy, "field 'ivAddHistroy' and method 'onViewClicked'");
        target.ivAddHistroy = view7f0903fd;
        // DebouncingOnClickListener drops clicks that come too close together, so onViewClicked is
        // not run twice for one double tap.
        view7f0903fd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0905b5 = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
        // castView checks the view found above against LinearLayout and throws on a mismatch.
        target.llConfirm = Utils.castView(view7f0905b5, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        view7f0905b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // rlFilter is bound to the view with id msgActionBarBoxMore, so a click on that view
        // reaches onViewClicked.
        view7f090689 = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlFilter' and method 'onViewClicked'");
        target.rlFilter = Utils.castView(view7f090689, R.id.msgActionBarBoxMore, "field 'rlFilter'", RelativeLayout.class);
        view7f090689.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlRoot and rlTitle are stored as plain View, so no type check is made for them.
        target.rlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.myVoiceRecorder = Utils.findRequiredViewAsType(source, R.id.my_voice_recorder, "field 'myVoiceRecorder'", MyVoiceRecorderView.class);
        target.myInputMenu = Utils.findRequiredViewAsType(source, R.id.my_input_menu, "field 'myInputMenu'", MyChatInputMenu.class);
        target.feedBackActionBarText = Utils.findRequiredViewAsType(source, R.id.feedBackActionBarText, "field 'feedBackActionBarText'", RelativeLayout.class);
        // The back view has no field in the activity; only this binding holds it, to attach and
        // later remove its listener.
        view7f090684 = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CzProjectDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later unbind() call fails the null check above.
        this.target = null;

        target.msgActionBarLabTitle = null;
        target.rlcChat = null;
        target.ivAddHistroy = null;
        target.llConfirm = null;
        target.rlFilter = null;
        target.rlRoot = null;
        target.rlTitle = null;
        target.myVoiceRecorder = null;
        target.myInputMenu = null;
        target.feedBackActionBarText = null;

        // Removing the listeners stops these views from holding anonymous listeners that still
        // reference the activity.
        view7f0903fd.setOnClickListener(null);
        view7f0903fd = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
        view7f090689.setOnClickListener(null);
        view7f090689 = null;

        view7f090684.setOnClickListener(null);
        view7f090684 = null;
    }

    private View view7f0903fd;
    private View view7f0905b5;
    private View view7f090689;
    private View view7f090684;
}
