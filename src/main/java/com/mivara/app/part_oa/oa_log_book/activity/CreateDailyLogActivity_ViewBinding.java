/*
 * Binds the layout views of CreateDailyLogActivity to its fields and releases them again. The
 * constructor looks up each view by resource id under a source view, which defaults to the
 * activity window's decor view, and stores it in the matching field of the target. unbind drops
 * the target and sets every field back to null. The quoted field names appear only in the error
 * raised when a required view is missing or of the wrong type. unbind works once per binding, and
 * a second call throws.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.mivara.app.part_oa.oa_log_book.widget.LogVoiceRecorderMenu;
import com.mivara.app.yiqi.view.MRatingBar;
import com.mivara.app.yiqi.widgets.record.widget.MyVoiceRecorderView;
import com.ralledor.app.R;

public class CreateDailyLogActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, which is also how a repeated unbind is detected.
   */
  private CreateDailyLogActivity target;

  public CreateDailyLogActivity_ViewBinding(CreateDailyLogActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateDailyLogActivity_ViewBinding(CreateDailyLogActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id absent from source raises an exception, and because fields
    // are assigned in order, the fields above the failing line stay assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rclResult = Utils.findRequiredViewAsType(source, R.id.rcl_result, "field 'rclResult'", RecyclerView.class);
    target.logVoiceMenu = Utils.findRequiredViewAsType(source, R.id.logVoiceMenu, "field 'logVoiceMenu'", LogVoiceRecorderMenu.class);
    target.myVoiceRecorder = Utils.findRequiredViewAsType(source, R.id.my_voice_recorder, "field 'myVoiceRecorder'", MyVoiceRecorderView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    // These lookups keep the plain View type with no cast check, so the field accepts whatever
    // view carries that id.
    target.ivBack = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'ivBack'");
    target.rlRuleTitle = Utils.findRequiredView(source, R.id.msgActionBarTextAll, "field 'rlRuleTitle'");
    target.rlMore = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore'");
    target.rlSave = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave'");
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarTextPlusAll, "field 'tvRuleTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.issTaskBtnSubmit, "field 'tvCommit'", TextView.class);
    target.dswChange = Utils.findRequiredViewAsType(source, R.id.dsw_change, "field 'dswChange'", DragSwitchButton.class);
    target.rlRootView = Utils.findRequiredView(source, R.id.rl_root_view, "field 'rlRootView'");
    target.tvAnnotateSpeak = Utils.findRequiredView(source, R.id.tv_annotate_speak, "field 'tvAnnotateSpeak'");
    target.rlAnnotateSpeak = Utils.findRequiredView(source, R.id.rl_annotate_speak, "field 'rlAnnotateSpeak'");
    target.ivCloseAnnotate = Utils.findRequiredView(source, R.id.iv_close_annotate, "field 'ivCloseAnnotate'");
    // The d_ rating bar and award field are the widgets that ShowLogUpdatePanelRunnable fills from
    // the activity's first score widgets when it shows llUpdateLogDaily.
    target.d_rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'd_rlScore'", RelativeLayout.class);
    target.d_ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'd_ratingBar'", MRatingBar.class);
    target.d_tvDurScore = Utils.findRequiredViewAsType(source, R.id.tv_dur_b, "field 'd_tvDurScore'", TextView.class);
    target.d_etAwardScoreB = Utils.findRequiredViewAsType(source, R.id.et_award_b, "field 'd_etAwardScoreB'", EditText.class);
    target.updateLogDaily = Utils.findRequiredViewAsType(source, R.id.update_log_daily, "field 'updateLogDaily'", RelativeLayout.class);
    target.llUpdateLogDaily = Utils.findRequiredViewAsType(source, R.id.ll_update_log_daily, "field 'llUpdateLogDaily'", LinearLayout.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negativeButton'", TextView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateDailyLogActivity target = this.target;
    // Guards against a second unbind; the target field is cleared before the views, so the guard
    // holds from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on, and any
    // code touching them afterwards sees null.
    target.tvTitle = null;
    target.rlTitle = null;
    target.rclResult = null;
    target.logVoiceMenu = null;
    target.myVoiceRecorder = null;
    target.llCommit = null;
    target.ivBack = null;
    target.rlRuleTitle = null;
    target.rlMore = null;
    target.rlSave = null;
    target.tvRuleTitle = null;
    target.tvCommit = null;
    target.dswChange = null;
    target.rlRootView = null;
    target.tvAnnotateSpeak = null;
    target.rlAnnotateSpeak = null;
    target.ivCloseAnnotate = null;
    target.d_rlScore = null;
    target.d_ratingBar = null;
    target.d_tvDurScore = null;
    target.d_etAwardScoreB = null;
    target.updateLogDaily = null;
    target.llUpdateLogDaily = null;
    target.negativeButton = null;
    target.positiveButton = null;
  }
}
