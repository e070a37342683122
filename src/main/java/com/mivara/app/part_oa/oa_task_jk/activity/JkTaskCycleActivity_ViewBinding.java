/*
 * Connects the views of JkTaskCycleActivity's layout to its fields and click handling, the way
 * Butter Knife binders do. The constructor looks up each view id under a source view, casts it to
 * the field's type and writes it straight into the activity's package-visible fields, so the
 * activity can use those fields only after this binder is built. Nine views get a debounced click
 * listener that forwards to the activity's single onViewClicked, which has to tell them apart by
 * the view passed in. Each of those nine views is also kept here so unbind can detach its listener
 * after nulling every field, and a binder can be unbound only once.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class JkTaskCycleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private JkTaskCycleActivity target;

  /**
   * Each bound...View field keeps a view that was given a click listener, so unbind can remove it
   * later; for the back button and tv_confirm views this is the only reference, since the activity
   * gets no field for them.
   */
  private View boundSearchImgDeltextView;

  private View boundTextSearchCancelView;

  private View boundTableBeforeSearchView;

  private View boundSsbOrderView;

  private View boundSsbDepartmentView;

  private View boundAutoScoreRelaView;

  private View boundAutoScoreRelaCzView;

  private View boundMsgActionBarBoxBackView;

  private View boundTvConfirmView;

  /**
   * Searches from the activity window's decor view, so the content view must already be set when
   * this runs, or the required lookups below throw.
   */
  public JkTaskCycleActivity_ViewBinding(JkTaskCycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source; findRequiredView and findRequiredViewAsType throw when
   * one is missing, and the quoted string names the field or method in that error.
   */
  public JkTaskCycleActivity_ViewBinding(final JkTaskCycleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, and also throws if the view exists but
    // is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // Reused for each clickable view: found first as a plain View so the listener can be set, then
    // cast separately for the field.
    View view;
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.mImgDeltxt = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    boundSearchImgDeltextView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its posted reset runs,
    // so a fast double tap reaches onViewClicked once; the clicked view is passed on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    boundTextSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.mTableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    boundTableBeforeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to the custom SearchSelectButton type, so the layout must declare these two views as
    // that class or castView throws.
    view = Utils.findRequiredView(source, R.id.ssb_order, "field 'ssbOrder' and method 'onViewClicked'");
    target.mSsbOrder = Utils.castView(view, R.id.ssb_order, "field 'ssbOrder'", SearchSelectButton.class);
    boundSsbOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_department, "field 'ssbDepartment' and method 'onViewClicked'");
    target.mSsbDepartment = Utils.castView(view, R.id.ssb_department, "field 'ssbDepartment'", SearchSelectButton.class);
    boundSsbDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumberState = Utils.findRequiredViewAsType(source, R.id.tv_state_number, "field 'tvStateNumber'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", ListView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_detail, "field 'ptrDetail'", PullToRefreshView.class);
    target.mRlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabTask'", TabLayout.class);
    target.mLLSetting = Utils.findRequiredViewAsType(source, R.id.ll_task_setting, "field 'llTaskSetting'", LinearLayout.class);
    target.mLLManage = Utils.findRequiredViewAsType(source, R.id.ll_task_manage, "field 'llTaskManage'", LinearLayout.class);
    target.mconfirm = Utils.findRequiredViewAsType(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
    target.mCbAuto = Utils.findRequiredViewAsType(source, R.id.task_auto, "field 'taskAuto'", CheckBox.class);
    target.mAutoScore = Utils.findRequiredViewAsType(source, R.id.auto_score, "field 'autoScore'", TextView.class);
    target.mImgAutoScore = Utils.findRequiredViewAsType(source, R.id.iv_auto_score, "field 'ivAutoScore'", ImageView.class);
    // Only the two score rows are clickable, as TableRow; the check boxes, labels and images bound
    // around them are plain fields.
    view = Utils.findRequiredView(source, R.id.auto_score_rela, "field 'autoScoreRela' and method 'onViewClicked'");
    target.mRela = Utils.castView(view, R.id.auto_score_rela, "field 'autoScoreRela'", TableRow.class);
    boundAutoScoreRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbAutoCZ = Utils.findRequiredViewAsType(source, R.id.task_auto_cz, "field 'taskAutoCz'", CheckBox.class);
    target.mAutoScoreCZ = Utils.findRequiredViewAsType(source, R.id.auto_score_cz, "field 'autoScoreCz'", TextView.class);
    target.mImgAutoScoreCZ = Utils.findRequiredViewAsType(source, R.id.iv_auto_score_cz, "field 'ivAutoScoreCz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.auto_score_rela_cz, "field 'autoScoreRelaCz' and method 'onViewClicked'");
    target.mRelaCZ = Utils.castView(view, R.id.auto_score_rela_cz, "field 'autoScoreRelaCz'", TableRow.class);
    boundAutoScoreRelaCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbAutoJb = Utils.findRequiredViewAsType(source, R.id.task_auto_jb, "field 'taskAutoJb'", CheckBox.class);
    target.mCbAutoJbCZ = Utils.findRequiredViewAsType(source, R.id.task_auto_jb_cz, "field 'taskAutoJbCz'", CheckBox.class);
    // Click-only binding: the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    boundMsgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    boundTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: nulls the activity's fields, then detaches every listener set above.
   */
  @Override
  public void unbind() {
    JkTaskCycleActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still touches these fields will see null.
    target.mTitle = null;
    target.mEdit = null;
    target.mImgDeltxt = null;
    target.mCancel = null;
    target.mTableBeforeSearch = null;
    target.mSsbOrder = null;
    target.mSsbDepartment = null;
    target.mNumberState = null;
    target.lv = null;
    target.mPtr = null;
    target.mRlNodate = null;
    target.mRlTitle = null;
    target.mTab = null;
    target.mLLSetting = null;
    target.mLLManage = null;
    target.mconfirm = null;
    target.mCbAuto = null;
    target.mAutoScore = null;
    target.mImgAutoScore = null;
    target.mRela = null;
    target.mCbAutoCZ = null;
    target.mAutoScoreCZ = null;
    target.mImgAutoScoreCZ = null;
    target.mRelaCZ = null;
    target.mCbAutoJb = null;
    target.mCbAutoJbCZ = null;

    // Clearing the listeners drops the anonymous classes, each of which holds the activity through
    // the captured target parameter.
    boundSearchImgDeltextView.setOnClickListener(null);
    boundSearchImgDeltextView = null;
    boundTextSearchCancelView.setOnClickListener(null);
    boundTextSearchCancelView = null;
    boundTableBeforeSearchView.setOnClickListener(null);
    boundTableBeforeSearchView = null;
    boundSsbOrderView.setOnClickListener(null);
    boundSsbOrderView = null;
    boundSsbDepartmentView.setOnClickListener(null);
    boundSsbDepartmentView = null;
    boundAutoScoreRelaView.setOnClickListener(null);
    boundAutoScoreRelaView = null;
    boundAutoScoreRelaCzView.setOnClickListener(null);
    boundAutoScoreRelaCzView = null;
    boundMsgActionBarBoxBackView.setOnClickListener(null);
    boundMsgActionBarBoxBackView = null;
    boundTvConfirmView.setOnClickListener(null);
    boundTvConfirmView = null;
  }
}
