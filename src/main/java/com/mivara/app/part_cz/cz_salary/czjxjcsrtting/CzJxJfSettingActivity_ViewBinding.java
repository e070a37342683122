/*
 * Looks up the views of the activity's layout by id, stores them in the activity's fields, and
 * routes clicks on eight of those views to the activity's single onClick method. unbind later
 * clears the same references. The constructor has to run after the activity's content view is in
 * place, because every lookup is a required one. Each of the eight clickable views is also kept in
 * a private field of this class, so that unbind can detach its listener. A binding instance
 * supports exactly one unbind call; a second call throws.
 */
package com.mivara.app.part_cz.cz_salary.czjxjcsrtting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.ralledor.app.R;

/**
 * Holds the activity being bound plus one raw View per click listener; it owns nothing else.
 */
public class CzJxJfSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets this to null, and a null value is how it
   * detects that it has already run.
   */
  private CzJxJfSettingActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The seven View fields below serve
   * the same purpose for the other clickable views.
   */
  private View msgActionBarTextView;

  private View rlGourpSelectView;

  private View rlBaodiPrecentView;

  private View rlBaodiUpperLimitView;

  private View rlChaoEPrecentView;

  private View rlChaoEUpperLimitView;

  private View msgActionBarBoxBackView;

  private View rlQuanQinLimitView;

  /**
   * Searches the activity's whole window through its decor view. If setContentView has not been
   * called yet, the first required lookup fails.
   */
  public CzJxJfSettingActivity_ViewBinding(CzJxJfSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains every id used here. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException, naming the field in the message, when an
   * id is absent or the view has the wrong type. A layout that lacks one of these ids therefore
   * fails during binding instead of producing a null field later.
   */
  public CzJxJfSettingActivity_ViewBinding(final CzJxJfSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the onClick method, so an error message
    // points at both uses of this id.
    View view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'msgActionBarText' and method 'onClick'");
    target.msgActionBarText = Utils.castView(view, R.id.msgActionBarText, "field 'msgActionBarText'", RelativeLayout.class);
    // The raw View is kept alongside the typed field because unbind needs it to clear the listener
    // after the activity's field is already null.
    msgActionBarTextView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before an earlier click's
    // re-enable post has run on the main thread, and that check is shared across such listeners. A
    // fast double tap, even on two different bound views, reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward the clicked view itself, so the activity's onClick has to
        // tell the sources apart, typically by p0.getId().
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rbA = Utils.findRequiredViewAsType(source, R.id.rb_a, "field 'rbA'", RadioButton.class);
    target.rbB = Utils.findRequiredViewAsType(source, R.id.rb_b, "field 'rbB'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.tvBaodiA = Utils.findRequiredViewAsType(source, R.id.tv_baodi_a, "field 'tvBaodiA'", AlignWithIvTextView.class);
    target.tvBaodiB = Utils.findRequiredViewAsType(source, R.id.tv_baodi_b, "field 'tvBaodiB'", AlignWithIvTextView.class);
    target.tvBaodiKj = Utils.findRequiredViewAsType(source, R.id.tv_baodi_kf, "field 'tvBaodiKj'", TextView.class);
    target.tvBaodiUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_baodi_upper_limit, "field 'tvBaodiUpperLimit'", TextView.class);
    target.tvBaodiBPrecent = Utils.findRequiredViewAsType(source, R.id.tv_baodi_b_precent, "field 'tvBaodiBPrecent'", AlignWithIvTextView.class);
    target.tvBaodiAPrecen = Utils.findRequiredViewAsType(source, R.id.tv_baodi_a_precen, "field 'tvBaodiAPrecen'", AlignWithIvTextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvSelMemberHint = Utils.findRequiredViewAsType(source, R.id.tv_sel_member_hint, "field 'tvSelMemberHint'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvGoupNumber = Utils.findRequiredViewAsType(source, R.id.tv_goup_number, "field 'tvGoupNumber'", TextView.class);
    target.rclGroupMember = Utils.findRequiredViewAsType(source, R.id.rcl_group_member, "field 'rclGroupMember'", RecyclerView.class);
    // Follows the same pattern as msgActionBarText: typed field on the activity, raw view kept
    // here, click forwarded to onClick.
    View view1 = Utils.findRequiredView(source, R.id.rl_gourp_select, "field 'rlGourpSelect' and method 'onClick'");
    target.rlGourpSelect = Utils.castView(view1, R.id.rl_gourp_select, "field 'rlGourpSelect'", RelativeLayout.class);
    rlGourpSelectView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbBaodi = Utils.findRequiredViewAsType(source, R.id.cb_baodi, "field 'cbBaodi'", CheckBox.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
    target.rlSecret = Utils.findRequiredViewAsType(source, R.id.rl_secret, "field 'rlSecret'", RelativeLayout.class);
    target.ivRightMng = Utils.findRequiredViewAsType(source, R.id.iv_right_mng, "field 'ivRightMng'", ImageView.class);
    target.tvBaodiPrecent = Utils.findRequiredViewAsType(source, R.id.tv_baodi_precent, "field 'tvBaodiPrecent'", TextView.class);
    // Follows the same find, cast, store and listen sequence as above.
    View view2 = Utils.findRequiredView(source, R.id.rl_baodi_precent, "field 'rlBaodiPrecent' and method 'onClick'");
    target.rlBaodiPrecent = Utils.castView(view2, R.id.rl_baodi_precent, "field 'rlBaodiPrecent'", RelativeLayout.class);
    rlBaodiPrecentView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRightUpperLimit = Utils.findRequiredViewAsType(source, R.id.iv_right_upper_limit, "field 'ivRightUpperLimit'", ImageView.class);
    target.tvBaodiUpperLimitNumber = Utils.findRequiredViewAsType(source, R.id.tv_baodi_upper_limit_number, "field 'tvBaodiUpperLimitNumber'", TextView.class);
    // Follows the same find, cast, store and listen sequence as above.
    View view3 = Utils.findRequiredView(source, R.id.rl_baodi_upper_limit, "field 'rlBaodiUpperLimit' and method 'onClick'");
    target.rlBaodiUpperLimit = Utils.castView(view3, R.id.rl_baodi_upper_limit, "field 'rlBaodiUpperLimit'", RelativeLayout.class);
    rlBaodiUpperLimitView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbChaoe = Utils.findRequiredViewAsType(source, R.id.cb_chaoe, "field 'cbChaoe'", CheckBox.class);
    target.tvValueCheckHint = Utils.findRequiredViewAsType(source, R.id.tv_value_check_hint, "field 'tvValueCheckHint'", TextView.class);
    target.tvValueCheckNumber = Utils.findRequiredViewAsType(source, R.id.tv_value_check_number, "field 'tvValueCheckNumber'", TextView.class);
    target.rlValueCheck = Utils.findRequiredViewAsType(source, R.id.rl_value_check, "field 'rlValueCheck'", RelativeLayout.class);
    target.tvChaoEKf = Utils.findRequiredViewAsType(source, R.id.tv_chao_e_kf, "field 'tvChaoEKf'", TextView.class);
    target.ivRightChaoE = Utils.findRequiredViewAsType(source, R.id.iv_right_chao_e, "field 'ivRightChaoE'", ImageView.class);
    target.tvChaoEPrecent = Utils.findRequiredViewAsType(source, R.id.tv_chao_e_precent, "field 'tvChaoEPrecent'", TextView.class);
    // Follows the same find, cast, store and listen sequence as above.
    View view4 = Utils.findRequiredView(source, R.id.rl_chao_e_precent, "field 'rlChaoEPrecent' and method 'onClick'");
    target.rlChaoEPrecent = Utils.castView(view4, R.id.rl_chao_e_precent, "field 'rlChaoEPrecent'", RelativeLayout.class);
    rlChaoEPrecentView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChaoEUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_chao_e_upper_limit, "field 'tvChaoEUpperLimit'", TextView.class);
    target.ivRightChaoEUpperLimit = Utils.findRequiredViewAsType(source, R.id.iv_right_chao_e_upper_limit, "field 'ivRightChaoEUpperLimit'", ImageView.class);
    target.tvChaoEUpperLimitNumber = Utils.findRequiredViewAsType(source, R.id.tv_chao_e_upper_limit_number, "field 'tvChaoEUpperLimitNumber'", TextView.class);
    // Follows the same find, cast, store and listen sequence as above.
    View view5 = Utils.findRequiredView(source, R.id.rl_chao_e_upper_limit, "field 'rlChaoEUpperLimit' and method 'onClick'");
    target.rlChaoEUpperLimit = Utils.castView(view5, R.id.rl_chao_e_upper_limit, "field 'rlChaoEUpperLimit'", RelativeLayout.class);
    rlChaoEUpperLimitView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaseExplain = Utils.findRequiredViewAsType(source, R.id.tv_base_explain, "field 'tvBaseExplain'", AlignWithIvTextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvCreateApplyName = Utils.findRequiredViewAsType(source, R.id.tv_create_apply_name, "field 'tvCreateApplyName'", TextView.class);
    target.tvChangePersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_person_title, "field 'tvChangePersonTitle'", TextView.class);
    target.tvChangePerson = Utils.findRequiredViewAsType(source, R.id.tv_change_person, "field 'tvChangePerson'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_create_apply_time, "field 'tvCreateApplyTime'", TextView.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    target.rlChangePerson = Utils.findRequiredViewAsType(source, R.id.rl_change_person, "field 'rlChangePerson'", RelativeLayout.class);
    target.tvQuanQinLimit = Utils.findRequiredViewAsType(source, R.id.tv_quan_qin_limit, "field 'tvQuanQinLimit'", TextView.class);
    target.ivRightQuanQinLimit = Utils.findRequiredViewAsType(source, R.id.iv_right_quan_qin_limit, "field 'ivRightQuanQinLimit'", ImageView.class);
    target.tvQuanQinLimitNumber = Utils.findRequiredViewAsType(source, R.id.tv_quan_qin_limit_number, "field 'tvQuanQinLimitNumber'", TextView.class);
    target.tvQuanQinHint = Utils.findRequiredViewAsType(source, R.id.tv_quan_qin_hint, "field 'tvQuanQinHint'", TextView.class);
    // This view gets only a click listener and no field on the activity. The local variable view
    // is reused safely here because its earlier value was already saved in msgActionBarTextView.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onClick'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the back box, this view is bound for clicks only. rlQuanQinLimitView is the sole
    // reference to it, and unbind uses that reference.
    view = Utils.findRequiredView(source, R.id.rl_quan_qin_limit, "method 'onClick'");
    rlQuanQinLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local first because this.target is nulled before the fields are
    // cleared.
    CzJxJfSettingActivity target = this.target;
    // A second call would otherwise try to clear listeners through View fields that are already
    // null. The explicit message makes that misuse obvious.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls drop the activity's references to the view hierarchy. The set of fields must
    // stay in step with the assignments in the constructor whenever a view is added or removed.
    target.tvTitle = null;
    target.msgActionBarText = null;
    target.rlTitle = null;
    target.rbA = null;
    target.rbB = null;
    target.rgType = null;
    target.tvBaodiA = null;
    target.tvBaodiB = null;
    target.tvBaodiKj = null;
    target.tvBaodiUpperLimit = null;
    target.tvBaodiBPrecent = null;
    target.tvBaodiAPrecen = null;
    target.tvMonth = null;
    target.tvSelMemberHint = null;
    target.ivRight = null;
    target.tvGoupNumber = null;
    target.rclGroupMember = null;
    target.rlGourpSelect = null;
    target.cbBaodi = null;
    target.tvScoreType = null;
    target.rlSecret = null;
    target.ivRightMng = null;
    target.tvBaodiPrecent = null;
    target.rlBaodiPrecent = null;
    target.ivRightUpperLimit = null;
    target.tvBaodiUpperLimitNumber = null;
    target.rlBaodiUpperLimit = null;
    target.cbChaoe = null;
    target.tvValueCheckHint = null;
    target.tvValueCheckNumber = null;
    target.rlValueCheck = null;
    target.tvChaoEKf = null;
    target.ivRightChaoE = null;
    target.tvChaoEPrecent = null;
    target.rlChaoEPrecent = null;
    target.tvChaoEUpperLimit = null;
    target.ivRightChaoEUpperLimit = null;
    target.tvChaoEUpperLimitNumber = null;
    target.rlChaoEUpperLimit = null;
    target.tvBaseExplain = null;
    target.tvCreateName = null;
    target.tvCreateApplyName = null;
    target.tvChangePersonTitle = null;
    target.tvChangePerson = null;
    target.tvCreateTime = null;
    target.tvCreateApplyTime = null;
    target.llCreate = null;
    target.rlChangePerson = null;
    target.tvQuanQinLimit = null;
    target.ivRightQuanQinLimit = null;
    target.tvQuanQinLimitNumber = null;
    target.tvQuanQinHint = null;

    // Each anonymous listener captures target, so a view that outlives this binding would keep the
    // activity reachable. Setting the listener to null breaks that link before the stored view
    // reference is dropped.
    msgActionBarTextView.setOnClickListener(null);
    msgActionBarTextView = null;
    rlGourpSelectView.setOnClickListener(null);
    rlGourpSelectView = null;
    rlBaodiPrecentView.setOnClickListener(null);
    rlBaodiPrecentView = null;
    rlBaodiUpperLimitView.setOnClickListener(null);
    rlBaodiUpperLimitView = null;
    rlChaoEPrecentView.setOnClickListener(null);
    rlChaoEPrecentView = null;
    rlChaoEUpperLimitView.setOnClickListener(null);
    rlChaoEUpperLimitView = null;
    // These two views have no activity field. These stored references are the only way to reach
    // them and detach their listeners.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    rlQuanQinLimitView.setOnClickListener(null);
    rlQuanQinLimitView = null;
  }
}
