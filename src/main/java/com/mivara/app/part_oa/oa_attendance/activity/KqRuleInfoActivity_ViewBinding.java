/*
 * Connects KqRuleInfoActivity's fields to views in its layout by id, and sends clicks from five
 * views to the activity's onViewClicked. The constructor fills every field before it attaches any
 * listener. unbind clears the same fields and removes the five listeners, and it may run only
 * once.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class KqRuleInfoActivity_ViewBinding implements Unbinder {
  private KqRuleInfoActivity target;

  private View viewMsgActionBarBoxBack;
  private View viewRlTime;
  private View viewRlArea;
  private View viewRlRule;
  private View viewTvLookBanCi;

  public KqRuleInfoActivity_ViewBinding(KqRuleInfoActivity target) {
    // Takes the window's decor view as the root, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public KqRuleInfoActivity_ViewBinding(final KqRuleInfoActivity target, View source) {
    this.target = target;

    // The field name and the view id differ here. The field tvTitle gets the view with id
    // msgActionBarLabTitle, and the title text goes through this field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.ivAttendTime = Utils.findRequiredViewAsType(source, R.id.iv_attend_time, "field 'ivAttendTime'", ImageView.class);
    target.ivAttendArea = Utils.findRequiredViewAsType(source, R.id.iv_attend_area, "field 'ivAttendArea'", ImageView.class);
    target.gvArea = Utils.findRequiredViewAsType(source, R.id.gv_area, "field 'gvArea'", GridView.class);
    target.tvAreaInfo = Utils.findRequiredViewAsType(source, R.id.tv_area_info, "field 'tvAreaInfo'", TextView.class);
    target.tvCheckTimeSet = Utils.findRequiredViewAsType(source, R.id.tv_check_time_set, "field 'tvCheckTimeSet'", TextView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    target.rclRule = Utils.findRequiredViewAsType(source, R.id.rcl_rule, "field 'rclRule'", RecyclerView.class);
    // llTimeDetail is bound to the view with id rl_time_detail and is cast to LinearLayout. A
    // layout that used another type would throw here.
    target.llTimeDetail = Utils.findRequiredViewAsType(source, R.id.rl_time_detail, "field 'llTimeDetail'", LinearLayout.class);
    target.llAreaDetail = Utils.findRequiredViewAsType(source, R.id.ll_area_detail, "field 'llAreaDetail'", LinearLayout.class);
    // These four lookups use findRequiredView with no cast, so the field gets the view as a plain
    // View and no type check is done.
    target.llRule = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule'");
    target.tvWifiTitle = Utils.findRequiredView(source, R.id.tv_wifi_title, "field 'tvWifiTitle'");
    target.tvLocationTitle = Utils.findRequiredView(source, R.id.tv_location_title, "field 'tvLocationTitle'");
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvWorkIndex = Utils.findRequiredViewAsType(source, R.id.tv_work_index, "field 'tvWorkIndex'", TextView.class);
    target.tvDeviceTitle = Utils.findRequiredView(source, R.id.tv_device_title, "field 'tvDeviceTitle'");
    target.tvOutInfo = Utils.findRequiredViewAsType(source, R.id.tv_out_info, "field 'tvOutInfo'", TextView.class);
    target.rvRest = Utils.findRequiredViewAsType(source, R.id.rv_rest, "field 'rvRest'", RecyclerView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    View view;
    // The five click-only views have no activity field. They are kept in the binding fields only,
    // so that unbind can detach them. Each uses a DebouncingOnClickListener, which ignores quick
    // repeated taps.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewMsgActionBarBoxBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    viewRlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rule, "method 'onViewClicked'");
    viewRlRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_ban_ci, "method 'onViewClicked'");
    viewTvLookBanCi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqRuleInfoActivity target = this.target;
    // Throws on a second call. target is cleared first, so a call made partway through or again
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvDept = null;
    target.tvTimeInfo = null;
    target.ivAttendTime = null;
    target.ivAttendArea = null;
    target.gvArea = null;
    target.tvAreaInfo = null;
    target.tvCheckTimeSet = null;
    target.ivRule = null;
    target.rclRule = null;
    target.llTimeDetail = null;
    target.llAreaDetail = null;
    target.llRule = null;
    target.tvWifiTitle = null;
    target.tvLocationTitle = null;
    target.nsv = null;
    target.tvWorkIndex = null;
    target.tvDeviceTitle = null;
    target.tvOutInfo = null;
    target.rvRest = null;
    target.rvDevice = null;

    // Setting each listener to null drops the anonymous listener, and with it the reference to the
    // activity.
    viewMsgActionBarBoxBack.setOnClickListener(null);
    viewMsgActionBarBoxBack = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    viewRlArea.setOnClickListener(null);
    viewRlArea = null;
    viewRlRule.setOnClickListener(null);
    viewRlRule = null;
    viewTvLookBanCi.setOnClickListener(null);
    viewTvLookBanCi = null;
  }
}
