/*
 * Connects the member screen's annotated fields to views found under a root view, and sends clicks
 * on the clear icon, the cancel text and the placeholder row to onViewClicked. Every lookup is
 * required and fails if its id is missing, so the constructor can only run once the layout is in
 * place. unbind reverses the work one time, nulling the fields and detaching the three listeners
 * whose views it kept.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class WagesGroupMemberActivity_ViewBinding implements Unbinder {
  private WagesGroupMemberActivity target;

  private View searchImgDeltextView;
  private View textSearchCancelView;
  private View tableBeforeSearchView;

  public WagesGroupMemberActivity_ViewBinding(WagesGroupMemberActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WagesGroupMemberActivity_ViewBinding(final WagesGroupMemberActivity target, View source) {
    this.target = target;

    target.listMemeber = Utils.findRequiredViewAsType(source, R.id.ls_memeber, "field 'listMemeber'", ListView.class);
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    View view;
    // The description string names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableBeforeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WagesGroupMemberActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMemeber = null;
    target.msgActionBarLabTitle = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.editSearch = null;
    target.rlNodate = null;
    target.rlTitle = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
  }
}
