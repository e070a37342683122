/*
 * Connects MSGroupCreateActivity's fields to views in the screen's layout: text views, an edit
 * field, three RecyclerView member lists, two checkboxes and several tappable rows. Every tappable
 * view sends its click to the activity's one onViewClicked method. The constructor resolves each
 * id against the supplied root view, casting only where the activity's field needs a specific
 * type. It also records each of the ten clickable views in a private field. unbind may run once;
 * afterwards the activity's bound fields are null and none of the ten views holds a listener.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class MSGroupCreateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; the null value is what makes a second unbind
   * throw.
   */
  private MSGroupCreateActivity target;

  /**
   * One reference per clickable view, used only by unbind. The back, rlKqMngPower and rlType views
   * have no activity field, so these references are the only way to detach their listeners.
   */
  private View rlGourpMemberView;

  private View rlScoreItemView;

  private View rlMngPowerView;

  private View rlMoreView;

  private View rlWarningTimeView;

  private View rlPercentView;

  private View llCommitView;

  private View backView;

  private View rlKqMngPowerView;

  private View rlTypeView;

  public MSGroupCreateActivity_ViewBinding(MSGroupCreateActivity target) {
    // Searches the window's decor view, so the activity's layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MSGroupCreateActivity_ViewBinding(final MSGroupCreateActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent, so every id used below must exist in the
    // layout the activity sets, whether or not the view is visible.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.rclGroupMember = Utils.findRequiredViewAsType(source, R.id.rcl_group_member, "field 'rclGroupMember'", RecyclerView.class);
    // The view is looked up once without a type, cast for the activity's field, and kept uncast
    // here so the same object can receive the click listener and later have it removed.
    View view = Utils.findRequiredView(source, R.id.rl_gourp_member, "field 'rlGourpMember' and method 'onViewClicked'");
    target.rlGourpMember = Utils.castView(view, R.id.rl_gourp_member, "field 'rlGourpMember'", RelativeLayout.class);
    rlGourpMemberView = view;
    // Every listener forwards to the same onViewClicked, so that method must branch on the clicked
    // view's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWarningTime = Utils.findRequiredViewAsType(source, R.id.tv_warning_time, "field 'tvWarningTime'", TextView.class);
    target.tvStopDate = Utils.findRequiredViewAsType(source, R.id.tv_stop_date, "field 'tvStopDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_item, "field 'rlScoreItem' and method 'onViewClicked'");
    // Stored without a cast, so the activity's rlScoreItem field accepts any View; only View
    // methods apply to it unless the activity casts it.
    target.rlScoreItem = view;
    rlScoreItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    target.tvSleMemberHint = Utils.findRequiredViewAsType(source, R.id.tv_sle_member_hint, "field 'tvSleMemberHint'", TextView.class);
    target.tvScoreHint = Utils.findRequiredViewAsType(source, R.id.tv_score_hint, "field 'tvScoreHint'", TextView.class);
    target.tvScoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_score_number, "field 'tvScoreNumber'", TextView.class);
    target.rclScoreMember = Utils.findRequiredViewAsType(source, R.id.rcl_score_member, "field 'rclScoreMember'", RecyclerView.class);
    target.tvScoreItem = Utils.findRequiredViewAsType(source, R.id.tv_socre_item, "field 'tvScoreItem'", TextView.class);
    target.tvMngPowerHint = Utils.findRequiredViewAsType(source, R.id.tv_mng_power_hint, "field 'tvMngPowerHint'", TextView.class);
    target.tvMngPowerNumber = Utils.findRequiredViewAsType(source, R.id.tv_mng_power_number, "field 'tvMngPowerNumber'", TextView.class);
    target.rclMngPowerMember = Utils.findRequiredViewAsType(source, R.id.rcl_mng_power_member, "field 'rclMngPowerMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_mng_power, "field 'rlMngPower' and method 'onViewClicked'");
    target.rlMngPower = Utils.castView(view, R.id.rl_mng_power, "field 'rlMngPower'", RelativeLayout.class);
    rlMngPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCz = Utils.findRequiredViewAsType(source, R.id.cb_cz, "field 'cbCz'", CheckBox.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvMaxPercent = Utils.findRequiredViewAsType(source, R.id.tv_max_percent, "field 'tvMaxPercent'", TextView.class);
    target.tvMinPercent = Utils.findRequiredViewAsType(source, R.id.tv_min_percent, "field 'tvMinPercent'", TextView.class);
    // llPercentRoot, rlStopDate and the three iv fields below are plain View lookups with no click
    // handler; the activity uses them as they are.
    target.llPercentRoot = Utils.findRequiredView(source, R.id.ll_percent_root, "field 'llPercentRoot'");
    // The field named rlMore is bound to the shared action-bar id msgActionBarBoxMore, so renaming
    // that id in the layout breaks this binding even though the field name stays the same.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = view;
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStopDate = Utils.findRequiredView(source, R.id.rl_stop_date, "field 'rlStopDate'");
    view = Utils.findRequiredView(source, R.id.rl_warning_time, "field 'rlWarningTime' and method 'onViewClicked'");
    target.rlWarningTime = view;
    rlWarningTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_percent, "field 'rlPercent' and method 'onViewClicked'");
    target.rlPercent = view;
    rlPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPercent = Utils.findRequiredView(source, R.id.iv_percent, "field 'ivPercent'");
    target.ivWarningTime = Utils.findRequiredView(source, R.id.iv_warning_time, "field 'ivWarningTime'");
    target.ivType = Utils.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = view;
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbScoreTime = Utils.findRequiredViewAsType(source, R.id.cb_score_time, "field 'cbScoreTime'", CheckBox.class);
    // The last three views get only a click handler and no activity field, so the activity sees
    // them only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kq_mng_power, "method 'onViewClicked'");
    rlKqMngPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling target first guards against double unbinding: the second
    // call finds null and throws.
    MSGroupCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here. A field added to the constructor must also
    // be cleared here, or the activity keeps a reference to the view tree after unbinding.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvMemberNumber = null;
    target.rclGroupMember = null;
    target.rlGourpMember = null;
    target.tvWarningTime = null;
    target.tvStopDate = null;
    target.tvType = null;
    target.rlScoreItem = null;
    target.etGroupName = null;
    target.tvSleMemberHint = null;
    target.tvScoreHint = null;
    target.tvScoreNumber = null;
    target.rclScoreMember = null;
    target.tvScoreItem = null;
    target.tvMngPowerHint = null;
    target.tvMngPowerNumber = null;
    target.rclMngPowerMember = null;
    target.rlMngPower = null;
    target.cbCz = null;
    target.tvPercent = null;
    target.tvMaxPercent = null;
    target.tvMinPercent = null;
    target.llPercentRoot = null;
    target.rlMore = null;
    target.rlStopDate = null;
    target.rlWarningTime = null;
    target.rlPercent = null;
    target.ivPercent = null;
    target.ivWarningTime = null;
    target.ivType = null;
    target.llCommit = null;
    target.cbScoreTime = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the
    // detached views stop referring to it.
    rlGourpMemberView.setOnClickListener(null);
    rlGourpMemberView = null;
    rlScoreItemView.setOnClickListener(null);
    rlScoreItemView = null;
    rlMngPowerView.setOnClickListener(null);
    rlMngPowerView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    rlWarningTimeView.setOnClickListener(null);
    rlWarningTimeView = null;
    rlPercentView.setOnClickListener(null);
    rlPercentView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlKqMngPowerView.setOnClickListener(null);
    rlKqMngPowerView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
  }
}
