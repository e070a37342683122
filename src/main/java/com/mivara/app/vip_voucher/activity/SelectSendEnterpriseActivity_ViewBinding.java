/*
 * Looks up each view by id inside a source view and stores it in the matching field of a
 * SelectSendEnterpriseActivity, then points five click targets at its onViewClicked. The
 * one-argument constructor uses the activity's window decor view as the source. The clickable
 * views are also kept here so unbind can detach their listeners. unbind then nulls the activity's
 * view fields and can run only once.
 */
package com.mivara.app.vip_voucher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class SelectSendEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SelectSendEnterpriseActivity target;

  /**
   * Held separately from the activity's fields, since msgActionBarBoxBack has no field but its
   * listener still has to be removed.
   */
  private View searchImgDeltextView;
  private View textSearchCancelView;
  private View tableBeforeSearchView;
  private View llSentView;
  private View msgActionBarBoxBackView;

  public SelectSendEnterpriseActivity_ViewBinding(SelectSendEnterpriseActivity target) {
    // Every id is searched for under the window's root decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSendEnterpriseActivity_ViewBinding(final SelectSendEnterpriseActivity target,
      View source) {
    this.target = target;

    View view;
    // When an id is missing or its view has a different type, this throws, and the message names
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // A single lookup serves both the field and the click handler, so both refer to the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // fires onViewClicked once.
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
    target.tabSent = Utils.findRequiredViewAsType(source, R.id.tab_sent, "field 'tabSent'", TabLayout.class);
    target.vpSent = Utils.findRequiredViewAsType(source, R.id.vp_sent, "field 'vpSent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_sent, "field 'llSent' and method 'onViewClicked'");
    target.llSent = Utils.castView(view, R.id.ll_sent, "field 'llSent'", LinearLayout.class);
    llSentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back box is bound for its click only; the activity has no field for it.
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
    SelectSendEnterpriseActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.tabSent = null;
    target.vpSent = null;
    target.llSent = null;

    // Detaching listeners stops a stray click from reaching onViewClicked after the activity's
    // view fields are null.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    llSentView.setOnClickListener(null);
    llSentView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
