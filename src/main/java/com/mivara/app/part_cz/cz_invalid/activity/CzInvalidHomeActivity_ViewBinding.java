/*
 * Connects CzInvalidHomeActivity's annotated fields to views found under a source view and sends
 * their clicks to its onViewClicked. Each clickable view is also kept in a field of its own, so
 * that unbind can remove its listener. A binding is created once for each activity, and unbind may
 * run only once: the second call throws.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.ExpandableSelector;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class CzInvalidHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CzInvalidHomeActivity target;

  /**
   * These view fields are kept only so that unbind can remove the click listeners.
   */
  private View msgBoxFilterView;

  private View tableBeforeSearchView;

  private View imgAddView;

  private View bgCloseView;

  private View msgBoxBackView;

  private View textSearchCancelView;

  private View searchDeltextView;

  private View modulesTextView;

  public CzInvalidHomeActivity_ViewBinding(CzInvalidHomeActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CzInvalidHomeActivity_ViewBinding(final CzInvalidHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    View view;
    // A view used both as a field and for clicks is looked up once and then cast, so the field and
    // the listener share one view object.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter' and method 'onViewClicked'");
    target.msgActionBarBoxFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter'", RelativeLayout.class);
    msgBoxFilterView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked.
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
    target.vpCz = Utils.findRequiredViewAsType(source, R.id.vp_cz, "field 'vpCz'", NoScrollerViewpager.class);
    target.tabCz = Utils.findRequiredViewAsType(source, R.id.tab_cz, "field 'tabCz'", TabLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlRoot'", RelativeLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ExpandableSelector.class);
    view = Utils.findRequiredView(source, R.id.bg_close, "field 'bgClose' and method 'onViewClicked'");
    // bgClose is declared as a plain View, so no cast is needed.
    target.bgClose = view;
    bgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, cancel, delete-text and modules views get only a listener, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "method 'onViewClicked'");
    textSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    searchDeltextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modulesActionBarText, "method 'onViewClicked'");
    modulesTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CzInvalidHomeActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to its views after unbind.
    target.tvTitle = null;
    target.msgActionBarBoxFilter = null;
    target.tableBeforeSearch = null;
    target.vpCz = null;
    target.tabCz = null;
    target.editSearch = null;
    target.imgAdd = null;
    target.rlRoot = null;
    target.ivExpand = null;
    target.bgClose = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // anonymous listener.
    msgBoxFilterView.setOnClickListener(null);
    msgBoxFilterView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    bgCloseView.setOnClickListener(null);
    bgCloseView = null;
    msgBoxBackView.setOnClickListener(null);
    msgBoxBackView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    searchDeltextView.setOnClickListener(null);
    searchDeltextView = null;
    modulesTextView.setOnClickListener(null);
    modulesTextView = null;
  }
}
