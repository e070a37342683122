/*
 * Connects StaticStandardFragment's annotated fields and click handler to its layout: the
 * constructor looks up each required view by id, stores it in the fragment's field, and for the
 * six clickable views attaches a listener that forwards to onViewClicked. unbind reverses this by
 * clearing those fields and detaching the listeners, and it may run only once.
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

public class StaticStandardFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, which uses it to detect a second call.
   */
  private StaticStandardFragment target;

  /**
   * These keep the clickable views so unbind can still detach their listeners after the fragment's
   * fields are cleared.
   */
  private View searchImgDeltextView;
  private View textSearchCancelView;
  private View tableBeforeSearchView;
  private View ssbKindView;
  private View ssbOrderView;
  private View ivAddView;

  public StaticStandardFragment_ViewBinding(final StaticStandardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view on to
    // onViewClicked, which switches on its id.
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
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.lvSetStandard = Utils.findRequiredViewAsType(source, R.id.lv_set, "field 'lvSetStandard'", ListView.class);
    target.ptrStandard = Utils.findRequiredViewAsType(source, R.id.ptr_set, "field 'ptrStandard'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // ivAdd is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = view;
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaticStandardFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.ssbKind = null;
    target.ssbOrder = null;
    target.tvNumber = null;
    target.lvSetStandard = null;
    target.ptrStandard = null;
    target.rlNodate = null;
    target.ivAdd = null;

    // Removing the listeners stops these views from holding a reference to the fragment after
    // unbinding.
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
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
