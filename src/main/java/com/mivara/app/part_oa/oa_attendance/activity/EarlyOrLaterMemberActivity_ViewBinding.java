/*
 * Connects EarlyOrLaterMemberActivity's fields to the views in its layout by id, and sends clicks
 * on the delete icon, cancel text and pre-search row to onViewClicked. The constructor fills every
 * field, and unbind reverses this by clearing the fields and removing the three click listeners.
 * unbind may run only once per binding.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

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

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class EarlyOrLaterMemberActivity_ViewBinding implements Unbinder {
  private EarlyOrLaterMemberActivity target;

  private View viewSearchImgDeltext;
  private View viewTextSearchCancel;
  private View viewTableBeforeSearch;

  public EarlyOrLaterMemberActivity_ViewBinding(EarlyOrLaterMemberActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the id
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EarlyOrLaterMemberActivity_ViewBinding(final EarlyOrLaterMemberActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has a different type.
    // The quoted text names the field in that error.
    target.listMemeber = Utils.findRequiredViewAsType(source, R.id.ls_memeber, "field 'listMemeber'", ListView.class);
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    // These views are kept here only so that unbind can remove their listeners.
    viewSearchImgDeltext = view;
    // DebouncingOnClickListener drops quick repeated clicks, so onViewClicked does not run twice
    // for one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    viewTextSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    viewTableBeforeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.ptrKq = Utils.findRequiredViewAsType(source, R.id.ptr_kq, "field 'ptrKq'", PullToRefreshView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EarlyOrLaterMemberActivity target = this.target;
    // A second call throws. target is cleared before the fields, so any later call fails here at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMemeber = null;
    target.msgActionBarLabTitle = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.editSearch = null;
    target.rlNodate = null;
    target.ptrKq = null;
    target.rlTitle = null;

    // Removing the listeners stops the anonymous listeners from holding the activity through
    // target.
    viewSearchImgDeltext.setOnClickListener(null);
    viewSearchImgDeltext = null;
    viewTextSearchCancel.setOnClickListener(null);
    viewTextSearchCancel = null;
    viewTableBeforeSearch.setOnClickListener(null);
    viewTableBeforeSearch = null;
  }
}
