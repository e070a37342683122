/*
 * Binds KqGroupMemberActivity's views to its fields by id and routes taps on four of them to its
 * onViewClicked. The constructor looks up each view inside a root view and fails with an error
 * naming the field when a required id is missing. unbind later nulls the fields and removes the
 * listeners, and it may run only once per binding.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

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

public class KqGroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null on unbind, which is how a
   * second call is detected.
   */
  private KqGroupMemberActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View searchImgDeltextClickView;
  private View textSearchCancelClickView;
  private View tableBeSearchClickView;
  private View llCommitClickView;

  public KqGroupMemberActivity_ViewBinding(KqGroupMemberActivity target) {
    // With no root given, the activity window's decor view is searched, so any view in the
    // activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public KqGroupMemberActivity_ViewBinding(final KqGroupMemberActivity target, View source) {
    this.target = target;

    View view;
    target.etAwardSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etAwardSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextClickView = view;
    // DebouncingOnClickListener drops taps that arrive right after a handled one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeSearch' and method 'onViewClicked'");
    target.tableBeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeSearch'", TableRow.class);
    tableBeSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The expandable list, the empty-state layout and the title layout have no click handling, so
    // only their fields are set.
    target.elv = Utils.findRequiredViewAsType(source, R.id.tarChoLstView, "field 'elv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitClickView = view;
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
    KqGroupMemberActivity target = this.target;
    // A second unbind throws here rather than failing later on the cleared listener views.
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

    // The listeners are detached so the views no longer call back into the activity after
    // unbinding.
    searchImgDeltextClickView.setOnClickListener(null);
    searchImgDeltextClickView = null;
    textSearchCancelClickView.setOnClickListener(null);
    textSearchCancelClickView = null;
    tableBeSearchClickView.setOnClickListener(null);
    tableBeSearchClickView = null;
    llCommitClickView.setOnClickListener(null);
    llCommitClickView = null;
  }
}
