/*
 * Binds the views of a test-management screen to fields of TestManageActivity and sends clicks on
 * five of those views to its single onViewClicked handler. The constructor looks up each view id
 * in the given root, casts the view to the field's type and stores it on the activity. Views that
 * take clicks are also kept in this object's own fields. unbind reverses this: it nulls the
 * activity's fields and detaches each stored click listener, and it may run only once per binding.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class TestManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private TestManageActivity target;

  /**
   * Clickable views are held here, not only on the activity, so unbind can remove their listeners.
   * The back button and the member row have no activity field at all.
   */
  private View rlAllExamView;
  private View tvSleAllView;
  private View llCommitView;
  private View msgActionBarBoxBackView;
  private View rlMemberView;

  public TestManageActivity_ViewBinding(TestManageActivity target) {
    // Binds against the window's decor view, so each id is searched for across the whole activity
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TestManageActivity_ViewBinding(final TestManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source
    // or the view has another type. The layout and these fields must therefore stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_exam, "field 'rlAllExam' and method 'onViewClicked'");
    target.rlAllExam = Utils.castView(view, R.id.rl_all_exam, "field 'rlAllExam'", RelativeLayout.class);
    rlAllExamView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap reaches onViewClicked once. The shared handler tells the views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sle_all, "field 'tvSleAll' and method 'onViewClicked'");
    target.tvSleAll = Utils.castView(view, R.id.tv_sle_all, "field 'tvSleAll'", TextView.class);
    tvSleAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclTest = Utils.findRequiredViewAsType(source, R.id.rcl_test, "field 'rclTest'", RecyclerView.class);
    target.tvStopDate = Utils.findRequiredViewAsType(source, R.id.tv_stop_date, "field 'tvStopDate'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.rlNoSet = Utils.findRequiredViewAsType(source, R.id.rl_no_set, "field 'rlNoSet'", RecyclerView.class);
    target.testNum = Utils.findRequiredViewAsType(source, R.id.test_num, "field 'testNum'", TextView.class);
    target.scrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineStart = Utils.findRequiredView(source, R.id.line_start, "field 'lineStart'");
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    target.lineStop = Utils.findRequiredView(source, R.id.line_stop, "field 'lineStop'");
    target.rlStop = Utils.findRequiredViewAsType(source, R.id.rl_stop, "field 'rlStop'", RelativeLayout.class);
    target.rclTab = Utils.findRequiredViewAsType(source, R.id.rcl_tab, "field 'rclTab'", RecyclerView.class);
    // Only a listener is attached here, with no activity field. The view is kept only so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member, "method 'onViewClicked'");
    rlMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestManageActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.ivAll = null;
    target.rlAllExam = null;
    target.tvSleAll = null;
    target.rclTest = null;
    target.tvStopDate = null;
    target.tvStart = null;
    target.tvFinish = null;
    target.tvMemberNumber = null;
    target.rlNoSet = null;
    target.testNum = null;
    target.scrollView = null;
    target.rlNodate = null;
    target.llCommit = null;
    target.lineStart = null;
    target.rlStart = null;
    target.lineStop = null;
    target.rlStop = null;
    target.rclTab = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous handlers.
    rlAllExamView.setOnClickListener(null);
    rlAllExamView = null;
    tvSleAllView.setOnClickListener(null);
    tvSleAllView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    rlMemberView.setOnClickListener(null);
    rlMemberView = null;
  }
}
