/*
 * Binds the title, the title bar, the rule list and a save view of KqRuleHomeActivity into its
 * fields, and routes clicks on the back box and on the confirm view to its onViewClicked(View).
 * That one method receives both clicks and has to distinguish them by the View it is given. unbind
 * may run only once; it clears the fields and detaches both listeners.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_oa.oa_attendance.dialog.PrintScoreDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqRuleHomeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqRuleHomeView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqRuleHomePersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds the views of KqRuleHomeActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class KqRuleHomeActivity_ViewBinding implements Unbinder {
  private KqRuleHomeActivity target;

  private View viewmsgActionBarBoxBack;

  private View viewmsgActionBarconfirm;

  public KqRuleHomeActivity_ViewBinding(KqRuleHomeActivity target) {
    // The decor view is the search root, so the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public KqRuleHomeActivity_ViewBinding(final KqRuleHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws IllegalStateException naming the quoted field, at
    // construction rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rlSave is found as a plain View with no type check, and the same confirm view gets a click
    // listener below, so both references point to one view.
    target.rlSave = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlSave'");
    target.rclRule = Utils.findRequiredViewAsType(source, R.id.rcl_rule, "field 'rclRule'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // Clicks that arrive before the debouncing listener's posted re-enable has run are dropped,
    // and the flag is shared by all debouncing listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "method 'onViewClicked'");
    viewmsgActionBarconfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqRuleHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call throws instead of failing on the listener fields, which are already null.
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.rlSave = null;
    target.rclRule = null;

    // Detaching each listener before dropping the reference stops the views from keeping the
    // activity reachable.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewmsgActionBarconfirm.setOnClickListener(null);
    viewmsgActionBarconfirm = null;
  }
}
