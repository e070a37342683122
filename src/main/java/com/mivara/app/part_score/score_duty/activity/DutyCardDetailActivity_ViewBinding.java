/*
 * Connects the views of DutyCardDetailActivity's layout to its fields, routes clicks on seven
 * views to its handlers, and undoes all of that on unbind. The constructor looks up each required
 * view under a given root, casts it and stores it on the activity. Clickable views are also kept
 * in this binding's own fields. Six of them call onViewClicked and voice_img_info calls
 * onViewClicked22, each through a debouncing listener. unbind may run only once, after the
 * constructor, and clears both the activity's fields and the listeners.
 */
package com.mivara.app.part_score.score_duty.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class DutyCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private DutyCardDetailActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners. Back,
   * update_img_layout and voice_img_info have no matching field on the activity at all.
   */
  private View rlSleDutyView;
  private View llCommitView;
  private View rlMoreView;
  private View rlSaveView;
  private View backView;
  private View updateImgLayoutView;
  private View voiceImgInfoView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public DutyCardDetailActivity_ViewBinding(DutyCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DutyCardDetailActivity_ViewBinding(final DutyCardDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent under source or the view has another type,
    // and the quoted field description goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.etDutyName = Utils.findRequiredViewAsType(source, R.id.et_duty_name, "field 'etDutyName'", EditText.class);
    target.tvDutyPerson = Utils.findRequiredViewAsType(source, R.id.tv_duty_person, "field 'tvDutyPerson'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the instance stored on the activity is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_sle_duty, "field 'rlSleDuty' and method 'onViewClicked'");
    target.rlSleDuty = Utils.castView(view, R.id.rl_sle_duty, "field 'rlSleDuty'", RelativeLayout.class);
    rlSleDutyView = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.etCz = Utils.findRequiredViewAsType(source, R.id.et_cz, "field 'etCz'", EditText.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.incidentDetail, "field 'etDetail'", EditText.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like lineChangeName, llContent and nsv, this is bound as a plain View with no cast, so any
    // view type in the layout is accepted.
    target.ivSle = Utils.findRequiredView(source, R.id.iv_slelect_member, "field 'ivSle'");
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.msgActionBarText, "field 'rlSave'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChangeName = Utils.findRequiredView(source, R.id.line_change_name, "field 'lineChangeName'");
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.nsv = Utils.findRequiredView(source, R.id.nsv, "field 'nsv'");
    target.updateImgType = Utils.findRequiredViewAsType(source, R.id.update_img_type, "field 'updateImgType'", TextView.class);
    // The back button has no field on the activity; it is looked up only to route its clicks to
    // onViewClicked, with the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
    updateImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only this view goes to onViewClicked22 instead of the shared onViewClicked handler.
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
    DutyCardDetailActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of running
    // the teardown a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views of a torn-down layout. Code that
    // reads them after unbind sees null.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvCreateName = null;
    target.etDutyName = null;
    target.tvDutyPerson = null;
    target.rlSleDuty = null;
    target.etScore = null;
    target.etCz = null;
    target.etMin = null;
    target.etMax = null;
    target.rlImg = null;
    target.etDetail = null;
    target.rclPhoto = null;
    target.tvCheckName = null;
    target.tvTime = null;
    target.llCommit = null;
    target.ivSle = null;
    target.rlMore = null;
    target.rlSave = null;
    target.lineChangeName = null;
    target.tvChangeName = null;
    target.rlChange = null;
    target.llContent = null;
    target.nsv = null;
    target.updateImgType = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity;
    // the view fields are then cleared as well.
    rlSleDutyView.setOnClickListener(null);
    rlSleDutyView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    backView.setOnClickListener(null);
    backView = null;
    updateImgLayoutView.setOnClickListener(null);
    updateImgLayoutView = null;
    voiceImgInfoView.setOnClickListener(null);
    voiceImgInfoView = null;
  }
}
