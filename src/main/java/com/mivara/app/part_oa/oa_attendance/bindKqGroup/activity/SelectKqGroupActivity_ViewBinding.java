/*
 * Connects SelectKqGroupActivity to its layout. Four views are looked up by id into the activity's
 * fields, and the back button and the commit view get debounced listeners that both call
 * onViewClicked. unbind may run only once: it nulls the four fields and removes both listeners.
 */
package com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqGroupSelectAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;
import java.util.ArrayList;

/**
 * Binds the views of SelectKqGroupActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class SelectKqGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; when it is null, a second unbind
   * throws IllegalStateException.
   */
  private SelectKqGroupActivity target;

  private View viewmsgActionBarBoxBack;

  private View viewll_commit;

  /**
   * Searches the window's decor view, so the activity's layout must be in place before this runs,
   * or the first required lookup throws.
   */
  public SelectKqGroupActivity_ViewBinding(SelectKqGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectKqGroupActivity_ViewBinding(final SelectKqGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class; rlTitle and rlRoot
    // must both be RelativeLayout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclGroup = Utils.findRequiredViewAsType(source, R.id.rcl_group, "field 'rclGroup'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both listeners call the same onViewClicked with the clicked view, so the handler must branch
    // on that view's id.
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    viewll_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectKqGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rclGroup = null;
    target.rlTitle = null;
    target.rlRoot = null;

    // The listeners are detached because each anonymous listener holds the target; only after that
    // are the stored views dropped.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewll_commit.setOnClickListener(null);
    viewll_commit = null;
  }
}
