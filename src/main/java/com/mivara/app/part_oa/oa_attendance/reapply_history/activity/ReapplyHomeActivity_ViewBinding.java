/*
 * Binds ReapplyHomeActivity's views to its fields and routes their clicks, using the ButterKnife
 * Unbinder contract. The constructor looks each view up by id under a root view, which by default
 * is the window's decor view, and assigns it to the activity field. Clicks on six views all go
 * through debouncing listeners to the single onViewClicked method. Every clickable view is also
 * kept in a field here so that unbind can detach its listener. unbind nulls the activity fields
 * and listeners and may be called only once.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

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

public class ReapplyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared, which is what
   * unbind checks.
   */
  private ReapplyHomeActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; backClickView has no field
   * on the activity, so this is the only reference to it.
   */
  private View filterClickView;
  private View searchDeltextClickView;
  private View searchCancelClickView;
  private View beforeSearchClickView;
  private View addClickView;
  private View backClickView;

  public ReapplyHomeActivity_ViewBinding(ReapplyHomeActivity target) {
    // The decor view is the root, so every lookup searches the whole window; setContentView must
    // already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReapplyHomeActivity_ViewBinding(final ReapplyHomeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    View view;
    // The view is found once as a plain View and then cast, so the same object becomes the field
    // and gets the listener; the quoted text only labels the error if the id or type is wrong.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    filterClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; every handler passes the tapped
    // view to onViewClicked, which must tell the six views apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchDeltextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    searchCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    beforeSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabReapply = Utils.findRequiredViewAsType(source, R.id.tab_reapply, "field 'tabReapply'", TabLayout.class);
    target.vpReapply = Utils.findRequiredViewAsType(source, R.id.vp_reapply, "field 'vpReapply'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click is bound here, with no activity field, so the activity can reach this view only
    // through onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared before anything else, so a second unbind throws instead of
    // clearing twice.
    ReapplyHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlFilter = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.tabReapply = null;
    target.vpReapply = null;
    target.ivAdd = null;

    // Listeners are set to null because each anonymous listener captures the activity; left
    // attached, they would keep it reachable from the views.
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    searchDeltextClickView.setOnClickListener(null);
    searchDeltextClickView = null;
    searchCancelClickView.setOnClickListener(null);
    searchCancelClickView = null;
    beforeSearchClickView.setOnClickListener(null);
    beforeSearchClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
