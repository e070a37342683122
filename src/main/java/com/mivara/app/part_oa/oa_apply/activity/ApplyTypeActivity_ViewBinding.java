/*
 * Binds ApplyTypeActivity's title, headers and two RecyclerViews by id, and routes three clickable
 * views to its onViewClicked. It keeps the clickable views so unbind can remove their listeners,
 * then nulls the activity fields. unbind works only once.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * The three View fields exist only for unbind: the clickable views have no activity field.
 */
public class ApplyTypeActivity_ViewBinding implements Unbinder {
  private ApplyTypeActivity target;

  private View msgActionBarBoxBackView;

  private View llModleCreateView;

  private View tvCommitView;

  public ApplyTypeActivity_ViewBinding(ApplyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if the id is missing or of the wrong type, so the activity_apply_type
   * layout must contain all six field ids and the three click ids.
   */
  public ApplyTypeActivity_ViewBinding(final ApplyTypeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.rclStart = Utils.findRequiredViewAsType(source, R.id.rcl_start, "field 'rclStart'", RecyclerView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.rclStop = Utils.findRequiredViewAsType(source, R.id.rcl_stop, "field 'rclStop'", RecyclerView.class);
    // All three click targets share one debouncing listener type that forwards to onViewClicked,
    // where the activity branches on the view id.
    View view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modle_create, "method 'onViewClicked'");
    llModleCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is nulled on the first.
   */
  @Override
  public void unbind() {
    ApplyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvStart = null;
    target.rclStart = null;
    target.tvStop = null;
    target.rclStop = null;

    // Detaches each listener so the views stop referencing the activity through their anonymous
    // listener.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    llModleCreateView.setOnClickListener(null);
    llModleCreateView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
