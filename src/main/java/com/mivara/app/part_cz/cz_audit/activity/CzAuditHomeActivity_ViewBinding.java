/*
 * Looks up CzAuditHomeActivity's view fields by resource id inside a root view and wires seven
 * clickable views to the activity's one onViewClicked handler through ButterKnife's Utils helpers.
 * The constructor does all lookups and listener setup in one pass. unbind later undoes both,
 * nulling the activity's fields and detaching each listener. Every lookup is required, so a
 * missing id or a view of the wrong class stops binding with an exception. The binding is single
 * use: after unbind, target is null and a second unbind throws.
 */
package com.mivara.app.part_cz.cz_audit.activity;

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

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class CzAuditHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind nulls it, and that null is what marks the binding as
   * already cleared.
   */
  private CzAuditHomeActivity target;

  /**
   * Each of these fields holds a view that received a click listener. It is kept here so unbind
   * can remove that listener even after the activity's own field is nulled.
   */
  private View rlFilterView;

  private View searchImgDeltextView;

  private View textSearchCancelView;

  private View tableBeforeSearchView;

  private View ivAddView;

  private View bgCloseView;

  /**
   * The back box has no matching field on the activity, so this is the only reference through
   * which its listener can be removed.
   */
  private View msgActionBarBoxBackView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup fails.
   */
  public CzAuditHomeActivity_ViewBinding(CzAuditHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If one throws, the fields assigned before it stay set and the later
   * ones stay unassigned.
   */
  public CzAuditHomeActivity_ViewBinding(final CzAuditHomeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the handler, so a failure message points at each
    // use of this id.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the reset posted by the
    // previous click has run, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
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
    target.tabCz = Utils.findRequiredViewAsType(source, R.id.tab_cz, "field 'tabCz'", TabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.tabCzUser = Utils.findRequiredViewAsType(source, R.id.tab_cz_user, "field 'tabCzUser'", TabLayout.class);
    target.vpCzAudit = Utils.findRequiredViewAsType(source, R.id.vp_cz_audit, "field 'vpCzAudit'", ViewPager.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ExpandableSelector.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_close, "field 'bgClose' and method 'onViewClicked'");
    // Assigned as a plain View with no castView step, so no class check is made for this id.
    target.bgClose = view;
    bgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nonImg1 = Utils.findRequiredViewAsType(source, R.id.non_img1, "field 'nonImg1'", CustomCircleImageView.class);
    target.nonAvator1 = Utils.findRequiredViewAsType(source, R.id.non_avator1, "field 'nonAvator1'", TextView.class);
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", RelativeLayout.class);
    target.nonImg2 = Utils.findRequiredViewAsType(source, R.id.non_img2, "field 'nonImg2'", CustomCircleImageView.class);
    target.nonAvator2 = Utils.findRequiredViewAsType(source, R.id.non_avator2, "field 'nonAvator2'", TextView.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", RelativeLayout.class);
    target.nonImg3 = Utils.findRequiredViewAsType(source, R.id.non_img3, "field 'nonImg3'", CustomCircleImageView.class);
    target.nonAvator3 = Utils.findRequiredViewAsType(source, R.id.non_avator3, "field 'nonAvator3'", TextView.class);
    target.avatar3 = Utils.findRequiredViewAsType(source, R.id.avatar3, "field 'avatar3'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TableRow.class);
    // Only the handler is bound here. The description names no field because the activity keeps
    // none for this view.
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
    // Copied to a local before the field is cleared, so the remaining statements can still reach
    // the activity.
    CzAuditHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. Code that reads these
    // fields after unbind gets null.
    target.tvTitle = null;
    target.rlFilter = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.tabCz = null;
    target.rlTab = null;
    target.tabCzUser = null;
    target.vpCzAudit = null;
    target.ivExpand = null;
    target.ivAdd = null;
    target.bgClose = null;
    target.nonImg1 = null;
    target.nonAvator1 = null;
    target.avatar1 = null;
    target.nonImg2 = null;
    target.nonAvator2 = null;
    target.avatar2 = null;
    target.nonImg3 = null;
    target.nonAvator3 = null;
    target.avatar3 = null;
    target.tvType = null;
    target.tvCount = null;
    target.showMessage = null;

    // Each anonymous listener captures target, so clearing it breaks the path from a view back to
    // the activity. Setting the field to null afterwards releases the view itself.
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    bgCloseView.setOnClickListener(null);
    bgCloseView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
