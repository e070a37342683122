/*
 * Binds IntroductionFrament's layout. The constructor finds each required view in source and
 * stores it in the fragment's field. Clicks on the clear icon, the cancel text and the pre-search
 * row all go to the single onViewClicked handler. unbind reverses this by nulling the fragment
 * fields and detaching the three click listeners, and it may run only once per binding.
 */
package com.mivara.app.vip_voucher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class IntroductionFrament_ViewBinding implements Unbinder {
  private IntroductionFrament target;

  /**
   * The three clickable views are kept here, apart from the fragment fields, so unbind can still
   * remove their listeners after clearing those fields.
   */
  private View viewSearchImgDeltext;

  private View viewTextSearchCancel;

  private View viewTableBeforeSearch;

  public IntroductionFrament_ViewBinding(final IntroductionFrament target, View source) {
    this.target = target;

    // The description string is what Butter Knife puts in the error it raises when the id is
    // missing from source.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    viewSearchImgDeltext = view;
    // DebouncingOnClickListener ignores further clicks until the previous click's re-enable has
    // run on the main thread, so a rapid double tap reaches onViewClicked once.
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
    target.tabIntorduct = Utils.findRequiredViewAsType(source, R.id.tab_intorduct, "field 'tabIntorduct'", TabLayout.class);
    target.vpIntroduct = Utils.findRequiredViewAsType(source, R.id.vp_introduct, "field 'vpIntroduct'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntroductionFrament target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.tabIntorduct = null;
    target.vpIntroduct = null;

    // Listeners are detached through the stored views because the fragment's own fields are
    // already null at this point.
    viewSearchImgDeltext.setOnClickListener(null);
    viewSearchImgDeltext = null;
    viewTextSearchCancel.setOnClickListener(null);
    viewTextSearchCancel = null;
    viewTableBeforeSearch.setOnClickListener(null);
    viewTableBeforeSearch = null;
  }
}
