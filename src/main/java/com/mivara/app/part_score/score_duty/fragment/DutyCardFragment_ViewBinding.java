/*
 * Binds views from a layout into the fields of a DutyCardFragment and routes clicks on seven of
 * them to its onViewClicked, then undoes all of it in unbind. The constructor looks up each view
 * by id in source. Butter Knife's Utils throws if an id is missing or its view has the wrong type,
 * and the description string names the field in that error. Each view that gets a listener is also
 * kept in its own field, so unbind can detach exactly those listeners. unbind can run only once
 * per instance, because it clears target first and a second call then throws.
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

public class DutyCardFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null is the only marker that the bindings were
   * already cleared.
   */
  private DutyCardFragment target;

  /**
   * The seven *Clickable fields keep the views that received click listeners; only the constructor
   * sets them and only unbind clears them.
   */
  private View searchImgDeltextClickable;
  private View textSearchCancelClickable;
  private View tableBeforeSearchClickable;
  private View ssbOrderClickable;
  private View ssbDepartmentClickable;
  private View tvCreateClickable;
  private View ivAddClickable;

  /**
   * Plain views are bound first with findRequiredViewAsType. Each clickable view is found once,
   * cast into the target field, remembered here and given a listener, in that order, so unbind can
   * reach it.
   */
  public DutyCardFragment_ViewBinding(final DutyCardFragment target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.lvDuty = Utils.findRequiredViewAsType(source, R.id.lv_duty, "field 'lvDuty'", ListView.class);
    target.ptrDuty = Utils.findRequiredViewAsType(source, R.id.ptr_duty, "field 'ptrDuty'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // Reused for every clickable lookup; each assignment replaces the previous view after it has
    // been stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextClickable = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's posted reset runs, so a fast double tap gives one onViewClicked call. Every listener
    // passes the clicked view through, so the target tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableBeforeSearchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_order, "field 'ssbOrder' and method 'onViewClicked'");
    target.ssbOrder = Utils.castView(view, R.id.ssb_order, "field 'ssbOrder'", SearchSelectButton.class);
    ssbOrderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_department, "field 'ssbDepartment' and method 'onViewClicked'");
    target.ssbDepartment = Utils.castView(view, R.id.ssb_department, "field 'ssbDepartment'", SearchSelectButton.class);
    ssbDepartmentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so they are bound without a Clickable field.
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    // Stored without castView because the target field takes a plain View, which the assignment
    // itself shows.
    target.ivAdd = view;
    ivAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DutyCardFragment target = this.target;
    // A second unbind reaches here with target already null and throws instead of calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.lvDuty = null;
    target.ptrDuty = null;
    target.rlNodate = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.ssbOrder = null;
    target.ssbDepartment = null;
    target.noImg = null;
    target.tvNo = null;
    target.tvCreate = null;
    target.ivAdd = null;

    // Removing the listener before dropping the reference stops the view from keeping the fragment
    // alive through the anonymous listener.
    searchImgDeltextClickable.setOnClickListener(null);
    searchImgDeltextClickable = null;
    textSearchCancelClickable.setOnClickListener(null);
    textSearchCancelClickable = null;
    tableBeforeSearchClickable.setOnClickListener(null);
    tableBeforeSearchClickable = null;
    ssbOrderClickable.setOnClickListener(null);
    ssbOrderClickable = null;
    ssbDepartmentClickable.setOnClickListener(null);
    ssbDepartmentClickable = null;
    tvCreateClickable.setOnClickListener(null);
    tvCreateClickable = null;
    ivAddClickable.setOnClickListener(null);
    ivAddClickable = null;
  }
}
