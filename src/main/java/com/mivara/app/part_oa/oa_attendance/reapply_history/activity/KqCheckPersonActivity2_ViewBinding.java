/*
 * Looks up views by id in a KqCheckPersonActivity layout, stores them in the activity's fields and
 * routes clicks on five of them to the activity's single onViewClicked method. The constructor
 * does all binding at once, and unbind undoes it: it nulls the activity fields, then detaches each
 * click listener through the views this class kept for that purpose. Calling unbind a second time
 * throws.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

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

public class KqCheckPersonActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private KqCheckPersonActivity target;

  /**
   * Kept apart from the activity fields so unbind can still remove listeners after nulling those
   * fields; searchImgDeltextView has no matching activity field at all.
   */
  private View textSearchCancelView;
  private View tableBeforeSearchView;
  private View msgActionBarBoxBackView;
  private View llCommitView;
  private View searchImgDeltextView;

  public KqCheckPersonActivity2_ViewBinding(KqCheckPersonActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public KqCheckPersonActivity2_ViewBinding(final KqCheckPersonActivity target, View source) {
    this.target = target;

    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.rclMemeber = Utils.findRequiredViewAsType(source, R.id.rcl_memeber, "field 'rclMemeber'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // The description string only feeds the exception message raised when the id is missing from
    // the layout.
    View textSearchCancel = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(textSearchCancel, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelView = textSearchCancel;
    // All five listeners call the same onViewClicked, which must tell the source apart by the
    // clicked view's id; the debouncing base class drops a repeat click that arrives before the
    // previous one has been handled.
    textSearchCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View tableBeforeSearch = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(tableBeforeSearch, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableBeforeSearchView = tableBeforeSearch;
    tableBeforeSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View msgActionBarBoxBack = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(msgActionBarBoxBack, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = msgActionBarBoxBack;
    msgActionBarBoxBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View llCommit = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.llCommit = llCommit;
    llCommitView = llCommit;
    llCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view;
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    searchImgDeltextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqCheckPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a failure later in unbind still leaves this binding marked as
    // cleared.
    this.target = null;

    target.rlNodate = null;
    target.rclMemeber = null;
    target.tvTitle = null;
    target.editSearch = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.msgActionBarBoxBack = null;
    target.rlTitle = null;
    target.llCommit = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
  }
}
