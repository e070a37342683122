/*
 * Stores thirteen views of a fragment's layout in its fields. Six of those views also get a click
 * listener that forwards to the fragment's onViewClicked. Each of the six is looked up twice, once
 * for its field and once for its listener, and both lookups return the same view. The clicked
 * views are also held privately, so unbind can remove every listener after nulling the fragment's
 * fields. A repeated unbind throws.
 */
package com.mivara.app.part_score.score_duty.fragment;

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

/**
 * View binding for DutyListFragment: looks up its bound views and wires its click handlers.
 */
public class DutyListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private DutyListFragment target;

  /**
   * One field per click target, held only so unbind can detach its listener. Each is non-null from
   * construction until unbind.
   */
  private View viewsearch_img_deltext_onViewClicked;
  private View viewssb_department_onViewClicked;
  private View viewssb_order_onViewClicked;
  private View viewtable_before_search_onViewClicked;
  private View viewtext_search_cancel_onViewClicked;
  private View viewtv_create_onViewClicked;

  /**
   * This is the only constructor, so the caller must pass the fragment's inflated root view as
   * source.
   */
  public DutyListFragment_ViewBinding(final DutyListFragment target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.lvDuty = Utils.findRequiredViewAsType(source, R.id.lv_duty, "field 'lvDuty'", ListView.class);
    target.ptrDuty = Utils.findRequiredViewAsType(source, R.id.ptr_duty, "field 'ptrDuty'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    target.ssbOrder = Utils.findRequiredViewAsType(source, R.id.ssb_order, "field 'ssbOrder'", SearchSelectButton.class);
    target.ssbDepartment = Utils.findRequiredViewAsType(source, R.id.ssb_department, "field 'ssbDepartment'", SearchSelectButton.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // Looked up with no type check. ivAdd gets no click listener in this class.
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.tableBeforeSearch = Utils.findRequiredViewAsType(source, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.searchImgDeltext = Utils.findRequiredViewAsType(source, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    target.textSearchCancel = Utils.findRequiredViewAsType(source, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    // Listeners are attached in this order. If an id is missing, findRequiredView throws and none
    // of the later listeners are set.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    viewsearch_img_deltext_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view. onViewClicked receives one
        // of six views and has only that view to tell the source apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_department, "method 'onViewClicked'");
    viewssb_department_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_order, "method 'onViewClicked'");
    viewssb_order_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "method 'onViewClicked'");
    viewtable_before_search_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "method 'onViewClicked'");
    viewtext_search_cancel_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    viewtv_create_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DutyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the check above rejects any later call.
    this.target = null;

    target.tvNumber = null;
    target.lvDuty = null;
    target.ptrDuty = null;
    target.rlNodate = null;
    target.tvCreate = null;
    target.ssbOrder = null;
    target.ssbDepartment = null;
    target.editSearch = null;
    target.ivAdd = null;
    target.tableBeforeSearch = null;
    target.tvNo = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    // Each listener holds the fragment through the captured target, so it is removed before its
    // view reference is dropped.
    viewsearch_img_deltext_onViewClicked.setOnClickListener(null);
    viewsearch_img_deltext_onViewClicked = null;
    viewssb_department_onViewClicked.setOnClickListener(null);
    viewssb_department_onViewClicked = null;
    viewssb_order_onViewClicked.setOnClickListener(null);
    viewssb_order_onViewClicked = null;
    viewtable_before_search_onViewClicked.setOnClickListener(null);
    viewtable_before_search_onViewClicked = null;
    viewtext_search_cancel_onViewClicked.setOnClickListener(null);
    viewtext_search_cancel_onViewClicked = null;
    viewtv_create_onViewClicked.setOnClickListener(null);
    viewtv_create_onViewClicked = null;
  }
}
