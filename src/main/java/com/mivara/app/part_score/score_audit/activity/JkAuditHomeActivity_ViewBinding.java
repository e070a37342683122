/*
 * Looks up the screen's widgets by resource id in a root view and stores them in the fields of a
 * JkAuditHomeActivity. It also attaches click listeners to nine of those widgets, and each
 * listener passes the clicked view to the activity's single onViewClicked method. The constructor
 * does all the binding in one pass, and unbind reverses it. The views that received listeners are
 * kept in this object's own fields so that unbind can detach their listeners after the activity's
 * fields are cleared.
 */
package com.mivara.app.part_score.score_audit.activity;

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

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class JkAuditHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value here marks the bindings as already
   * cleared.
   */
  private JkAuditHomeActivity target;

  /**
   * Each of these fields keeps a view that received a click listener. Two of them, the back box
   * and tv_across, are never stored on the activity, so these fields are the only handle unbind
   * has on them.
   */
  private View searchImgDeltextView;

  private View textSearchCancelView;

  private View tvQuickView;

  private View tableBeforeSearchView;

  private View ivAddView;

  private View bgCloseView;

  private View rlFilterView;

  private View msgActionBarBoxBackView;

  private View tvAcrossView;

  /**
   * Searches from the window's decor view, so every id in the window can be reached. The
   * activity's content must already be set, or the required lookups fail.
   */
  public JkAuditHomeActivity_ViewBinding(JkAuditHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id stops construction with an error. The quoted
   * description names the field or method in that error message.
   */
  public JkAuditHomeActivity_ViewBinding(final JkAuditHomeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // Reused as a scratch variable for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    // castView checks the view against ImageView before the assignment, so a layout that uses
    // another widget type for this id fails here instead of later.
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // The debouncing listener drops clicks that arrive in quick succession. All nine listeners
    // call the same onViewClicked, so that method has to tell the views apart, for example by id.
    // The anonymous class captures target, which is why the parameter is final.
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
    view = Utils.findRequiredView(source, R.id.tv_quick, "field 'tvQucik' and method 'onViewClicked'");
    target.tvQucik = Utils.castView(view, R.id.tv_quick, "field 'tvQucik'", TextView.class);
    tvQuickView = view;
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
    target.tabJk = Utils.findRequiredViewAsType(source, R.id.tab_jk, "field 'tabJk'", TabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.vpJkAudit = Utils.findRequiredViewAsType(source, R.id.vp_jk_audit, "field 'vpJkAudit'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabJkUser = Utils.findRequiredViewAsType(source, R.id.tab_jk_user, "field 'tabJkUser'", TabLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bg_close, "field 'bgClose' and method 'onViewClicked'");
    // No cast is made here, so the bgClose field has to accept a plain View for this assignment to
    // compile.
    target.bgClose = view;
    bgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ExpandableSelector.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds three avatar slots. Each slot has an image, a text view and a RelativeLayout
    // container, and all three ids are required in the layout.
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
    target.tvMyCount = Utils.findRequiredViewAsType(source, R.id.tv_my_count, "field 'tvMyCount'", TextView.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TableRow.class);
    // Only a listener is attached here. The activity gets no field for this view, and the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_across, "method 'onViewClicked'");
    tvAcrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other work. A second call then
    // finds null and throws instead of clearing twice.
    JkAuditHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field on the activity is null, so activity code that runs
    // after unbind and touches them gets a NullPointerException.
    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tvQucik = null;
    target.tableBeforeSearch = null;
    target.tabJk = null;
    target.rlTab = null;
    target.vpJkAudit = null;
    target.ivAdd = null;
    target.tabJkUser = null;
    target.llCheck = null;
    target.bgClose = null;
    target.ivExpand = null;
    target.rlFilter = null;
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
    target.tvMyCount = null;
    target.showMessage = null;

    // Detaching each listener drops the anonymous listener objects and the activity reference they
    // hold. Without this step, the views would keep the activity reachable, and clicks would still
    // reach onViewClicked after unbind.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tvQuickView.setOnClickListener(null);
    tvQuickView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    bgCloseView.setOnClickListener(null);
    bgCloseView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    tvAcrossView.setOnClickListener(null);
    tvAcrossView = null;
  }
}
