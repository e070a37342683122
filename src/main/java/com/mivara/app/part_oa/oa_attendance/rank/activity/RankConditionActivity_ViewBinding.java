/*
 * Connects RankConditionActivity's view fields and click handler to a view tree. The constructor
 * looks up each id in the given source view, which is the window's decor view by default, casts it
 * to the field's type and assigns it. For seven clickable ids it attaches a debouncing listener
 * that forwards to onViewClicked, and it keeps those views so unbind can detach their listeners.
 * unbind also nulls every bound field and may run only once.
 */
package com.mivara.app.part_oa.oa_attendance.rank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.ShowAllGridView;
import com.ralledor.app.R;

/**
 * Holds the activity and the clickable views from binding until unbind.
 */
public class RankConditionActivity_ViewBinding implements Unbinder {
  private RankConditionActivity target;

  /**
   * Each of these seven fields holds one view whose click listener was set, so that unbind can
   * remove it.
   */
  private View view7f090d44;

  private View view7f09103f;

  private View view7f090905;

  private View view7f090912;

  private View view7f090894;

  private View view7f090684;

  private View view7f0901a7;

  /**
   * Binds against the whole window content, so the activity's layout must already be set;
   * otherwise the required lookups fail.
   */
  public RankConditionActivity_ViewBinding(RankConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankConditionActivity_ViewBinding(final RankConditionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or has
    // another type, so a layout that drops one of these ids stops binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Views that are both fields and click targets are looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_clear_dept, "field 'tvClearDept' and method 'onViewClicked'");
    target.tvClearDept = Utils.castView(view, R.id.tv_clear_dept, "field 'tvClearDept'", TextView.class);
    view7f090d44 = view;
    // DebouncingOnClickListener ignores clicks on any bound view until the main thread has moved
    // past the one being handled, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_reset_condition, "field 'tvClearGroup' and method 'onViewClicked'");
    target.tvClearGroup = Utils.castView(view, R.id.type_reset_condition, "field 'tvClearGroup'", TextView.class);
    view7f09103f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvDept = Utils.findRequiredViewAsType(source, R.id.gv_range, "field 'gvDept'", ShowAllGridView.class);
    target.gvGroup = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gvGroup'", ShowAllGridView.class);
    target.ivDefine = Utils.findRequiredViewAsType(source, R.id.iv_define, "field 'ivDefine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_define, "field 'rlDefine' and method 'onViewClicked'");
    target.rlDefine = Utils.castView(view, R.id.rl_define, "field 'rlDefine'", RelativeLayout.class);
    view7f090905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.ivDuration = Utils.findRequiredViewAsType(source, R.id.iv_duration, "field 'ivDuration'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_duration, "field 'rlDuration' and method 'onViewClicked'");
    target.rlDuration = Utils.castView(view, R.id.rl_duration, "field 'rlDuration'", RelativeLayout.class);
    view7f090912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefine = Utils.findRequiredViewAsType(source, R.id.tv_define, "field 'tvDefine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resetActionBarText, "field 'rlReset' and method 'onViewClicked'");
    // rlReset is a plain View field, so no cast is needed.
    target.rlReset = view;
    view7f090894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and confirm are only click targets and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBt_linear, "method 'onViewClicked'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankConditionActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbind.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvClearDept = null;
    target.tvClearGroup = null;
    target.gvDept = null;
    target.gvGroup = null;
    target.ivDefine = null;
    target.rlDefine = null;
    target.tvDuration = null;
    target.ivDuration = null;
    target.rlDuration = null;
    target.tvDefine = null;
    target.rlReset = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view7f090d44.setOnClickListener(null);
    view7f090d44 = null;
    view7f09103f.setOnClickListener(null);
    view7f09103f = null;
    view7f090905.setOnClickListener(null);
    view7f090905 = null;
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
    view7f090894.setOnClickListener(null);
    view7f090894 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
