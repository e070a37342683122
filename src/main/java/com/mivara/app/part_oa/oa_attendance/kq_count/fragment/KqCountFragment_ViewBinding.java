/*
 * Connects KqCountFragment to its inflated layout. The constructor looks up each required view by
 * id and casts it into the fragment's fields. It also gives seven views debounced click listeners,
 * and each one forwards to the fragment's onViewClicked(View). The clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners later. The expected order
 * is one construction followed by at most one unbind; a second unbind throws because the target
 * reference has already been cleared.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.fragment;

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

public class KqCountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in here. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private KqCountFragment target;

  /**
   * Each of these fields holds a view that received a click listener in the constructor, kept only
   * so unbind can remove that listener again.
   */
  private View ssbFilterClick;
  private View ssbOrderClick;
  private View rlFilterClick;
  private View searchImgDeltextClick;
  private View textSearchCancelClick;
  private View tableBeforeSearchClick;
  private View msgActionBarBoxBackClick;

  /**
   * Butter Knife's Utils lookups throw if an id is absent from source or the view has the wrong
   * type, and the quoted description names the field or method in that error. A layout missing any
   * of these ids therefore fails here, not later with a null field.
   */
  public KqCountFragment_ViewBinding(final KqCountFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View view;
    // The untyped lookup is used instead of findRequiredViewAsType because the plain View is
    // needed twice: for the listener and for the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.ssb_filter, "field 'ssbFilter' and method 'onViewClicked'");
    target.ssbFilter = Utils.castView(view, R.id.ssb_filter, "field 'ssbFilter'", SearchSelectButton.class);
    ssbFilterClick = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_order, "field 'ssbOrder' and method 'onViewClicked'");
    target.ssbOrder = Utils.castView(view, R.id.ssb_order, "field 'ssbOrder'", SearchSelectButton.class);
    ssbOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields are matched by resource id, not by name, so lvCount and ptrCount come from the
    // lv_duty and ptr_duty views.
    target.lvCount = Utils.findRequiredViewAsType(source, R.id.lv_duty, "field 'lvCount'", ListView.class);
    target.ptrCount = Utils.findRequiredViewAsType(source, R.id.ptr_duty, "field 'ptrCount'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableBeforeSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back box is bound for its click only, so the fragment gets no field for it and unbind
    // only has a listener to remove.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from keeping the old view hierarchy alive after
    // its views are gone.
    target.tvTitle = null;
    target.rlTitle = null;
    target.ssbFilter = null;
    target.ssbOrder = null;
    target.lvCount = null;
    target.ptrCount = null;
    target.rlNodate = null;
    target.rlFilter = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;

    // Every listener captured target, so each one is detached before its reference is dropped;
    // otherwise a click on a retained view could still call into the fragment.
    ssbFilterClick.setOnClickListener(null);
    ssbFilterClick = null;
    ssbOrderClick.setOnClickListener(null);
    ssbOrderClick = null;
    rlFilterClick.setOnClickListener(null);
    rlFilterClick = null;
    searchImgDeltextClick.setOnClickListener(null);
    searchImgDeltextClick = null;
    textSearchCancelClick.setOnClickListener(null);
    textSearchCancelClick = null;
    tableBeforeSearchClick.setOnClickListener(null);
    tableBeforeSearchClick = null;
    msgActionBarBoxBackClick.setOnClickListener(null);
    msgActionBarBoxBackClick = null;
  }
}
