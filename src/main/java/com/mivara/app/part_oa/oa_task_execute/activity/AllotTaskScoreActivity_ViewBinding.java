/*
 * Binds an AllotTaskScoreActivity's view fields to views found under a root view, and sends clicks
 * on eleven of those views to the activity's single onViewClicked method. The constructor resolves
 * each id in turn and stops with an exception at the first required view that is missing or of the
 * wrong type. Each clickable view is also kept in a private field here, so unbind can later remove
 * its listener. unbind works once: it nulls the activity's fields, clears every stored listener,
 * and throws if it is called again.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.ralledor.app.R;

/**
 * Implements Butter Knife's Unbinder, so the activity holds this object and calls unbind when its
 * views should be released.
 */
public class AllotTaskScoreActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null as its "already cleared"
   * marker.
   */
  private AllotTaskScoreActivity target;

  /**
   * These eleven fields exist only so unbind can detach the click listeners. Three of the views
   * (back, submit, reject) have no activity field, so these fields are their only handle.
   */
  private View rlStandardDetailView;

  private View rlImgView;

  private View wbtAddScoreView;

  private View wbtSubScoreView;

  private View llCommitView;

  private View rlMoreView;

  private View rlSaveView;

  private View tvTaskDetailView;

  private View msgActionBarBoxBackView;

  private View checkSubmitView;

  private View checkRejectView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's whole window can be
   * found. This only succeeds after the activity's content view has been set.
   */
  public AllotTaskScoreActivity_ViewBinding(AllotTaskScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call onViewClicked.
   */
  public AllotTaskScoreActivity_ViewBinding(final AllotTaskScoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlSelectObject = Utils.findRequiredView(source, R.id.rl_select_object, "field 'rlSelectObject'");
    target.tvJkObject = Utils.findRequiredViewAsType(source, R.id.tv_jk_object, "field 'tvJkObject'", TextView.class);
    target.tvWriteName = Utils.findRequiredViewAsType(source, R.id.tv_write_name, "field 'tvWriteName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDurB = Utils.findRequiredViewAsType(source, R.id.tv_dur_b, "field 'tvDurB'", TextView.class);
    target.tvStandardShort = Utils.findRequiredViewAsType(source, R.id.tv_standard_short, "field 'tvStandardShort'", TextView.class);
    target.tvStandardDetail = Utils.findRequiredViewAsType(source, R.id.tv_standard_detail, "field 'tvStandardDetail'", TextView.class);
    target.tvOpeartName = Utils.findRequiredViewAsType(source, R.id.tv_opeart_name, "field 'tvOpeartName'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    View view = Utils.findRequiredView(source, R.id.rl_standard_detail, "field 'rlStandardDetail' and method 'onViewClicked'");
    target.rlStandardDetail = view;
    rlStandardDetailView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler. The clicked view p0 is all the activity has to
        // tell the eleven sources apart.
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etRemarkDetail = Utils.findRequiredViewAsType(source, R.id.et_remark_detail, "field 'etRemarkDetail'", EditText.class);
    // The view variable is reused for each clickable view. Each listener captures target, not
    // view, so reassigning it does not change earlier listeners.
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = view;
    rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOperat = Utils.findRequiredView(source, R.id.rl_operat, "field 'rlOperat'");
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    target.rclMorePerson = Utils.findRequiredViewAsType(source, R.id.rcl_more_person, "field 'rclMorePerson'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wbt_add_score, "field 'wbtAddScore' and method 'onViewClicked'");
    // castView checks the already-found view against WithBlueRightBt. This lets one lookup serve
    // both as the untyped listener host stored below and as the typed activity field.
    target.wbtAddScore = Utils.castView(view, R.id.wbt_add_score, "field 'wbtAddScore'", WithBlueRightBt.class);
    wbtAddScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wbt_sub_score, "field 'wbtSubScore' and method 'onViewClicked'");
    target.wbtSubScore = Utils.castView(view, R.id.wbt_sub_score, "field 'wbtSubScore'", WithBlueRightBt.class);
    wbtSubScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name rlMngRoot and the id rl_root_mng differ in word order; the binding goes by
    // the id shown here.
    target.rlMngRoot = Utils.findRequiredView(source, R.id.rl_root_mng, "field 'rlMngRoot'");
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = view;
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPrint = Utils.findRequiredViewAsType(source, R.id.rg_print, "field 'rgPrint'", RadioGroup.class);
    target.rbHint = Utils.findRequiredViewAsType(source, R.id.rb_hint, "field 'rbHint'", RadioButton.class);
    target.rbPrint = Utils.findRequiredViewAsType(source, R.id.rb_print, "field 'rbPrint'", RadioButton.class);
    target.rlPrint = Utils.findRequiredView(source, R.id.rl_print, "field 'rlPrint'");
    target.llCheck = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
    // The action bar's msgActionBarBoxMore id is bound to rlMore and must be a RelativeLayout, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id msgActionBarText is bound to the field rlSave as a RelativeLayout, so the layout must
    // give that id a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.msgActionBarText, "field 'rlSave'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.linePrint = Utils.findRequiredView(source, R.id.line_print, "field 'linePrint'");
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.rlTaskName = Utils.findRequiredView(source, R.id.rl_task_name, "field 'rlTaskName'");
    target.lineTaskName = Utils.findRequiredView(source, R.id.line_task_name, "field 'lineTaskName'");
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_detail, "field 'tvTaskDetail' and method 'onViewClicked'");
    target.tvTaskDetail = view;
    tvTaskDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nopass_rela keeps its underscore name, and it matches its id exactly.
    target.nopass_rela = Utils.findRequiredView(source, R.id.nopass_rela, "field 'nopass_rela'");
    // tvQuickReason is read from the id nopassNameTv, not from an id named after the field.
    target.tvQuickReason = Utils.findRequiredViewAsType(source, R.id.nopassNameTv, "field 'tvQuickReason'", TextView.class);
    target.scrollerView = Utils.findRequiredView(source, R.id.scrollerView, "field 'scrollerView'");
    target.llDetail = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.dswChange = Utils.findRequiredViewAsType(source, R.id.dsw_change, "field 'dswChange'", DragSwitchButton.class);
    // The description names only the method: this view gets a click handler but no activity field.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit and reject views below follow the same pattern: listener only, kept solely in
    // this object's fields.
    view = Utils.findRequiredView(source, R.id.checkSubmit, "method 'onViewClicked'");
    checkSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkReject, "method 'onViewClicked'");
    checkRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, because this.target is nulled before the fields are
    // cleared.
    AllotTaskScoreActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer points at its views after unbind.
    target.tvTitle = null;
    target.rlFilter = null;
    target.rlTitle = null;
    target.rlSelectObject = null;
    target.tvJkObject = null;
    target.tvWriteName = null;
    target.tvTime = null;
    target.tvDurB = null;
    target.tvStandardShort = null;
    target.tvStandardDetail = null;
    target.tvOpeartName = null;
    target.rlStandardDetail = null;
    target.etRemark = null;
    target.etRemarkDetail = null;
    target.rlImg = null;
    target.rlOperat = null;
    target.rclPhoto = null;
    target.rclMorePerson = null;
    target.wbtAddScore = null;
    target.wbtSubScore = null;
    target.rlMngRoot = null;
    target.llCommit = null;
    target.rgPrint = null;
    target.rbHint = null;
    target.rbPrint = null;
    target.rlPrint = null;
    target.llCheck = null;
    target.rlMore = null;
    target.rlSave = null;
    target.tvCheckName = null;
    target.linePrint = null;
    target.tvTaskName = null;
    target.rlTaskName = null;
    target.lineTaskName = null;
    target.ivState = null;
    target.tvTaskDetail = null;
    target.nopass_rela = null;
    target.tvQuickReason = null;
    target.scrollerView = null;
    target.llDetail = null;
    target.dswChange = null;

    // Removing each listener drops the anonymous objects that captured target. Views that outlive
    // the binding then no longer keep the activity reachable.
    rlStandardDetailView.setOnClickListener(null);
    rlStandardDetailView = null;
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    wbtAddScoreView.setOnClickListener(null);
    wbtAddScoreView = null;
    wbtSubScoreView.setOnClickListener(null);
    wbtSubScoreView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    tvTaskDetailView.setOnClickListener(null);
    tvTaskDetailView = null;
    // The back, submit and reject listeners can only be cleared here, since the activity holds no
    // field for those views.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    checkSubmitView.setOnClickListener(null);
    checkSubmitView = null;
    // Every stored view is nulled after its listener is cleared, so this object also releases all
    // of its view references.
    checkRejectView.setOnClickListener(null);
    checkRejectView = null;
  }
}
