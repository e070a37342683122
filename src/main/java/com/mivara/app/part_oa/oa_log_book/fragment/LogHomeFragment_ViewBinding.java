/*
 * Binds the views of a LogHomeFragment's layout to its fields and sends clicks on eight of those
 * views to its one onViewClicked method, then undoes all of it in unbind. The constructor looks up
 * each view by id under the given root and casts it to the field's type. For each clickable view
 * it keeps the View in a private field of its own, so that unbind can detach the listener later.
 * unbind may run only once: it drops the target reference, nulls every bound field, then removes
 * each listener and forgets each stored view.
 */
package com.mivara.app.part_oa.oa_log_book.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class LogHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value is how unbind detects a
   * second call.
   */
  private LogHomeFragment target;

  /**
   * Clickable views are held here, apart from the target's fields, because unbind nulls those
   * fields first and msgActionBarBoxBack has no field on the target at all.
   */
  private View searchImgDeltextView;
  private View textSearchCancelView;
  private View tableBeforeSearchView;
  private View rlFilterView;
  private View ssbStateView;
  private View ssbKindView;
  private View tvCreateView;
  private View msgActionBarBoxBackView;

  public LogHomeFragment_ViewBinding(final LogHomeFragment target, View source) {
    this.target = target;

    // The view must exist under this id and have the field's type, or the lookup throws; the
    // description string only labels the failure message.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    // The description names both the field and the handler, so an error for a missing view points
    // at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has finished, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the fragment has to
        // branch on p0's id.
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
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // bgClose and rlNodate are bound as plain View, with no cast, so any view type under these ids
    // is accepted.
    target.bgClose = Utils.findRequiredView(source, R.id.bg_close, "field 'bgClose'");
    view = Utils.findRequiredView(source, R.id.ssb_state, "field 'ssbState' and method 'onViewClicked'");
    target.ssbState = Utils.castView(view, R.id.ssb_state, "field 'ssbState'", SearchSelectButton.class);
    ssbStateView = view;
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
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredView(source, R.id.rl_nodate, "field 'rlNodate'");
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back box is bound only for clicks, so its description names just the method and nothing
    // is assigned on the target.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogHomeFragment target = this.target;
    // A second unbind throws instead of failing later on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before anything else, so a failure while clearing still leaves the
    // binding marked as cleared.
    this.target = null;

    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.rlSearch = null;
    target.tvTitle = null;
    target.rlFilter = null;
    target.rlTitle = null;
    target.bgClose = null;
    target.ssbState = null;
    target.ssbKind = null;
    target.lv = null;
    target.prv = null;
    target.rlNodate = null;
    target.tvCreate = null;

    // Removing each listener stops the views from holding anonymous listeners that point back at
    // the fragment.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    ssbStateView.setOnClickListener(null);
    ssbStateView = null;
    ssbKindView.setOnClickListener(null);
    ssbKindView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
