/*
 * Connects ScoreEventDetailActivity's fields to the views in its layout and routes two views'
 * clicks to onViewClicked. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each required view by id, checks its type where one is given, and
 * stores it in the target's field. unbind clears those fields and detaches the listeners, and it
 * may be called only once per binding.
 */
package com.mivara.app.part_score.score_search.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ScoreEventDetailActivity_ViewBinding implements Unbinder {
  private ScoreEventDetailActivity target;

  private View rlStandardView;

  private View msgActionBarBoxBackView;

  /**
   * Uses the decor view so lookups cover the whole window; the content view must already be set,
   * or the required lookups throw.
   */
  public ScoreEventDetailActivity_ViewBinding(ScoreEventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreEventDetailActivity_ViewBinding(final ScoreEventDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvWriteName = Utils.findRequiredViewAsType(source, R.id.tv_write_name, "field 'tvWriteName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJkObject = Utils.findRequiredViewAsType(source, R.id.tv_jk_object, "field 'tvJkObject'", TextView.class);
    target.standardNameTv = Utils.findRequiredViewAsType(source, R.id.standardNameTv, "field 'standardNameTv'", TextView.class);
    target.tvJkClass = Utils.findRequiredViewAsType(source, R.id.tv_jk_class, "field 'tvJkClass'", TextView.class);
    target.tvSubSocre = Utils.findRequiredViewAsType(source, R.id.tv_sub_socre, "field 'tvSubSocre'", TextView.class);
    target.rbAddScore = Utils.findRequiredViewAsType(source, R.id.rb_add_score, "field 'rbAddScore'", TextView.class);
    target.tvDurA = Utils.findRequiredViewAsType(source, R.id.tv_dur_a, "field 'tvDurA'", TextView.class);
    target.tvDurB = Utils.findRequiredViewAsType(source, R.id.tv_dur_b, "field 'tvDurB'", TextView.class);
    target.tvStandardInfoName = Utils.findRequiredViewAsType(source, R.id.tv_standard_infoName, "field 'tvStandardInfoName'", TextView.class);
    target.tvMinA = Utils.findRequiredViewAsType(source, R.id.tv_min_a, "field 'tvMinA'", TextView.class);
    target.tvMaxA = Utils.findRequiredViewAsType(source, R.id.tv_max_a, "field 'tvMaxA'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    target.tvOpeartName = Utils.findRequiredViewAsType(source, R.id.tv_opeart_name, "field 'tvOpeartName'", TextView.class);
    target.auditNameTv = Utils.findRequiredViewAsType(source, R.id.auditNameTv, "field 'auditNameTv'", TextView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.incident_name, "field 'tvEventName'", TextView.class);
    // ivStandard is declared as a plain View, so no type check is done.
    target.ivStandard = Utils.findRequiredView(source, R.id.iv_standard_info, "field 'ivStandard'");
    // This view both fills rlStandard and gets a click listener, and it is kept in rlStandardView
    // so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.rl_standard_detail, "field 'rlStandard' and method 'onViewClicked'");
    target.rlStandard = view;
    rlStandardView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap does
    // not start the standard screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is not stored on the activity; this binding keeps the only reference, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and then nulling the field makes a second unbind throw
    // IllegalStateException instead of clearing twice.
    ScoreEventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer holds these views; any use after unbind
    // sees null.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvWriteName = null;
    target.tvTime = null;
    target.tvJkObject = null;
    target.standardNameTv = null;
    target.tvJkClass = null;
    target.tvSubSocre = null;
    target.rbAddScore = null;
    target.tvDurA = null;
    target.tvDurB = null;
    target.tvStandardInfoName = null;
    target.tvMinA = null;
    target.tvMaxA = null;
    target.tvDetail = null;
    target.rclPhoto = null;
    target.tvOpeartName = null;
    target.auditNameTv = null;
    target.tvEventName = null;
    target.ivStandard = null;
    target.rlStandard = null;

    // The listeners are removed because each anonymous listener captures the target activity.
    rlStandardView.setOnClickListener(null);
    rlStandardView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}
