/*
 * Connects a KqMemberActivity to its layout through the ButterKnife Unbinder contract. The
 * constructor looks up each view by id and stores it in the activity's fields. Clicks on the
 * delete icon, the cancel text and the pre-search row all go to the activity's single
 * onViewClicked handler. Those three clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after clearing the activity's references. unbind can succeed
 * only once, and the binding cannot be used after that.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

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

public class KqMemberActivity_ViewBinding implements Unbinder {
  private KqMemberActivity target;

  private View searchImgDeltextView;

  private View textSearchCancelView;

  private View tableBeforeSearchView;

  /**
   * Binds against the window's decor view, so every id must be somewhere in the activity's full
   * view tree, and the content view must already be set when this runs.
   */
  public KqMemberActivity_ViewBinding(KqMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KqMemberActivity_ViewBinding(final KqMemberActivity target, View source) {
    this.target = target;

    target.listMemeber = Utils.findRequiredViewAsType(source, R.id.ls_memeber, "field 'listMemeber'", ListView.class);
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // All three listeners call the same onViewClicked, which has to tell the views apart by id.
    // The debouncing base class drops a click that follows another too quickly.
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
    KqMemberActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail with this exception
    // instead of touching views that were already released.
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

    // Removing the listeners drops the anonymous classes that capture the final target, so the
    // views no longer hold the activity.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
  }
}
