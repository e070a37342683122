/*
 * Connects the sixteen TextView fields of RewardEventDetailsActivity to the views in its inflated
 * layout and later releases them. bind walks the same ids that the activity's @Bind annotations
 * name. For each id it looks the view up in source through the ButterKnife Finder, casts it to the
 * field's type and stores it on the target. unbind sets those same sixteen fields back to null, so
 * the activity stops referring to views it no longer shows.
 */
package com.mivara.app.a.score.myscore.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

/**
 * Typed on the activity or any subclass of it, so the field assignments below can reach the
 * package-private TextView fields directly.
 */
public class RewardEventDetailsActivity$$ViewBinder<T extends RewardEventDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails at once if the id is absent from source,
   * and castView turns the plain View into the field's declared TextView type. The quoted "field
   * '...'" text only names the field in the failure message, so a missing tv_auditor is reported
   * as field 'tvAuditor'.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_entryperson, "field 'tvEntryperson'");
    target.tvEntryperson = finder.castView(view, R.id.tv_entryperson, "field 'tvEntryperson'");
    view = finder.findRequiredView(source, R.id.tv_entrytime, "field 'tvEntrytime'");
    target.tvEntrytime = finder.castView(view, R.id.tv_entrytime, "field 'tvEntrytime'");
    view = finder.findRequiredView(source, R.id.tv_rewardtarget, "field 'tvRewardtarget'");
    target.tvRewardtarget = finder.castView(view, R.id.tv_rewardtarget, "field 'tvRewardtarget'");
    view = finder.findRequiredView(source, R.id.tv_rewardtargetname, "field 'tvRewardtargetname'");
    target.tvRewardtargetname = finder.castView(view, R.id.tv_rewardtargetname, "field 'tvRewardtargetname'");
    view = finder.findRequiredView(source, R.id.tv_rewardnorm, "field 'tvRewardnorm'");
    target.tvRewardnorm = finder.castView(view, R.id.tv_rewardnorm, "field 'tvRewardnorm'");
    view = finder.findRequiredView(source, R.id.tv_process, "field 'tvProcess'");
    target.tvProcess = finder.castView(view, R.id.tv_process, "field 'tvProcess'");
    view = finder.findRequiredView(source, R.id.tv_processevent, "field 'tvProcessevent'");
    target.tvProcessevent = finder.castView(view, R.id.tv_processevent, "field 'tvProcessevent'");
    view = finder.findRequiredView(source, R.id.tv_ascorereward, "field 'tvAscorereward'");
    target.tvAscorereward = finder.castView(view, R.id.tv_ascorereward, "field 'tvAscorereward'");
    view = finder.findRequiredView(source, R.id.tv_bscorereward, "field 'tvBscorereward'");
    target.tvBscorereward = finder.castView(view, R.id.tv_bscorereward, "field 'tvBscorereward'");
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvManager = finder.castView(view, R.id.tv_manager, "field 'tvManager'");
    view = finder.findRequiredView(source, R.id.tv_auditor, "field 'tvAuditor'");
    target.tvAuditor = finder.castView(view, R.id.tv_auditor, "field 'tvAuditor'");
    view = finder.findRequiredView(source, R.id.tv_scoretype, "field 'tvScoretype'");
    target.tvScoretype = finder.castView(view, R.id.tv_scoretype, "field 'tvScoretype'");
    // These two ids use camel case rather than the tv_ underscore style of the others, so any
    // layout change must keep these exact names.
    view = finder.findRequiredView(source, R.id.rwArvTxtAScoreRange, "field 'rwArvTxtAScoreRange'");
    target.rwArvTxtAScoreRange = finder.castView(view, R.id.rwArvTxtAScoreRange, "field 'rwArvTxtAScoreRange'");
    view = finder.findRequiredView(source, R.id.rwArvTxtBScoreRange, "field 'rwArvTxtBScoreRange'");
    target.rwArvTxtBScoreRange = finder.castView(view, R.id.rwArvTxtBScoreRange, "field 'rwArvTxtBScoreRange'");
    view = finder.findRequiredView(source, R.id.tv_standard_details, "field 'tvStandardDetails'");
    target.tvStandardDetails = finder.castView(view, R.id.tv_standard_details, "field 'tvStandardDetails'");
    view = finder.findRequiredView(source, R.id.tv_point_event, "field 'tvPointEvent'");
    target.tvPointEvent = finder.castView(view, R.id.tv_point_event, "field 'tvPointEvent'");
  }

  /**
   * Clears every field that bind set, in the same order, so no view reference outlives the
   * binding; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvEntryperson = null;
    target.tvEntrytime = null;
    target.tvRewardtarget = null;
    target.tvRewardtargetname = null;
    target.tvRewardnorm = null;
    target.tvProcess = null;
    target.tvProcessevent = null;
    target.tvAscorereward = null;
    target.tvBscorereward = null;
    target.tvManager = null;
    target.tvAuditor = null;
    target.tvScoretype = null;
    target.rwArvTxtAScoreRange = null;
    target.rwArvTxtBScoreRange = null;
    target.tvStandardDetails = null;
    target.tvPointEvent = null;
  }
}
