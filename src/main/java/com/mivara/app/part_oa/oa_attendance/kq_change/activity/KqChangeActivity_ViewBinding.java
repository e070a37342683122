/*
 * Connects a KqChangeActivity to the views of its layout and to its single click handler, and
 * later undoes that link. The constructor looks up each required view by id in a source view tree
 * and stores it into a field of the activity, casting it where a concrete type is needed. For
 * fourteen views it also installs a debouncing click listener that forwards to
 * target.onViewClicked, and it keeps each of those views in a private field of this object. unbind
 * uses those fields to detach every listener after nulling the activity's view fields. unbind may
 * succeed only once, and a second call throws.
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
import com.ralledor.app.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object calls unbind to release the
 * views and listeners set up in the constructor.
 */
public class KqChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private KqChangeActivity target;
  /**
   * Each of these fourteen fields holds one view that got a click listener, kept only so unbind
   * can remove that listener later.
   */
  private View view2131821792;
  private View view2131821804;
  private View view2131821809;
  private View view2131821812;
  private View view2131821754;
  private View view2131821755;
  private View view2131821756;
  private View view2131821757;
  private View view2131821833;
  private View view2131821841;
  private View view2131821847;
  private View view2131821752;
  private View view2131821857;
  private View view2131821858;

  /**
   * Uses the window's decor view as the source, so the whole window tree is searched; the
   * activity's content must already be set, or the first required lookup throws.
   */
  public KqChangeActivity_ViewBinding(KqChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups follows the listing below, and any missing or mistyped view throws
   * IllegalStateException partway through, leaving earlier fields already assigned.
   */
  public KqChangeActivity_ViewBinding(final KqChangeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so it always refers to the most recently looked-up one when
    // its field, stored reference and listener are set.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not found or the view is
    // not of the given class; the quoted text only feeds that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // Clickable views take two steps, lookup and then castView, so one instance serves the
    // activity field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    // Keeps this view so unbind can clear its listener; the activity field alone would be nulled
    // before that step.
    view2131821792 = view;
    // The anonymous listener captures the final target, so the activity stays reachable from this
    // view until unbind replaces the listener with null. The debouncing base class passes on only
    // clicks that its debounce does not swallow.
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
    view2131821804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDefaultCheck = Utils.findRequiredViewAsType(source, R.id.rl_default_check, "field 'rlDefaultCheck'", RelativeLayout.class);
    target.rclCheck = Utils.findRequiredViewAsType(source, R.id.rcl_check, "field 'rclCheck'", RecyclerView.class);
    target.tabKqCheck = Utils.findRequiredViewAsType(source, R.id.tab_kq_check, "field 'tabKqCheck'", TableRow.class);
    // With no type argument the activity field receives a plain View, with no cast check.
    target.rlModifyCheck = Utils.findRequiredView(source, R.id.rl_modify_check, "field 'rlModifyCheck'");
    target.rclModifyCheck = Utils.findRequiredViewAsType(source, R.id.rcl_modify_check, "field 'rclModifyCheck'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_default, "field 'tvWriteDefault' and method 'onViewClicked'");
    target.tvWriteDefault = Utils.castView(view, R.id.tv_write_default, "field 'tvWriteDefault'", TextView.class);
    view2131821809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModifyCheck = Utils.findRequiredViewAsType(source, R.id.tv_modify_check, "field 'tvModifyCheck'", TextView.class);
    target.rlDefaultWrite = Utils.findRequiredViewAsType(source, R.id.rl_default_write, "field 'rlDefaultWrite'", RelativeLayout.class);
    target.rclWrite = Utils.findRequiredViewAsType(source, R.id.rcl_write, "field 'rclWrite'", RecyclerView.class);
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
    view2131821812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // The field rlEidt is bound to the msgActionBarBoxMore id and receives the uncast View, so its
    // declared type in the activity must accept a plain View.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlEidt' and method 'onViewClicked'");
    target.rlEidt = view;
    view2131821754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to the msgActionBarBoxEdit id and stored uncast, in the same way as rlEidt above.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxEdit, "field 'rlModify' and method 'onViewClicked'");
    target.rlModify = view;
    view2131821755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The issTaskBtnSubmit id is bound to the field tvCommit and must resolve to a TextView, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.issTaskBtnSubmit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.issTaskBtnSubmit, "field 'tvCommit'", TextView.class);
    view2131821756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The msgActionBarText id is bound to rlSave as a plain View, with a click listener like the
    // others.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = view;
    view2131821757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view carries both a field and a listener, while the views bound just after it
    // (ivApplyUpdateDays through nsvContent) have fields only.
    view = Utils.findRequiredView(source, R.id.rl_apply_update_days, "field 'rlApplyUpdateDays' and method 'onViewClicked'");
    target.rlApplyUpdateDays = view;
    view2131821833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivApplyUpdateDays = Utils.findRequiredView(source, R.id.iv_update_days, "field 'ivApplyUpdateDays'");
    target.tvApplyUpdateDays = Utils.findRequiredViewAsType(source, R.id.tv_apply_update_days, "field 'tvApplyUpdateDays'", TextView.class);
    target.tvHintAddTime = Utils.findRequiredViewAsType(source, R.id.tv_hint_add_time, "field 'tvHintAddTime'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.audit_state, "field 'ivState'", ImageView.class);
    target.lineAccrose = Utils.findRequiredView(source, R.id.line_accrose, "field 'lineAccrose'");
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvDeptType = Utils.findRequiredViewAsType(source, R.id.tv_dept_type, "field 'tvDeptType'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    // nsvContent is bound with no type argument, so the activity sees it only as a View.
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
    view = Utils.findRequiredView(source, R.id.rl_shared_detail, "field 'rlSharedDetail' and method 'onViewClicked'");
    target.rlSharedDetail = view;
    view2131821841 = view;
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
    view2131821847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangePerson = Utils.findRequiredViewAsType(source, R.id.tv_change_person, "field 'tvChangePerson'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
    target.kqCheck = Utils.findRequiredViewAsType(source, R.id.kq_check, "field 'kqCheck'", CheckBox.class);
    // The back box is bound for its click alone; the activity gets no field for it, so the private
    // field here is the only reference this object keeps.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131821752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkSubmit and checkReject below are bound the same way; every listener here calls the same
    // onViewClicked, passing the clicked view so the handler can tell the sources apart.
    view = Utils.findRequiredView(source, R.id.checkSubmit, "method 'onViewClicked'");
    view2131821857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkReject, "method 'onViewClicked'");
    view2131821858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs the teardown in two phases: first the activity's view fields, then the stored listener
   * views.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are touched.
    KqChangeActivity target = this.target;
    // Nulling this.target on the first call makes any later call fail here instead of repeating
    // the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor assigned, so the activity stops holding these views;
    // activity code reading them afterwards gets null.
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
    target.tabKqCheck = null;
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
    target.rlModify = null;
    target.tvCommit = null;
    target.rlSave = null;
    target.rlApplyUpdateDays = null;
    target.ivApplyUpdateDays = null;
    target.tvApplyUpdateDays = null;
    target.tvHintAddTime = null;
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

    // Each stored view is non-null here because the constructor's lookups throw rather than return
    // null. Setting the listener to null drops the reference from the view to the listener that
    // captured the activity.
    view2131821792.setOnClickListener(null);
    view2131821792 = null;
    view2131821804.setOnClickListener(null);
    view2131821804 = null;
    view2131821809.setOnClickListener(null);
    view2131821809 = null;
    view2131821812.setOnClickListener(null);
    view2131821812 = null;
    view2131821754.setOnClickListener(null);
    view2131821754 = null;
    view2131821755.setOnClickListener(null);
    view2131821755 = null;
    view2131821756.setOnClickListener(null);
    view2131821756 = null;
    view2131821757.setOnClickListener(null);
    view2131821757 = null;
    view2131821833.setOnClickListener(null);
    view2131821833 = null;
    view2131821841.setOnClickListener(null);
    view2131821841 = null;
    view2131821847.setOnClickListener(null);
    view2131821847 = null;
    // The back box, checkSubmit and checkReject views have no activity field, so these last three
    // pairs are their only cleanup.
    view2131821752.setOnClickListener(null);
    view2131821752 = null;
    view2131821857.setOnClickListener(null);
    view2131821857 = null;
    view2131821858.setOnClickListener(null);
    view2131821858 = null;
  }
}
