/*
 * Connects an MngScoreHomeActivity's fields to the views in its layout and sends clicks on five of
 * those views to the activity's single onViewClicked handler. unbind later undoes all of this. The
 * constructor looks up each view by resource id under the given root through ButterKnife's Utils,
 * which throws if a required view is missing or has the wrong type. It stores each view in its
 * activity field and keeps its own reference to every view that gets a listener. unbind may run
 * only once after construction: it clears the fields, detaches the listeners and drops the stored
 * views.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class MngScoreHomeActivity_ViewBinding implements Unbinder {
  private MngScoreHomeActivity target;

  /**
   * These keep the five views that get click listeners so unbind can detach them; for the back box
   * this is the only reference, because the activity has no field for it.
   */
  private View searchImgDeltextClick;
  private View textSearchCancelClick;
  private View tableBeforeSearchClick;
  private View rlFilterClick;
  private View msgActionBarBoxBackClick;

  /**
   * The window's decor view is the root, so the lookup covers the whole window; the activity must
   * already have set its content view.
   */
  public MngScoreHomeActivity_ViewBinding(MngScoreHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MngScoreHomeActivity_ViewBinding(final MngScoreHomeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // This view is both a field and a click source, so it is first looked up as a plain View and
    // then cast. The description text only ends up in the exception message when the lookup fails.
    View view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextClick = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being handled. All five listeners call the same method, and the activity tells them
    // apart by view id.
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
    target.vpScore = Utils.findRequiredViewAsType(source, R.id.vp_score, "field 'vpScore'", NoScrollerViewpager.class);
    target.tabScore = Utils.findRequiredViewAsType(source, R.id.tab_score, "field 'tabScore'", TabLayout.class);
    // rlFilter is typed as a plain View, so no cast is needed here.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = view;
    rlFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The back box is only a click source with no field, so its description names the method
    // alone.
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
    MngScoreHomeActivity target = this.target;
    // target is set to null before anything else, so a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.vpScore = null;
    target.tabScore = null;
    target.rlFilter = null;
    target.tvName = null;

    // The anonymous listeners hold the activity, so removing them keeps the views from holding on
    // to it after unbind.
    searchImgDeltextClick.setOnClickListener(null);
    searchImgDeltextClick = null;
    textSearchCancelClick.setOnClickListener(null);
    textSearchCancelClick = null;
    tableBeforeSearchClick.setOnClickListener(null);
    tableBeforeSearchClick = null;
    rlFilterClick.setOnClickListener(null);
    rlFilterClick = null;
    msgActionBarBoxBackClick.setOnClickListener(null);
    msgActionBarBoxBackClick = null;
  }
}
