/*
 * Binds HomeMasterExamActivity to its layout. Five view fields are filled, and both the back box
 * and rl_add forward clicks to the same onViewClicked(View), which receives the tapped view so it
 * can tell them apart. rl_add is looked up twice, once for the rlAdd field and once for its
 * listener, so both refer to the same view. unbind() nulls the fields, detaches both listeners and
 * refuses to run a second time.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

/**
 * View binding for HomeMasterExamActivity: looks up its bound views and wires its click handlers.
 */
public class HomeMasterExamActivity_ViewBinding implements Unbinder {
  private HomeMasterExamActivity target;

  /**
   * There is one reference per clickable view, held only so that unbind() can remove its listener.
   */
  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewrl_add_onViewClicked;

  public HomeMasterExamActivity_ViewBinding(HomeMasterExamActivity target) {
    // The ids are resolved against the activity's decor view, which covers its whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMasterExamActivity_ViewBinding(final HomeMasterExamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tabExam = Utils.findRequiredViewAsType(source, R.id.tab_exam, "field 'tabExam'", TabLayout.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", NoScrollerViewpager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlAdd = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the shared handler branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    viewrl_add_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the same handler as the back box, so the two views are told apart only by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMasterExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabExam = null;
    target.vpExam = null;
    target.rlTitle = null;
    target.rlAdd = null;
    // The listener fields are set unconditionally in the constructor, so they are non-null here on
    // a first unbind().
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewrl_add_onViewClicked.setOnClickListener(null);
    viewrl_add_onViewClicked = null;
  }
}
