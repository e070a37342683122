/*
 * Connects the home fragment to its layout: each bound field is looked up by id and checked for
 * its type, and five clickable views get a listener that forwards to onViewClicked. Every view
 * given a listener is also kept in a private field here. That includes the back button and clear
 * icon, which have no field in the fragment, so unbind can detach each listener later.
 * Construction must follow layout inflation, and unbind may run only once.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class MSModleHomeFragment_ViewBinding implements Unbinder {
  private MSModleHomeFragment target;

  /**
   * Held only so unbind can remove the click listeners set below.
   */
  private View textSearchCancelView;
  private View tableBeforeSearchView;
  private View rlCreateModleView;
  private View msgActionBarBoxBackView;
  private View searchImgDeltextView;

  public MSModleHomeFragment_ViewBinding(final MSModleHomeFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelView = view;
    // ButterKnife's debouncing listener drops further clicks on debounced views until the current
    // one has been dispatched, so a double tap does not run the action twice.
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
    target.tabCustomer = Utils.findRequiredViewAsType(source, R.id.tab_customer, "field 'tabCustomer'", TabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.vpModle = Utils.findRequiredViewAsType(source, R.id.vp_customer, "field 'vpModle'", ViewPager.class);
    // rlMng is bound as a plain View, so no type check is made for it.
    target.rlMng = Utils.findRequiredView(source, R.id.managerActionBarText, "field 'rlMng'");
    view = Utils.findRequiredView(source, R.id.feedBackActionBarText, "field 'rlCreateModle' and method 'onViewClicked'");
    target.rlCreateModle = view;
    rlCreateModleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The back button and clear icon are looked up only for their listeners and are not assigned
    // to any fragment field.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    searchImgDeltextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MSModleHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of clearing views
    // twice.
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.tabCustomer = null;
    target.rlTab = null;
    target.vpModle = null;
    target.rlMng = null;
    target.rlCreateModle = null;
    target.tvState = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // listener captured.
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    rlCreateModleView.setOnClickListener(null);
    rlCreateModleView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
  }
}
