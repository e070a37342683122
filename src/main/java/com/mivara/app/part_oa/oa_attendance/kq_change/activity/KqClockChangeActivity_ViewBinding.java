/*
 * Binds the views of a KqClockChangeActivity screen to the activity's fields and attaches click
 * handling to sixteen of them. The constructor looks up each view by resource id under a root view
 * and stores it in the matching field of the target activity. Every clickable view gets a
 * debouncing listener that forwards to the single target.onViewClicked(View) method, so that
 * method must tell the clicks apart by the view it receives. The binding keeps its own references
 * to those sixteen views so that unbind() can detach the listeners and null every field it set.
 */
package com.mivara.app.part_oa.oa_attendance.kq_change.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.ralledor.app.R;

public class KqClockChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private KqClockChangeActivity target;

  /**
   * Each of the sixteen View fields below keeps a view that got a click listener, so unbind() can
   * remove that listener later; they are set only in the constructor.
   */
  private View rlImgView;

  private View tvCheckDefaultView;

  private View tvWriteDefaultView;

  private View rlSleTypeView;

  private View rlEidtView;

  private View rlModifyView;

  private View tvCommitView;

  private View rlSaveView;

  private View rlApplyUpdateDaysView;

  private View rlSharedDetailView;

  private View tvChangeRuleView;

  private View normalSelectView;

  private View errorSelectView;

  /**
   * Holds the action-bar back view, which has no field on the activity, so this is the only
   * reference the binding keeps to it.
   */
  private View backView;

  private View checkSubmitView;

  private View checkRejectView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. This only works once the activity's content view is set; otherwise the first required
   * lookup throws.
   */
  public KqClockChangeActivity_ViewBinding(KqClockChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order and stops at the first one that fails. ButterKnife's
   * Utils.findRequiredView throws an IllegalStateException naming the id and the description
   * string when a view is absent, so a layout missing any of these ids cannot be bound at all.
   */
  public KqClockChangeActivity_ViewBinding(final KqClockChangeActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same object can be cast, stored and
    // given a listener.
    View view;
    // findRequiredViewAsType also checks the view's class and throws if the layout has a different
    // widget type under this id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // Clickable views are first fetched as plain View and then cast. This keeps the exact object
    // that gets the listener, which is the one stored for unbind().
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first one has been
    // dispatched, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_default, "field 'tvCheckDefault' and method 'onViewClicked'");
    target.tvCheckDefault = Utils.castView(view, R.id.tv_check_default, "field 'tvCheckDefault'", TextView.class);
    tvCheckDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDefaultCheck = Utils.findRequiredViewAsType(source, R.id.rl_default_check, "field 'rlDefaultCheck'", RelativeLayout.class);
    target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
    // Fetched without a type check, so the activity field holds a plain View and any widget type
    // in the layout is accepted.
    target.rlModifyCheck = Utils.findRequiredView(source, R.id.rl_modify_check, "field 'rlModifyCheck'");
    target.rclModifyCheck = Utils.findRequiredViewAsType(source, R.id.rcl_modify_check, "field 'rclModifyCheck'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_default, "field 'tvWriteDefault' and method 'onViewClicked'");
    target.tvWriteDefault = Utils.castView(view, R.id.tv_write_default, "field 'tvWriteDefault'", TextView.class);
    tvWriteDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModifyCheck = Utils.findRequiredViewAsType(source, R.id.tv_modify_check, "field 'tvModifyCheck'", TextView.class);
    target.rlDefaultWrite = Utils.findRequiredViewAsType(source, R.id.rl_default_write, "field 'rlDefaultWrite'", RelativeLayout.class);
    target.rclWrite = Utils.findRequiredViewAsType(source, R.id.rcl_write, "field 'rclWrite'", RecyclerView.class);
    // Divider-like views are bound as plain View, with no class check, the same way as
    // rlModifyCheck.
    target.lineProgress = Utils.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
    target.rclProgress = Utils.findRequiredViewAsType(source, R.id.rcl_progress, "field 'rclProgress'", RecyclerView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.lineCheckTop = Utils.findRequiredView(source, R.id.line_check_top, "field 'lineCheckTop'");
    target.lineRclPic = Utils.findRequiredView(source, R.id.line_rlc, "field 'lineRclPic'");
    target.lineCheck = Utils.findRequiredView(source, R.id.line_check, "field 'lineCheck'");
    target.rlWrite = Utils.findRequiredViewAsType(source, R.id.rl_write, "field 'rlWrite'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sle_type, "field 'rlSleType' and method 'onViewClicked'");
    target.rlSleType = Utils.castView(view, R.id.rl_sle_type, "field 'rlSleType'", RelativeLayout.class);
    rlSleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // The action-bar "more" box id is stored in the field rlEidt; the name of the field and the
    // name of the id do not match, so search by id when tracing this click.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt' and method 'onViewClicked'");
    // Assigned straight from findRequiredView with no castView, so the field is typed View.
    target.rlEidt = view;
    rlEidtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabKqCheck = Utils.findRequiredViewAsType(source, R.id.tab_kq_check, "field 'tabKqCheck'", TableRow.class);
    // The action-bar edit box goes to rlModify and routes to the same onViewClicked as every other
    // click.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxEdit, "field 'rlModify' and method 'onViewClicked'");
    target.rlModify = view;
    rlModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button id issTaskBtnSubmit is cast to TextView, so that id must belong to a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.issTaskBtnSubmit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.issTaskBtnSubmit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The action-bar text view is stored as rlSave, again as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = view;
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is clickable while its icon and label just below are bound without listeners, so
    // only a tap on the row itself reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_apply_update_days, "field 'rlApplyUpdateDays' and method 'onViewClicked'");
    target.rlApplyUpdateDays = view;
    rlApplyUpdateDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivApplyUpdateDays = Utils.findRequiredView(source, R.id.iv_update_days, "field 'ivApplyUpdateDays'");
    target.tvApplyUpdateDays = Utils.findRequiredViewAsType(source, R.id.tv_apply_update_days, "field 'tvApplyUpdateDays'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.audit_state, "field 'ivState'", ImageView.class);
    target.lineAccrose = Utils.findRequiredView(source, R.id.line_accrose, "field 'lineAccrose'");
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvDeptType = Utils.findRequiredViewAsType(source, R.id.tv_dept_type, "field 'tvDeptType'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    // Bound as plain View, so the activity must cast it itself if it needs scroll-specific
    // methods.
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
    // The shared-detail row is clickable; the line, image, count text and list bound after it are
    // only filled, not wired to clicks.
    view = Utils.findRequiredView(source, R.id.rl_shared_detail, "field 'rlSharedDetail' and method 'onViewClicked'");
    target.rlSharedDetail = view;
    rlSharedDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineSharedDetail = Utils.findRequiredView(source, R.id.line_shared_detail, "field 'lineSharedDetail'");
    target.incidentImg = Utils.findRequiredView(source, R.id.incident_img, "field 'incidentImg'");
    target.tvSharedDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_shared_detail_number, "field 'tvSharedDetailNumber'", TextView.class);
    target.tvChangeDays = Utils.findRequiredViewAsType(source, R.id.tv_change_days, "field 'tvChangeDays'", TextView.class);
    target.rclSharedDetail = Utils.findRequiredViewAsType(source, R.id.rcl_shared_detail, "field 'rclSharedDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_rule, "field 'tvChangeRule' and method 'onViewClicked'");
    target.tvChangeRule = Utils.castView(view, R.id.tv_change_rule, "field 'tvChangeRule'", TextView.class);
    tvChangeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangePerson = Utils.findRequiredViewAsType(source, R.id.tv_change_person, "field 'tvChangePerson'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
    // Bound as a CheckBox, but no listener is set here, so any reaction to its checked state must
    // come from the activity.
    target.kqCheck = Utils.findRequiredViewAsType(source, R.id.kq_check, "field 'kqCheck'", CheckBox.class);
    target.tabRowSelect = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'tabRowSelect'", TableRow.class);
    // Cast to the custom WithBlueRightBt type. The two select views, normal and error, share the
    // one handler, so onViewClicked has to tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.normal_select, "field 'normalSelect' and method 'onViewClicked'");
    target.normalSelect = Utils.castView(view, R.id.normal_select, "field 'normalSelect'", WithBlueRightBt.class);
    normalSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_select, "field 'errorSelect' and method 'onViewClicked'");
    target.errorSelect = Utils.castView(view, R.id.error_select, "field 'errorSelect'", WithBlueRightBt.class);
    errorSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineReal = Utils.findRequiredView(source, R.id.line_real, "field 'lineReal'");
    // Bound only for its click, with no target field, so the described string mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like back, the submit and reject check buttons exist in the binding only as listener
    // holders.
    view = Utils.findRequiredView(source, R.id.checkSubmit, "method 'onViewClicked'");
    checkSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if it throws, the listeners already attached above stay on their views, since
    // unbind() cannot run on a binding that was never built.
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
    // Local copy keeps the activity reachable for the field clears after this.target is set to
    // null.
    KqClockChangeActivity target = this.target;
    // A second unbind(), or one after a failed clear, finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields this binding assigned are cleared; anything else the activity holds is left as
    // it is.
    target.tvTitle = null;
    target.rlTitle = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.tvDept = null;
    target.ivType = null;
    target.rlImg = null;
    target.etRemark = null;
    target.rclPhoto = null;
    target.tvCheckDefault = null;
    target.rlDefaultCheck = null;
    target.rclCheck = null;
    target.rlModifyCheck = null;
    target.rclModifyCheck = null;
    target.tvWriteDefault = null;
    target.tvModifyCheck = null;
    target.rlDefaultWrite = null;
    target.rclWrite = null;
    target.lineProgress = null;
    target.rclProgress = null;
    target.tvProgress = null;
    target.llCommit = null;
    target.llCheck = null;
    target.lineCheckTop = null;
    target.lineRclPic = null;
    target.lineCheck = null;
    target.rlWrite = null;
    target.rlSleType = null;
    target.parent = null;
    target.rlEidt = null;
    target.tabKqCheck = null;
    target.rlModify = null;
    target.tvCommit = null;
    target.rlSave = null;
    target.rlApplyUpdateDays = null;
    target.ivApplyUpdateDays = null;
    target.tvApplyUpdateDays = null;
    target.ivState = null;
    target.lineAccrose = null;
    target.tvModify = null;
    target.tvDeptType = null;
    target.tvDayCount = null;
    target.nsvContent = null;
    target.rlSharedDetail = null;
    target.lineSharedDetail = null;
    target.incidentImg = null;
    target.tvSharedDetailNumber = null;
    target.tvChangeDays = null;
    target.rclSharedDetail = null;
    target.tvChangeRule = null;
    target.tvChangePerson = null;
    target.tvChangeTime = null;
    target.kqCheck = null;
    target.tabRowSelect = null;
    target.normalSelect = null;
    target.errorSelect = null;
    target.lineReal = null;

    // These dereferences rely on the constructor having set all sixteen view references; passing
    // null to setOnClickListener removes the debouncing listener from the view.
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    tvCheckDefaultView.setOnClickListener(null);
    tvCheckDefaultView = null;
    tvWriteDefaultView.setOnClickListener(null);
    tvWriteDefaultView = null;
    rlSleTypeView.setOnClickListener(null);
    rlSleTypeView = null;
    rlEidtView.setOnClickListener(null);
    rlEidtView = null;
    rlModifyView.setOnClickListener(null);
    rlModifyView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlApplyUpdateDaysView.setOnClickListener(null);
    rlApplyUpdateDaysView = null;
    rlSharedDetailView.setOnClickListener(null);
    rlSharedDetailView = null;
    tvChangeRuleView.setOnClickListener(null);
    tvChangeRuleView = null;
    normalSelectView.setOnClickListener(null);
    normalSelectView = null;
    errorSelectView.setOnClickListener(null);
    errorSelectView = null;
    // The back, submit and reject views have no activity field to clear, so dropping their
    // listeners here is the only cleanup they get.
    backView.setOnClickListener(null);
    backView = null;
    checkSubmitView.setOnClickListener(null);
    checkSubmitView = null;
    checkRejectView.setOnClickListener(null);
    checkRejectView = null;
  }
}
