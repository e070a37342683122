/*
 * Connects the activity's annotated fields and click handler to its layout, in the Butter Knife
 * binding style. The constructor looks up each view by id, stores it in the matching field, and
 * sends clicks from the six clickable views to onViewClicked through debouncing listeners. unbind
 * reverses this by nulling the fields and detaching the listeners.
 */
package com.mivara.app.part_cz.cz_mould.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.widgets.recyclerview.SwipeRecyclerView;
import com.ralledor.app.R;

public class EventCheckRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EventCheckRemarkActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target fields are
   * cleared.
   */
  private View tvCancelView;

  private View tvCommitView;

  private View tvRemarkView;

  private View tvCreateRemarkView;

  private View llSaveView;

  private View ivCloseView;

  public EventCheckRemarkActivity_ViewBinding(EventCheckRemarkActivity target) {
    // Uses the window's decor view as the root for every lookup, so all of the ids must exist in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EventCheckRemarkActivity_ViewBinding(final EventCheckRemarkActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view with the id is missing. The description string names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", ExtendedEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // A debouncing listener drops repeated clicks that arrive before the previous one has been
    // dispatched, so a double tap on cancel or commit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", RelativeLayout.class);
    target.rclRemark = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rclRemark'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_remark, "field 'tvCreateRemark' and method 'onViewClicked'");
    target.tvCreateRemark = Utils.castView(view, R.id.tv_create_remark, "field 'tvCreateRemark'", TextView.class);
    tvCreateRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRmark = Utils.findRequiredViewAsType(source, R.id.tv_title_remark, "field 'tvTitleRmark'", TextView.class);
    target.rlRemark = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark'");
    view = Utils.findRequiredView(source, R.id.submitlinear, "field 'llSave' and method 'onViewClicked'");
    // This field and ivClose are typed as plain View, so they are assigned without a cast.
    target.llSave = view;
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = view;
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventCheckRemarkActivity target = this.target;
    // Calling unbind twice fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etReason = null;
    target.tvCancel = null;
    target.tvCommit = null;
    target.llDialog = null;
    target.rclRemark = null;
    target.tvRemark = null;
    target.tvCreateRemark = null;
    target.tvTitleRmark = null;
    target.rlRemark = null;
    target.llSave = null;
    target.ivClose = null;

    // Detaching each listener drops its reference to the activity held through the captured
    // target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvCreateRemarkView.setOnClickListener(null);
    tvCreateRemarkView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
