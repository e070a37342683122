/*
 * Finds MonthPayDetailFragment's views by id, assigns 16 of them to its fields, and routes clicks
 * from eleven views to the fragment's single onViewClicked(View), which must tell them apart by
 * id. Each clickable view is also kept in a holder field here, because unbind has to detach those
 * listeners, which capture the fragment. The constructor must run on the inflated layout before
 * the fragment touches any bound field. unbind may run only once, and afterward every bound field
 * is null.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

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

public class MonthPayDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null marks a binding that was already undone.
   */
  private MonthPayDetailFragment target;

  /**
   * Listener holders. The clear-text and cancel holders have no matching field on the fragment and
   * exist only here.
   */
  private View backClickView;
  private View filterClickView;
  private View searchClickView;
  private View departmentClickView;
  private View kindClickView;
  private View orderClickView;
  private View tableClickView;
  private View moreClickView;
  private View touchClickView;
  private View deltextClickView;
  private View cancelClickView;

  /**
   * target is final because each anonymous listener below calls back into it.
   */
  public MonthPayDetailFragment_ViewBinding(final MonthPayDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split so the same view is kept uncast for the listener and
    // the holder, and cast for the fragment field; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    backClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // re-enable posted to the main thread runs, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter' and method 'onViewClicked'");
    target.msgActionBarBoxFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter'", RelativeLayout.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box is bound for taps, not text changes, so only taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ssb_department view fills the field named ssbFilter, so the id and the field name differ
    // here.
    view = Utils.findRequiredView(source, R.id.ssb_department, "field 'ssbFilter' and method 'onViewClicked'");
    target.ssbFilter = Utils.castView(view, R.id.ssb_department, "field 'ssbFilter'", SearchSelectButton.class);
    departmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_kind, "field 'ssbKind' and method 'onViewClicked'");
    target.ssbKind = Utils.castView(view, R.id.ssb_kind, "field 'ssbKind'", SearchSelectButton.class);
    kindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_order, "field 'ssbOrder' and method 'onViewClicked'");
    target.ssbOrder = Utils.castView(view, R.id.ssb_order, "field 'ssbOrder'", SearchSelectButton.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up without listeners.
    target.lvDetail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", ListView.class);
    target.ptrDetail = Utils.findRequiredViewAsType(source, R.id.ptr_detail, "field 'ptrDetail'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // The row before the search box is clickable as a whole.
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
    target.tvStateNumber = Utils.findRequiredViewAsType(source, R.id.tv_state_number, "field 'tvStateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore' and method 'onViewClicked'");
    target.msgActionBarBoxMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore'", RelativeLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // touchView is stored as a plain View, so no cast is made.
    view = Utils.findRequiredView(source, R.id.touch_view, "field 'touchView' and method 'onViewClicked'");
    target.touchView = view;
    touchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two controls get a listener but no field; the fragment sees them only through the View
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    deltextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "method 'onViewClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled first, then each listener is removed and its holder dropped, so the views no
   * longer keep the fragment reachable. A second call throws before anything changes.
   */
  @Override
  public void unbind() {
    MonthPayDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgActionBarBoxBack = null;
    target.msgActionBarLabTitle = null;
    target.msgActionBarBoxFilter = null;
    target.editSearch = null;
    target.ssbFilter = null;
    target.ssbKind = null;
    target.ssbOrder = null;
    target.lvDetail = null;
    target.ptrDetail = null;
    target.rlNodate = null;
    target.tableBeforeSearch = null;
    target.noImg = null;
    target.tvStateNumber = null;
    target.msgActionBarBoxMore = null;
    target.rlTitle = null;
    target.touchView = null;

    // Setting a null listener removes the debouncing wrapper, and with it the wrapper's reference
    // to target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    departmentClickView.setOnClickListener(null);
    departmentClickView = null;
    kindClickView.setOnClickListener(null);
    kindClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    tableClickView.setOnClickListener(null);
    tableClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    touchClickView.setOnClickListener(null);
    touchClickView = null;
    deltextClickView.setOnClickListener(null);
    deltextClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
