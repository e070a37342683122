/*
 * Connects an activity's layout to its fields and routes clicks to its single handler, in the
 * Butter Knife view-binding style. The constructor looks up fourteen views by resource id, casts
 * each to the field's type and stores it on the target. It gives nine views a debouncing click
 * listener that forwards the clicked view to target.onViewClicked. It also keeps those nine views
 * so that unbind can later detach their listeners and null every field it set.
 */
package com.mivara.app.part_score.score_standard.activity;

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

import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class JkStandardHomeAcvitiy_ViewBinding implements Unbinder {
  /**
   * Target whose fields this binding fills; it is set to null by unbind, which also marks the
   * binding as cleared.
   */
  private JkStandardHomeAcvitiy target;

  /**
   * Each click view is kept only so that unbind can remove its listener; the views themselves also
   * sit in the target's fields, except the back box.
   */
  private View searchImgDeltextClickView;
  private View textSearchCancelClickView;
  private View tableBeforeSearchClickView;
  private View ssbJkClickView;
  private View ssbStardandClickView;
  private View ivAddClickView;
  private View rlMoreClickView;
  private View msgActionBarconfirmClickView;
  private View msgActionBarBoxBackClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * rather than within one sub-view.
   */
  public JkStandardHomeAcvitiy_ViewBinding(JkStandardHomeAcvitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public JkStandardHomeAcvitiy_ViewBinding(final JkStandardHomeAcvitiy target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw an exception that names the quoted field when the id
    // is missing or the view has the wrong type, so a layout change fails here at bind time.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // For views that both fill a field and take a click, the view is found once and then cast, so
    // the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextClickView = view;
    // The debouncing listener ignores further clicks that arrive before the previous click has
    // been handled, so a fast double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked method, which must tell the source apart by
        // the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableBeforeSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_type, "field 'ssbJk' and method 'onViewClicked'");
    target.ssbJk = Utils.castView(view, R.id.ssb_type, "field 'ssbJk'", SearchSelectButton.class);
    ssbJkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_order, "field 'ssbStardand' and method 'onViewClicked'");
    target.ssbStardand = Utils.castView(view, R.id.ssb_order, "field 'ssbStardand'", SearchSelectButton.class);
    ssbStardandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpJkStandard = Utils.findRequiredViewAsType(source, R.id.vp_jk_standard, "field 'vpJkStandard'", ViewPager.class);
    target.tabJkStandard = Utils.findRequiredViewAsType(source, R.id.tab_jk_standard, "field 'tabJkStandard'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'rlMore'", RelativeLayout.class);
    rlMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm' and method 'onViewClicked'");
    target.msgActionBarconfirm = Utils.castView(view, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
    msgActionBarconfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back box gets a click handler only and fills no field, so unbind detaches its listener
    // but has no field on the target to clear.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: the second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    JkStandardHomeAcvitiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later call hits the check above.
    this.target = null;

    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.ssbJk = null;
    target.ssbStardand = null;
    target.vpJkStandard = null;
    target.tabJkStandard = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivAdd = null;
    target.rlMore = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer keep the activity reachable through it.
    searchImgDeltextClickView.setOnClickListener(null);
    searchImgDeltextClickView = null;
    textSearchCancelClickView.setOnClickListener(null);
    textSearchCancelClickView = null;
    tableBeforeSearchClickView.setOnClickListener(null);
    tableBeforeSearchClickView = null;
    ssbJkClickView.setOnClickListener(null);
    ssbJkClickView = null;
    ssbStardandClickView.setOnClickListener(null);
    ssbStardandClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    rlMoreClickView.setOnClickListener(null);
    rlMoreClickView = null;
    msgActionBarconfirmClickView.setOnClickListener(null);
    msgActionBarconfirmClickView = null;
    msgActionBarBoxBackClickView.setOnClickListener(null);
    msgActionBarBoxBackClickView = null;
  }
}
