/*
 * Binds JkTaskProgressFragment's fields to the views in an inflated layout through ButterKnife.
 * The constructor looks up each required view in source, assigns it to the fragment, and routes
 * clicks on six views to onViewClicked. The click views are kept so that unbind can detach their
 * listeners. unbind nulls the fragment's view fields and removes the listeners. It works once; a
 * second call throws IllegalStateException.
 */
package com.mivara.app.part_oa.oa_task_jk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

public class JkTaskProgressFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private JkTaskProgressFragment target;

  /**
   * Click views are kept separately because left_year, right_year and msgActionBarBoxBack have no
   * field in the fragment.
   */
  private View detailTimeClickView;
  private View rlMngClickView;
  private View ivSlelectMemberClickView;
  private View leftYearClickView;
  private View rightYearClickView;
  private View msgActionBarBoxBackClickView;

  @UiThread
  public JkTaskProgressFragment_ViewBinding(final JkTaskProgressFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type, and the quoted
    // description names the field in the message.
    target.rbTop = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'rbTop'", RadioButton.class);
    target.rbMid = Utils.findRequiredViewAsType(source, R.id.rb_mid, "field 'rbMid'", RadioButton.class);
    target.rbBottom = Utils.findRequiredViewAsType(source, R.id.rb_bottom, "field 'rbBottom'", RadioButton.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RadioGroup.class);
    target.vpJk = Utils.findRequiredViewAsType(source, R.id.vp_jk, "field 'vpJk'", NoScrollerViewpager.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // detail_time is both a field and a click target. It is looked up once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.detail_time, "field 'detailTime' and method 'onViewClicked'");
    target.detailTime = Utils.castView(view, R.id.detail_time, "field 'detailTime'", TextView.class);
    detailTimeClickView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    // rlRootTitle and rlMng are declared as plain View in the fragment, so no cast is needed.
    target.rlRootTitle = Utils.findRequiredView(source, R.id.rl_root_title, "field 'rlRootTitle'");
    view = Utils.findRequiredView(source, R.id.rl_mng, "field 'rlMng' and method 'onViewClicked'");
    target.rlMng = view;
    rlMngClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.tvMng = Utils.findRequiredViewAsType(source, R.id.tv_mng, "field 'tvMng'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_slelect_member, "field 'ivSlelectMember' and method 'onViewClicked'");
    target.ivSlelectMember = Utils.castView(view, R.id.iv_slelect_member, "field 'ivSlelectMember'", ImageView.class);
    ivSlelectMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three ids are bound only for their clicks; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.left_year, "method 'onViewClicked'");
    leftYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_year, "method 'onViewClicked'");
    rightYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JkTaskProgressFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call reaches the guard above instead of touching released
    // views.
    this.target = null;

    target.rbTop = null;
    target.rbMid = null;
    target.rbBottom = null;
    target.rlTab = null;
    target.vpJk = null;
    target.ivRight = null;
    target.detailTime = null;
    target.civHead = null;
    target.tvAvator = null;
    target.tvDept = null;
    target.rlRootTitle = null;
    target.rlMng = null;
    target.tvtitle = null;
    target.tvMng = null;
    target.rlTitle = null;
    target.ivSlelectMember = null;

    // Removing each listener drops the view's reference to the fragment, which the anonymous
    // listeners would otherwise keep alive.
    detailTimeClickView.setOnClickListener(null);
    detailTimeClickView = null;
    rlMngClickView.setOnClickListener(null);
    rlMngClickView = null;
    ivSlelectMemberClickView.setOnClickListener(null);
    ivSlelectMemberClickView = null;
    leftYearClickView.setOnClickListener(null);
    leftYearClickView = null;
    rightYearClickView.setOnClickListener(null);
    rightYearClickView = null;
    msgActionBarBoxBackClickView.setOnClickListener(null);
    msgActionBarBoxBackClickView = null;
  }
}
