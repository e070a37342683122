/*
 * Connects CzMouldMngHomeActivity to its layout. The constructor looks up each view by id, assigns
 * it to the matching activity field, and routes clicks from five views to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.mivara.app.part_cz.cz_mould.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class CzMouldMngHomeActivity_ViewBinding implements Unbinder {
  private CzMouldMngHomeActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. The back view has no
   * activity field and is held only for that purpose.
   */
  private View viewSearchImgDeltext;

  private View viewTextSearchCancel;

  private View viewTableBeforeSearch;

  private View viewRlCreate;

  private View viewBack;

  public CzMouldMngHomeActivity_ViewBinding(CzMouldMngHomeActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CzMouldMngHomeActivity_ViewBinding(final CzMouldMngHomeActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    viewSearchImgDeltext = view;
    // After a click, the debouncing listener drops any further click until the main thread
    // re-enables it, and this applies across all such listeners. A fast double tap therefore does
    // not run onViewClicked twice.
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
    target.tabCz = Utils.findRequiredViewAsType(source, R.id.tab_cz, "field 'tabCz'", TabLayout.class);
    target.rlTab = Utils.findRequiredView(source, R.id.rl_tab, "field 'rlTab'");
    target.vpCzMould = Utils.findRequiredViewAsType(source, R.id.vp_cz_mould, "field 'vpCzMould'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.feedBackActionBarText, "field 'rlCreate' and method 'onViewClicked'");
    target.rlCreate = view;
    viewRlCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvCreate'", TextView.class);
    // Back clicks also go to onViewClicked, which finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CzMouldMngHomeActivity target = this.target;
    // A second call fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.tabCz = null;
    target.rlTab = null;
    target.vpCzMould = null;
    target.rlCreate = null;
    target.tvCreate = null;

    // Removing the listeners releases the inner classes that hold target, so these views stop
    // referencing the activity.
    viewSearchImgDeltext.setOnClickListener(null);
    viewSearchImgDeltext = null;
    viewTextSearchCancel.setOnClickListener(null);
    viewTextSearchCancel = null;
    viewTableBeforeSearch.setOnClickListener(null);
    viewTableBeforeSearch = null;
    viewRlCreate.setOnClickListener(null);
    viewRlCreate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
