/*
 * Binds CzInvalidActivity's views from its layout by id, checking each view's type and storing it
 * in the activity's fields. It also attaches debounced click listeners: fourteen views forward to
 * onViewClicked and the two voice icons forward to onViewClicked22. The constructor must finish
 * before the activity touches any bound field. unbind first clears the activity's fields, then
 * detaches every listener this class attached, and it refuses to run twice. Some ids are shared
 * with the common action bar, such as msgActionBarBoxBack and msgActionBarText, so those views are
 * bound under names that differ from their ids.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.ralledor.app.R;

public class CzInvalidActivity_ViewBinding implements Unbinder {
  private CzInvalidActivity target;

  /**
   * There is one field for each view that got a click listener, sixteen in all. They exist only so
   * unbind can clear those listeners, including for views the activity never stores, such as
   * update_img_layout.
   */
  private View llCommitView;
  private View rlBackView;
  private View typeAverageView;
  private View typeDifferenceView;
  private View tvProductionSumCopyView;
  private View msgActionBarBoxMoreView;
  private View rlSaveView;
  private View rlSelectMemberView;
  private View rlTimeView;
  private View tvAcrossView;
  private View tvQuickView;
  private View productionInfoView;
  private View updateImgLayoutView;
  private View standardInfoRelaView;
  private View voiceImgSjView;
  private View voiceImgInfoView;

  public CzInvalidActivity_ViewBinding(CzInvalidActivity target) {
    // The decor view is the search root, so ids are resolved against the whole window and not
    // against one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  public CzInvalidActivity_ViewBinding(final CzInvalidActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both requires the id to exist and checks the view's class, so a
    // layout that swaps widget types fails here with a message naming the field.
    target.slRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'slRoot'", NestedScrollView.class);
    target.rlHandle = Utils.findRequiredViewAsType(source, R.id.rl_handle, "field 'rlHandle'", RelativeLayout.class);
    // For clickable fields the view is looked up once, cast for the activity's field and kept here
    // for listener removal. The same instance is used for all three roles.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so rapid double taps do not trigger the activity's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductionSum = Utils.findRequiredViewAsType(source, R.id.et_production_sum, "field 'etProductionSum'", EditText.class);
    target.etEventInfo = Utils.findRequiredViewAsType(source, R.id.et_event_info, "field 'etEventInfo'", EditText.class);
    target.etEvent = Utils.findRequiredViewAsType(source, R.id.et_event, "field 'etEvent'", EditText.class);
    // The shared action bar back id is stored as rlBack. Code that looks for a field named after
    // the id will not find it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The action bar title label is bound as tvTitle, not under its id name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'rclMember'", RecyclerView.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    target.tvSleMember = Utils.findRequiredViewAsType(source, R.id.tv_sle_member, "field 'tvSleMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_average, "field 'typeAverage' and method 'onViewClicked'");
    target.typeAverage = Utils.castView(view, R.id.type_average, "field 'typeAverage'", WithBlueRightBt.class);
    typeAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_difference, "field 'typeDifference' and method 'onViewClicked'");
    target.typeDifference = Utils.castView(view, R.id.type_difference, "field 'typeDifference'", WithBlueRightBt.class);
    typeDifferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain findRequiredView applies no type check, so this field receives a bare View. Any layout
    // widget under this id is accepted.
    target.llMoreMember = Utils.findRequiredView(source, R.id.ll_more_people, "field 'llMoreMember'");
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'tvTaskName'", TextView.class);
    target.tvNameWrite = Utils.findRequiredViewAsType(source, R.id.tv_name_write, "field 'tvNameWrite'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStandardName = Utils.findRequiredViewAsType(source, R.id.standardNameTv, "field 'tvStandardName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.standardTypeNameTv, "field 'tvTypeName'", TextView.class);
    target.productionType = Utils.findRequiredViewAsType(source, R.id.production_type, "field 'productionType'", TextView.class);
    target.tvStandardInfo = Utils.findRequiredViewAsType(source, R.id.standard_infoNameTv, "field 'tvStandardInfo'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    // The activity field is assigned the uncast view directly, and the snake_case name matches the
    // field as declared in the activity.
    view = Utils.findRequiredView(source, R.id.tv_production_sum_copy, "field 'tv_production_sum_copy' and method 'onViewClicked'");
    target.tv_production_sum_copy = view;
    tvProductionSumCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHandleName = Utils.findRequiredViewAsType(source, R.id.agencyNameTv, "field 'tvHandleName'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.auditNameTv, "field 'tvCheckName'", TextView.class);
    target.rlReason = Utils.findRequiredView(source, R.id.nopass_rela, "field 'rlReason'");
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.nopassNameTv, "field 'tvReason'", TextView.class);
    target.ivMember = Utils.findRequiredView(source, R.id.iv_member, "field 'ivMember'");
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore' and method 'onViewClicked'");
    target.msgActionBarBoxMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore'", RelativeLayout.class);
    msgActionBarBoxMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The action bar's msgActionBarText id is bound as a RelativeLayout named rlSave. If the
    // layout turns it into another widget type, castView throws at bind time.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.msgActionBarText, "field 'rlSave'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name rlSlectMember is spelled as the activity declares it, while the listener
    // holder here is rlSelectMemberView. Renaming one must keep the activity field in step.
    view = Utils.findRequiredView(source, R.id.rl_select_member, "field 'rlSlectMember' and method 'onViewClicked'");
    target.rlSlectMember = Utils.castView(view, R.id.rl_select_member, "field 'rlSlectMember'", RelativeLayout.class);
    rlSelectMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_across, "field 'tvAcross' and method 'onViewClicked'");
    target.tvAcross = Utils.castView(view, R.id.tv_across, "field 'tvAcross'", TextView.class);
    tvAcrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick, "field 'tvQuick' and method 'onViewClicked'");
    target.tvQuick = Utils.castView(view, R.id.tv_quick, "field 'tvQuick'", TextView.class);
    tvQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImg = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    // rl_title is bound to rlRoot, which is the title bar and not the scroll root. The scroll root
    // is slRoot.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlRoot'", RelativeLayout.class);
    target.rbSecret = Utils.findRequiredViewAsType(source, R.id.rb_secret, "field 'rbSecret'", RadioButton.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    target.dswChange = Utils.findRequiredViewAsType(source, R.id.dsw_change, "field 'dswChange'", DragSwitchButton.class);
    view = Utils.findRequiredView(source, R.id.production_info, "field 'productionInfo' and method 'onViewClicked'");
    target.productionInfo = Utils.castView(view, R.id.production_info, "field 'productionInfo'", TextView.class);
    productionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateImgType = Utils.findRequiredViewAsType(source, R.id.update_img_type, "field 'updateImgType'", TextView.class);
    // This view and standard_info_rela are wired for clicks only; the activity has no field for
    // them, so their ids reach onViewClicked only through the View argument.
    view = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
    updateImgLayoutView = view;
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
    // Both voice icons route to a separate handler, onViewClicked22, and not to the onViewClicked
    // method that every other click reaches.
    view = Utils.findRequiredView(source, R.id.voice_img_sj, "method 'onViewClicked22'");
    voiceImgSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked22(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked22'");
    voiceImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked22(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this method clear this.target at once while it still holds the reference
    // needed to null the activity's fields.
    CzInvalidActivity target = this.target;
    // Calling unbind twice throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the activity is reset. This includes fields typed
    // only as View, so code run after unbind that reads a view field gets null.
    target.slRoot = null;
    target.rlHandle = null;
    target.llCommit = null;
    target.etProductionSum = null;
    target.etEventInfo = null;
    target.etEvent = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rclMember = null;
    target.rclPhoto = null;
    target.tvSleMember = null;
    target.typeAverage = null;
    target.typeDifference = null;
    target.llMoreMember = null;
    target.tvTaskName = null;
    target.tvNameWrite = null;
    target.tvDate = null;
    target.tvStandardName = null;
    target.tvTypeName = null;
    target.productionType = null;
    target.tvStandardInfo = null;
    target.tvMin = null;
    target.tvMax = null;
    target.tv_production_sum_copy = null;
    target.tvHandleName = null;
    target.tvCheckName = null;
    target.rlReason = null;
    target.tvReason = null;
    target.ivMember = null;
    target.msgActionBarBoxMore = null;
    target.rlSave = null;
    target.rlSlectMember = null;
    target.rlTime = null;
    target.llCheck = null;
    target.tvAcross = null;
    target.tvQuick = null;
    target.rlImg = null;
    target.llContent = null;
    target.rlRoot = null;
    target.rbSecret = null;
    target.rbPublic = null;
    target.dswChange = null;
    target.productionInfo = null;
    target.updateImgType = null;

    // Listeners are detached only after the activity's fields are cleared. Each holder field is
    // then dropped so this binding keeps no references to the view tree.
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    typeAverageView.setOnClickListener(null);
    typeAverageView = null;
    typeDifferenceView.setOnClickListener(null);
    typeDifferenceView = null;
    tvProductionSumCopyView.setOnClickListener(null);
    tvProductionSumCopyView = null;
    msgActionBarBoxMoreView.setOnClickListener(null);
    msgActionBarBoxMoreView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlSelectMemberView.setOnClickListener(null);
    rlSelectMemberView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    tvAcrossView.setOnClickListener(null);
    tvAcrossView = null;
    tvQuickView.setOnClickListener(null);
    tvQuickView = null;
    productionInfoView.setOnClickListener(null);
    productionInfoView = null;
    updateImgLayoutView.setOnClickListener(null);
    updateImgLayoutView = null;
    standardInfoRelaView.setOnClickListener(null);
    standardInfoRelaView = null;
    // The two voice icon listeners go last; they are the only ones that call onViewClicked22.
    voiceImgSjView.setOnClickListener(null);
    voiceImgSjView = null;
    voiceImgInfoView.setOnClickListener(null);
    voiceImgInfoView = null;
  }
}
