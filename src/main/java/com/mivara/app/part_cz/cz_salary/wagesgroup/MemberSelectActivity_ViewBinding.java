/*
 * Binds MemberSelectActivity's views by id under a root view into its @BindView fields and sends
 * clicks on five views to its onViewClicked. The constructor does all lookups and wiring in one
 * pass. unbind nulls the fields, detaches each listener and may be called only once. The
 * clear-text icon and the commit row are looked up only for their clicks and are not stored in
 * activity fields.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class MemberSelectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a repeated unbind is detected by that null.
   */
  private MemberSelectActivity target;

  private View textSearchCancelView;

  private View tableBeforeSearchView;

  private View msgActionBarBoxBackView;

  /**
   * These five View fields exist only so unbind can remove the listeners set on them.
   */
  private View searchImgDeltextView;

  private View llCommitView;

  public MemberSelectActivity_ViewBinding(MemberSelectActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MemberSelectActivity_ViewBinding(final MemberSelectActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a broken layout fails when the activity binds.
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.rclMemeber = Utils.findRequiredViewAsType(source, R.id.rcl_memeber, "field 'rclMemeber'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps reach onViewClicked once; all five views share that method, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableBeforeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The description names only the method because the view is not assigned to a field; a missing
    // id still throws.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    searchImgDeltextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberSelectActivity target = this.target;
    // A second call stops here, before it could reach views whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodate = null;
    target.rclMemeber = null;
    target.tvTitle = null;
    target.editSearch = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.msgActionBarBoxBack = null;
    target.rlTitle = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // through the captured target.
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
  }
}
