/*
 * Binds the views of CzStandardHomeActivity's layout into the activity's fields with ButterKnife
 * and sends taps on nine of them to the activity's single onViewClicked handler. The constructor
 * looks up each id under a root view and casts it to the field's type. For each clickable view it
 * keeps the view in a private field and attaches a debouncing listener that calls back into the
 * activity. unbind undoes this: it nulls every activity field the constructor set and removes each
 * stored listener, and it may run only once per binding.
 */
package com.mivara.app.part_cz.cz_standard.activity;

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
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class CzStandardHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  private CzStandardHomeActivity target;

  /**
   * Each of these nine fields holds one clickable view so that unbind can remove its listener. For
   * the back box this is the only reference this class keeps.
   */
  private View view2131296311;

  private View view2131297104;

  private View view2131296708;

  private View view2131296894;

  private View view2131296896;

  private View view2131296345;

  private View view2131296603;

  private View view2131296342;

  private View view2131296343;

  public CzStandardHomeActivity_ViewBinding(CzStandardHomeActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view; otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required id must exist under source. A missing view, or one of the wrong class, makes
   * ButterKnife throw, and the message names the field from the description string.
   */
  public CzStandardHomeActivity_ViewBinding(final CzStandardHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same looked-up object can be cast into the activity
    // field and also stored for unbind.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    view2131296894 = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced click is still
    // pending, so a quick double tap reaches onViewClicked once. The tapped view is passed on so
    // the handler can tell the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_class, "field 'ssbClass' and method 'onViewClicked'");
    target.ssbClass = Utils.castView(view, R.id.ssb_class, "field 'ssbClass'", SearchSelectButton.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_kind, "field 'ssbKind' and method 'onViewClicked'");
    target.ssbKind = Utils.castView(view, R.id.ssb_kind, "field 'ssbKind'", SearchSelectButton.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vpCzHome, tabCzStandard and tvConfirm are only assigned; no listener is attached to them
    // here.
    target.vpCzHome = Utils.findRequiredViewAsType(source, R.id.vp_cz_home, "field 'vpCzHome'", NoScrollerViewpager.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabCzStandard = Utils.findRequiredViewAsType(source, R.id.tab_cz_standard, "field 'tabCzStandard'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'rlMore'", RelativeLayout.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm' and method 'onViewClicked'");
    target.msgActionBarconfirm = Utils.castView(view, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back box has no activity field, so the stored view is the only handle unbind has for
    // removing this listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Fields are nulled first so the activity stops holding its views. The listeners are then
    // cleared because each anonymous listener captures target and would keep the activity
    // reachable from its view.
    CzStandardHomeActivity target = this.target;
    // A second call throws here instead of reaching the already-nulled view fields below and
    // failing with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.ssbClass = null;
    target.ssbKind = null;
    target.vpCzHome = null;
    target.imgAdd = null;
    target.tabCzStandard = null;
    target.rlMore = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;

    // Each listener is removed before its field is nulled, because the field is this class's only
    // reference to that view.
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
