/*
 * Binds the views of the AllotCzDetailActivity layout to the activity's fields and wires up click
 * handling, using ButterKnife's helpers. The constructor looks up each id under a root view and
 * assigns the view to a field on the target. For each clickable view it installs a debouncing
 * listener that forwards to the target's single onViewClicked method. It keeps a reference to
 * every clicked view in this object so that unbind can later detach the listeners. Construction
 * needs the layout to be in place already, and unbind may be called only once; after it, the
 * target's bound fields are null.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.mivara.app.yiqi.widgets.NoClickEditText;
import com.ralledor.app.R;

/**
 * Implements Unbinder so the owner can release all bindings with one call; each instance serves
 * exactly one target.
 */
public class AllotCzDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private AllotCzDetailActivity target;

  /**
   * Each of these holds a view that received a click listener. Five of them have no matching field
   * on the activity, so these fields let unbind remove every listener even where the target keeps
   * no reference to the view.
   */
  private View rlTimeView;
  private View rlImgView;
  private View wbtAverageView;
  private View wbtDifferentView;
  private View submitView;
  private View msgActionBarBoxMoreView;
  private View msgActionBarTextView;
  private View tvCzDetailView;
  private View msgActionBarBoxBackView;
  private View standardInfoRelaView;
  private View checkSubmitView;
  private View checkRejectView;
  private View etScoreItemCopyView;
  private View etCzSumClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public AllotCzDetailActivity_ViewBinding(AllotCzDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for every id. A lookup that finds no view, or a view of the wrong class,
   * throws with the quoted field or method description in its message. A layout change that drops
   * or retypes one of these ids therefore breaks construction instead of leaving a null field.
   */
  public AllotCzDetailActivity_ViewBinding(final AllotCzDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvEnterName = Utils.findRequiredViewAsType(source, R.id.tv_enter_name, "field 'tvEnterName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Reused for each clickable view so the same reference can be cast into the target's field and
    // also stored in this object's listener field.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the activity until unbind clears the listener; the debouncing base class also drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method, so the activity must tell them apart by
        // the clicked view's id, for example rl_time here versus rl_img below.
        target.onViewClicked(p0);
      }
    });
    target.tvCzObject = Utils.findRequiredViewAsType(source, R.id.tv_cz_object, "field 'tvCzObject'", TextView.class);
    target.rclCz = Utils.findRequiredViewAsType(source, R.id.rcl_cz, "field 'rclCz'", RecyclerView.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    // The field and id names differ here: etCzSum is bound to et_production_sum, so a search by
    // field name will not find the layout id.
    target.etCzSum = Utils.findRequiredViewAsType(source, R.id.et_production_sum, "field 'etCzSum'", ExtendedEditText.class);
    target.llMorePeople = Utils.findRequiredViewAsType(source, R.id.ll_more_people, "field 'llMorePeople'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wbt_average, "field 'wbtAverage' and method 'onViewClicked'");
    target.wbtAverage = Utils.castView(view, R.id.wbt_average, "field 'wbtAverage'", WithBlueRightBt.class);
    wbtAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wbt_different, "field 'wbtDifferent' and method 'onViewClicked'");
    target.wbtDifferent = Utils.castView(view, R.id.wbt_different, "field 'wbtDifferent'", WithBlueRightBt.class);
    wbtDifferentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlJoin = Utils.findRequiredViewAsType(source, R.id.rl_join, "field 'rlJoin'", RelativeLayout.class);
    // Looked up without a type check, so any view class at this id is accepted; the same holds for
    // the other fields filled by plain findRequiredView.
    target.lineJoin = Utils.findRequiredView(source, R.id.line_join, "field 'lineJoin'");
    target.tvObjectInfo = Utils.findRequiredViewAsType(source, R.id.tv_object_info, "field 'tvObjectInfo'", TextView.class);
    target.llMng = Utils.findRequiredView(source, R.id.ll_mng, "field 'llMng'");
    target.tvJoinMember = Utils.findRequiredViewAsType(source, R.id.tv_join_member, "field 'tvJoinMember'", TextView.class);
    target.tvCzMin = Utils.findRequiredViewAsType(source, R.id.tv_cz_min, "field 'tvCzMin'", TextView.class);
    target.tvCzMax = Utils.findRequiredViewAsType(source, R.id.tv_cz_max, "field 'tvCzMax'", TextView.class);
    target.tvOpreaName = Utils.findRequiredViewAsType(source, R.id.tv_oprea_name, "field 'tvOpreaName'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvCzBigType = Utils.findRequiredViewAsType(source, R.id.tv_cz_bigtype, "field 'tvCzBigType'", TextView.class);
    target.tvStandardDetail = Utils.findRequiredViewAsType(source, R.id.tv_standard_detail, "field 'tvStandardDetail'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NoClickEditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.civItem = Utils.findRequiredViewAsType(source, R.id.civ_item, "field 'civItem'", CustomCircleImageView.class);
    target.avatorItem = Utils.findRequiredViewAsType(source, R.id.avator_item, "field 'avatorItem'", TextView.class);
    target.tvNameItem = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tvNameItem'", TextView.class);
    // The click reaches onViewClicked with id submitlinear, while the activity stores the view as
    // llCommit and submitView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.submitlinear, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = view;
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = view;
    msgActionBarBoxMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSave holds the msgActionBarText view, and rlMore above holds msgActionBarBoxMore; clicks
    // on both reach onViewClicked under those ids, not under the field names.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = view;
    msgActionBarTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etScoreItem = Utils.findRequiredViewAsType(source, R.id.et_score_item, "field 'etScoreItem'", EditText.class);
    target.checklinear = Utils.findRequiredView(source, R.id.checklinear, "field 'checklinear'");
    target.nopassName = Utils.findRequiredViewAsType(source, R.id.nopass_name, "field 'nopassName'", TextView.class);
    target.nopassNameTv = Utils.findRequiredViewAsType(source, R.id.nopassNameTv, "field 'nopassNameTv'", TextView.class);
    // tvStandardInfo is bound to production_standard rather than to an id with a matching name.
    target.tvStandardInfo = Utils.findRequiredViewAsType(source, R.id.production_standard, "field 'tvStandardInfo'", TextView.class);
    target.tvCzStandard = Utils.findRequiredViewAsType(source, R.id.tv_cz_standard, "field 'tvCzStandard'", TextView.class);
    target.nopassRela = Utils.findRequiredViewAsType(source, R.id.nopass_rela, "field 'nopassRela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cz_detail, "field 'tvCzDetail' and method 'onViewClicked'");
    target.tvCzDetail = Utils.castView(view, R.id.tv_cz_detail, "field 'tvCzDetail'", TextView.class);
    tvCzDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsv = Utils.findRequiredView(source, R.id.nsv, "field 'nsv'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.lineMng = Utils.findRequiredView(source, R.id.line_mng, "field 'lineMng'");
    target.lineReason = Utils.findRequiredView(source, R.id.line_reason, "field 'lineReason'");
    // et_production_sum_copy is a separate clickable view from et_production_sum, which is bound
    // as etCzSum above; the click handler sees the copy's id.
    view = Utils.findRequiredView(source, R.id.et_production_sum_copy, "field 'etCzSumClick' and method 'onViewClicked'");
    target.etCzSumClick = view;
    etCzSumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivDate is bound to value_time.
    target.ivDate = Utils.findRequiredView(source, R.id.value_time, "field 'ivDate'");
    target.dswChange = Utils.findRequiredViewAsType(source, R.id.dsw_change, "field 'dswChange'", DragSwitchButton.class);
    // From here on the views are bound only for clicks and have no field on the target, so their
    // description strings name only the method and the listener fields are the only references
    // kept.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.standard_info_rela, "method 'onViewClicked'");
    standardInfoRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.et_score_item_copy, "method 'onViewClicked'");
    etScoreItemCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the target and every click listener; it may run only once, because a second call
   * finds target null and throws.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so even if a later step
    // throws, a repeated call still reports that the bindings were cleared.
    AllotCzDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so any later use of these fields by the
    // activity fails with a NullPointerException.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvEnterName = null;
    target.tvDate = null;
    target.rlTime = null;
    target.tvCzObject = null;
    target.rclCz = null;
    target.rclPhoto = null;
    target.etCzSum = null;
    target.llMorePeople = null;
    target.rlImg = null;
    target.wbtAverage = null;
    target.wbtDifferent = null;
    target.rlJoin = null;
    target.lineJoin = null;
    target.tvObjectInfo = null;
    target.llMng = null;
    target.tvJoinMember = null;
    target.tvCzMin = null;
    target.tvCzMax = null;
    target.tvOpreaName = null;
    target.tvCheckName = null;
    target.tvCommit = null;
    target.tvCzBigType = null;
    target.tvStandardDetail = null;
    target.tvType = null;
    target.etName = null;
    target.etDetail = null;
    target.civItem = null;
    target.avatorItem = null;
    target.tvNameItem = null;
    target.llCommit = null;
    target.rlMore = null;
    target.rlSave = null;
    target.etScoreItem = null;
    target.checklinear = null;
    target.nopassName = null;
    target.nopassNameTv = null;
    target.tvStandardInfo = null;
    target.tvCzStandard = null;
    target.nopassRela = null;
    target.tvCzDetail = null;
    target.nsv = null;
    target.llContent = null;
    target.lineMng = null;
    target.lineReason = null;
    target.etCzSumClick = null;
    target.ivDate = null;
    target.dswChange = null;

    // Removing each listener breaks the link from view to activity that the anonymous listeners
    // created. None of these fields is null here, because the constructor either set all fourteen
    // or threw before an instance existed.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    wbtAverageView.setOnClickListener(null);
    wbtAverageView = null;
    wbtDifferentView.setOnClickListener(null);
    wbtDifferentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    msgActionBarBoxMoreView.setOnClickListener(null);
    msgActionBarBoxMoreView = null;
    msgActionBarTextView.setOnClickListener(null);
    msgActionBarTextView = null;
    tvCzDetailView.setOnClickListener(null);
    tvCzDetailView = null;
    etCzSumClickView.setOnClickListener(null);
    etCzSumClickView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    standardInfoRelaView.setOnClickListener(null);
    standardInfoRelaView = null;
    checkSubmitView.setOnClickListener(null);
    checkSubmitView = null;
    checkRejectView.setOnClickListener(null);
    checkRejectView = null;
    etScoreItemCopyView.setOnClickListener(null);
    etScoreItemCopyView = null;
  }
}
