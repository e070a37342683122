/*
 * Connects StaticSettingFragment's annotated view fields to views found under a root view and
 * routes clicks on six of them to the fragment's onViewClicked. The constructor looks up eleven
 * views by id, casts each to its field type and fills the field. For the six clickable views it
 * also keeps a reference so their listeners can be removed later. unbind reverses all of this once
 * and refuses to run a second time.
 */
package com.mivara.app.part_score.score_static.fragment;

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

import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class StaticSettingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind call is detected.
   */
  private StaticSettingFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View searchImgDeltextView;
  private View textSearchCancelView;
  private View tableBeforeSearchView;
  private View ssbKindView;
  private View ssbOrderView;
  private View ssbDeptView;

  public StaticSettingFragment_ViewBinding(final StaticSettingFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in one step.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one. It
    // passes the clicked view to onViewClicked, which switches on the view's id.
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
    view = Utils.findRequiredView(source, R.id.ssb_kind, "field 'ssbKind' and method 'onViewClicked'");
    target.ssbKind = Utils.castView(view, R.id.ssb_kind, "field 'ssbKind'", SearchSelectButton.class);
    ssbKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_order, "field 'ssbOrder' and method 'onViewClicked'");
    target.ssbOrder = Utils.castView(view, R.id.ssb_order, "field 'ssbOrder'", SearchSelectButton.class);
    ssbOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four display-only views, bound without listeners.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.lvSet = Utils.findRequiredViewAsType(source, R.id.lv_set, "field 'lvSet'", ListView.class);
    target.ptrSet = Utils.findRequiredViewAsType(source, R.id.ptr_set, "field 'ptrSet'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ssb_dept, "field 'ssbDept' and method 'onViewClicked'");
    target.ssbDept = Utils.castView(view, R.id.ssb_dept, "field 'ssbDept'", SearchSelectButton.class);
    ssbDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then cleared, so a repeated call reaches the exception
    // instead of clearing the bindings twice.
    StaticSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field bound in the constructor.
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.ssbKind = null;
    target.ssbOrder = null;
    target.tvNumber = null;
    target.lvSet = null;
    target.ptrSet = null;
    target.rlNodate = null;
    target.ssbDept = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the fragment.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    ssbKindView.setOnClickListener(null);
    ssbKindView = null;
    ssbOrderView.setOnClickListener(null);
    ssbOrderView = null;
    ssbDeptView.setOnClickListener(null);
    ssbDeptView = null;
  }
}
