/*
 * Looks up a GroupMemberActivity's views by id under a root view, stores them in the activity's
 * fields, and sends clicks on four of them to the activity's single onViewClicked. The constructor
 * does every lookup and wires every listener in one pass. It keeps each clickable view in a
 * private field so that unbind can detach that view's listener later. unbind may run only once: a
 * second call finds the target already cleared and throws.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private GroupMemberActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields serve
   * the same purpose.
   */
  private View searchImgDeltextView;

  private View textSearchCancelView;

  private View tableBeSearchView;

  private View llCommitView;

  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    // Searches from the window's decor view, so every id below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout mismatch fails at bind time instead of leaving a null field.
    target.etAwardSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etAwardSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls onViewClicked once; all four views share that method, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeSearch' and method 'onViewClicked'");
    target.tableBeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeSearch'", TableRow.class);
    tableBeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.elv = Utils.findRequiredViewAsType(source, R.id.tarChoLstView, "field 'elv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupMemberActivity target = this.target;
    // Stops a second unbind here, before it could reach views whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAwardSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeSearch = null;
    target.elv = null;
    target.llCommit = null;
    target.rlNodate = null;
    target.rlTitle = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // through the captured target.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeSearchView.setOnClickListener(null);
    tableBeSearchView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
  }
}
