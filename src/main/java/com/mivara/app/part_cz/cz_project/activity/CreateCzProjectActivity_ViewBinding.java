/*
 * Connects a CreateCzProjectActivity to the views of its inflated layout and wires its clickable
 * views to a single click handler, then undoes all of it on request. Construction looks up each
 * view by resource id under a root view and stores it in a field of the activity. Seventeen of
 * those views also get a debounced listener that forwards to the activity's onViewClicked(View).
 * The binding keeps its own reference to every clickable view. unbind() uses those references to
 * clear the activity's fields and remove every listener, and it may run only once per binding.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.widgets.record.widget.MyVoiceRecorderView;
import com.ralledor.app.R;

/**
 * Holds the bound activity plus one reference per view that carries a click listener; those
 * references exist so unbind() can detach listeners, including on views the activity keeps no
 * field for.
 */
public class CreateCzProjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); it also serves as the bound-or-cleared flag that
   * unbind() checks.
   */
  private CreateCzProjectActivity target;

  /**
   * Each ...ClickView field is set in the constructor and nulled in unbind() right after its
   * listener is removed.
   */
  private View etTaskRequestClickView;
  private View msgActionBarconfirmClickView;
  private View rlManagerCzClickView;
  private View tvCommitClickView;
  private View rlCreateClickView;
  private View rlSaveClickView;
  private View rlVoiceClickView;
  private View ivCloseVoiceClickView;
  private View rlChaosongNameClickView;
  private View msgActionBarBoxBackClickView;
  private View updateImgLayoutClickView;
  private View rlMasterClickView;
  private View rlMateNameClickView;
  private View rlBaseCzClickView;
  private View rlStartDateClickView;
  private View rlEndDateClickView;
  private View voiceImgSjClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's whole view tree; call it only after the content view is set, or the lookups
   * throw.
   */
  public CreateCzProjectActivity_ViewBinding(CreateCzProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields and listeners are set in one pass, in layout order; if any required view is missing or
   * of the wrong type, ButterKnife's Utils throws IllegalStateException naming the field, and
   * bindings made before the failure stay in place on the target.
   */
  public CreateCzProjectActivity_ViewBinding(final CreateCzProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it to the given class; the
    // quoted text is used only in the exception message.
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.etTaskName = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'etTaskName'", EditText.class);
    // One local reused for every view that needs both a field and a listener, or only a listener.
    View view;
    // Found as a plain View first, because the same object must be cast into the field and also
    // kept untyped for unbind() to clear its listener.
    view = Utils.findRequiredView(source, R.id.et_task_request, "field 'etTaskRequest' and method 'onViewClicked'");
    target.etTaskRequest = Utils.castView(view, R.id.et_task_request, "field 'etTaskRequest'", EditText.class);
    etTaskRequestClickView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable, posted after the
    // previous accepted click, has run; the flag is shared by all such listeners, so two quick
    // taps on different views here also fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to this one method, so onViewClicked must branch
        // on p0's id to tell the seventeen views apart.
        target.onViewClicked(p0);
      }
    });
    target.tvMateHint = Utils.findRequiredViewAsType(source, R.id.tv_mate_name, "field 'tvMateHint'", TextView.class);
    target.taskStarttime = Utils.findRequiredViewAsType(source, R.id.task_starttime, "field 'taskStarttime'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
    // No type class is given, so the field receives the view as a plain View with no cast check.
    target.linePic = Utils.findRequiredView(source, R.id.line_pic, "field 'linePic'");
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm' and method 'onViewClicked'");
    target.msgActionBarconfirm = Utils.castView(view, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
    msgActionBarconfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHint = Utils.findRequiredView(source, R.id.view_hint, "field 'viewHint'");
    target.tvMasterHint = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterHint'", TextView.class);
    target.rclPersonMate = Utils.findRequiredViewAsType(source, R.id.rcl_person_mate, "field 'rclPersonMate'", RecyclerView.class);
    target.cirAvator = Utils.findRequiredViewAsType(source, R.id.cir_avator, "field 'cirAvator'", CustomCircleImageView.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
    target.tvSleMaster = Utils.findRequiredViewAsType(source, R.id.tv_sle_master, "field 'tvSleMaster'", TextView.class);
    target.tvMateNumber = Utils.findRequiredViewAsType(source, R.id.tv_mate_number, "field 'tvMateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_cz, "field 'rlManagerCz' and method 'onViewClicked'");
    target.rlManagerCz = Utils.castView(view, R.id.rl_manager_cz, "field 'rlManagerCz'", RelativeLayout.class);
    rlManagerCzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineManager = Utils.findRequiredView(source, R.id.line_manager, "field 'lineManager'");
    target.etBaseCz = Utils.findRequiredViewAsType(source, R.id.et_base_cz, "field 'etBaseCz'", EditText.class);
    target.tvMngMoney = Utils.findRequiredViewAsType(source, R.id.tv_mng_money, "field 'tvMngMoney'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.issTasklinear = Utils.findRequiredViewAsType(source, R.id.issTasklinear, "field 'issTasklinear'", LinearLayout.class);
    target.tvManagerPercent = Utils.findRequiredViewAsType(source, R.id.tv_manager_percent, "field 'tvManagerPercent'", TextView.class);
    // The id issTaskBtnSubmit is stored in the field tvCommit; renaming either side means changing
    // this lookup and the description string together.
    view = Utils.findRequiredView(source, R.id.issTaskBtnSubmit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.issTaskBtnSubmit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without castView, so the field holds a plain View; any cast the activity makes to a
    // narrower type is unchecked here.
    view = Utils.findRequiredView(source, R.id.rl_create, "field 'rlCreate' and method 'onViewClicked'");
    target.rlCreate = view;
    rlCreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCreate = Utils.findRequiredView(source, R.id.iv_create, "field 'ivCreate'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The id msgActionBarText is bound to the field rlSave, and its clicks reach onViewClicked
    // with that id, not an rl_save one.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = view;
    rlSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id task_img_linear fills rlPic, and edit_linear below fills llContent; field and id
    // names do not match for either.
    target.rlPic = Utils.findRequiredView(source, R.id.task_img_linear, "field 'rlPic'");
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = view;
    rlVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineVoice = Utils.findRequiredView(source, R.id.line_voice, "field 'lineVoice'");
    target.rclVoice = Utils.findRequiredViewAsType(source, R.id.rcl_voice, "field 'rclVoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_voice, "field 'ivCloseVoice' and method 'onViewClicked'");
    target.ivCloseVoice = view;
    ivCloseVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myVoiceRecorder = Utils.findRequiredViewAsType(source, R.id.my_voice_recorder, "field 'myVoiceRecorder'", MyVoiceRecorderView.class);
    // This id comes from the com.heiko.scan package's R class rather than the app's own R, so a
    // layout change that drops scrollView must keep that id resolvable.
    target.scrollView = Utils.findRequiredViewAsType(source, com.heiko.scan.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llContent = Utils.findRequiredView(source, R.id.edit_linear, "field 'llContent'");
    target.taskChaoSongName = Utils.findRequiredViewAsType(source, R.id.task_chaoSongName, "field 'taskChaoSongName'", TextView.class);
    target.rclPersonChaosong = Utils.findRequiredViewAsType(source, R.id.rcl_person_chaosong, "field 'rclPersonChaosong'", RecyclerView.class);
    target.tvChaosongNumber = Utils.findRequiredViewAsType(source, R.id.tv_chaosong_number, "field 'tvChaosongNumber'", TextView.class);
    target.tvChaosongName = Utils.findRequiredViewAsType(source, R.id.tv_chaosong_name, "field 'tvChaosongName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chaosong_name, "field 'rlChaosongName' and method 'onViewClicked'");
    target.rlChaosongName = Utils.castView(view, R.id.rl_chaosong_name, "field 'rlChaosongName'", RelativeLayout.class);
    rlChaosongNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbSecret = Utils.findRequiredViewAsType(source, R.id.rb_secret, "field 'rbSecret'", RadioButton.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // From here on the views get a listener only; the activity has no field for them, so the
    // ...ClickView references are the only way unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
    updateImgLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_master and rl_mate_name both route to the same onViewClicked; the activity separates them
    // only by id.
    view = Utils.findRequiredView(source, R.id.rl_master, "method 'onViewClicked'");
    rlMasterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mate_name, "method 'onViewClicked'");
    rlMateNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_base_cz, "method 'onViewClicked'");
    rlBaseCzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_date, "method 'onViewClicked'");
    rlStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_date, "method 'onViewClicked'");
    rlEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; every view wired in this constructor has a matching cleanup step in unbind().
    view = Utils.findRequiredView(source, R.id.voice_img_sj, "method 'onViewClicked'");
    voiceImgSjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind() a second time throws IllegalStateException, because target is cleared before
   * anything else.
   */
  @Override
  public void unbind() {
    CreateCzProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a call that fails partway through still counts as unbound and will not run
    // again.
    this.target = null;

    // Nulls every view field the constructor set, so the activity stops referencing the layout's
    // views after teardown; any code in the activity that reads these fields after unbind() gets
    // null.
    target.msgActionBarLabTitle = null;
    target.taskNameTv = null;
    target.etTaskName = null;
    target.etTaskRequest = null;
    target.tvMateHint = null;
    target.taskStarttime = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvConfirm = null;
    target.rclPhoto = null;
    target.linePic = null;
    target.msgActionBarconfirm = null;
    target.viewHint = null;
    target.tvMasterHint = null;
    target.rclPersonMate = null;
    target.cirAvator = null;
    target.tvAvator = null;
    target.tvSleMaster = null;
    target.tvMateNumber = null;
    target.rlManagerCz = null;
    target.lineManager = null;
    target.etBaseCz = null;
    target.tvMngMoney = null;
    target.tvCreateName = null;
    target.issTasklinear = null;
    target.tvManagerPercent = null;
    target.tvCommit = null;
    target.rlCreate = null;
    target.ivCreate = null;
    target.rlTitle = null;
    target.rlSave = null;
    target.rlPic = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.lineVoice = null;
    target.rclVoice = null;
    target.ivCloseVoice = null;
    target.myVoiceRecorder = null;
    target.scrollView = null;
    target.llContent = null;
    target.taskChaoSongName = null;
    target.rclPersonChaosong = null;
    target.tvChaosongNumber = null;
    target.tvChaosongName = null;
    target.rlChaosongName = null;
    target.rbSecret = null;
    target.rbPublic = null;
    target.rgType = null;

    // Each anonymous listener captures the final target parameter, so the views keep the activity
    // reachable until their listeners are removed; each reference is then nulled so the binding
    // itself holds no views.
    etTaskRequestClickView.setOnClickListener(null);
    etTaskRequestClickView = null;
    msgActionBarconfirmClickView.setOnClickListener(null);
    msgActionBarconfirmClickView = null;
    rlManagerCzClickView.setOnClickListener(null);
    rlManagerCzClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    rlCreateClickView.setOnClickListener(null);
    rlCreateClickView = null;
    rlSaveClickView.setOnClickListener(null);
    rlSaveClickView = null;
    rlVoiceClickView.setOnClickListener(null);
    rlVoiceClickView = null;
    ivCloseVoiceClickView.setOnClickListener(null);
    ivCloseVoiceClickView = null;
    rlChaosongNameClickView.setOnClickListener(null);
    rlChaosongNameClickView = null;
    msgActionBarBoxBackClickView.setOnClickListener(null);
    msgActionBarBoxBackClickView = null;
    updateImgLayoutClickView.setOnClickListener(null);
    updateImgLayoutClickView = null;
    rlMasterClickView.setOnClickListener(null);
    rlMasterClickView = null;
    rlMateNameClickView.setOnClickListener(null);
    rlMateNameClickView = null;
    rlBaseCzClickView.setOnClickListener(null);
    rlBaseCzClickView = null;
    rlStartDateClickView.setOnClickListener(null);
    rlStartDateClickView = null;
    rlEndDateClickView.setOnClickListener(null);
    rlEndDateClickView = null;
    // Removal order does not matter, since each view is handled on its own; a view added in the
    // constructor needs a matching pair of lines here or its listener stays attached.
    voiceImgSjClickView.setOnClickListener(null);
    voiceImgSjClickView = null;
  }
}
