/*
 * Connects the views of the helper-apply setting detail screen to the activity's fields, wires
 * their clicks, and undoes both on unbind. The constructor looks up each id in the source view,
 * casts it to the field's widget type and assigns it on the target. The two RelativeLayout rows
 * also get a debounced click listener that forwards to the activity's single onViewClicked
 * handler. Those two row views are kept in fields so unbind can detach their listeners after
 * clearing every view field. The target reference is nulled so that a second unbind is rejected.
 */
package com.mivara.app.part_oa.oa_checker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class HelperApplySettingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private HelperApplySettingDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the apply-person row; the permission
   * field below does the same for its row.
   */
  private View rlApplyPersonClickView;
  private View rlApplyPermissionClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public HelperApplySettingDetailActivity_ViewBinding(HelperApplySettingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelperApplySettingDetailActivity_ViewBinding(final HelperApplySettingDetailActivity target,
                                                      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // source or the view is not of the given class, so a layout change that drops or retypes one
    // of these views breaks binding as soon as the screen starts.
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.ivApplyPersonMore = Utils.findRequiredViewAsType(source, R.id.iv_apply_person_more, "field 'ivApplyPersonMore'", ImageView.class);
    target.tvApplyPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_person_num, "field 'tvApplyPersonNum'", TextView.class);
    target.rvApplyPerson = Utils.findRequiredViewAsType(source, R.id.rv_apply_person, "field 'rvApplyPerson'", RecyclerView.class);
    // The row is fetched as a plain View first because it serves both as the field and as the
    // click target, and the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.rl_apply_person, "field 'rlApplyPerson' and method 'onViewClicked'");
    target.rlApplyPerson = Utils.castView(view, R.id.rl_apply_person, "field 'rlApplyPerson'", RelativeLayout.class);
    rlApplyPersonClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a previous click, which keeps a fast double tap from invoking onViewClicked twice.
    // Both rows call the same onViewClicked, so the activity must tell them apart by the id of the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivApplyPermissionMore = Utils.findRequiredViewAsType(source, R.id.iv_apply_permission_more, "field 'ivApplyPermissionMore'", ImageView.class);
    target.tvApplyPermissionNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_permission_num, "field 'tvApplyPermissionNum'", TextView.class);
    target.rvApplyPermission = Utils.findRequiredViewAsType(source, R.id.rv_apply_permission, "field 'rvApplyPermission'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_permission, "field 'rlApplyPermission' and method 'onViewClicked'");
    target.rlApplyPermission = Utils.castView(view, R.id.rl_apply_permission, "field 'rlApplyPermission'", RelativeLayout.class);
    rlApplyPermissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvCreateApplyName = Utils.findRequiredViewAsType(source, R.id.tv_create_apply_name, "field 'tvCreateApplyName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_create_apply_time, "field 'tvCreateApplyTime'", TextView.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.tvLastApplyName = Utils.findRequiredViewAsType(source, R.id.tv_last_apply_name, "field 'tvLastApplyName'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvLastApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_last_apply_time, "field 'tvLastApplyTime'", TextView.class);
    target.llLast = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'llLast'", LinearLayout.class);
    target.msgActionBarBoxMore = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    HelperApplySettingDetailActivity target = this.target;
    // A second call throws, because the first call nulls target, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views so the view tree can be
    // released.
    target.tvApplyName = null;
    target.tvName = null;
    target.ivApplyPersonMore = null;
    target.tvApplyPersonNum = null;
    target.rvApplyPerson = null;
    target.rlApplyPerson = null;
    target.ivApplyPermissionMore = null;
    target.tvApplyPermissionNum = null;
    target.rvApplyPermission = null;
    target.rlApplyPermission = null;
    target.tvCreateName = null;
    target.tvCreateApplyName = null;
    target.tvCreateTime = null;
    target.tvCreateApplyTime = null;
    target.llCreate = null;
    target.tvLastName = null;
    target.tvLastApplyName = null;
    target.tvLastTime = null;
    target.tvLastApplyTime = null;
    target.llLast = null;
    target.msgActionBarBoxMore = null;
    target.tvCommit = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from the views; removing them and nulling the fields breaks that link.
    rlApplyPersonClickView.setOnClickListener(null);
    rlApplyPersonClickView = null;
    rlApplyPermissionClickView.setOnClickListener(null);
    rlApplyPermissionClickView = null;
  }
}
