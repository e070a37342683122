/*
 * Connects an activity's view fields to the views in its layout, and sends clicks on four of those
 * views to the activity's single onClick method. The constructor looks up each view by resource id
 * and stores it on the target. Butterknife's required lookups throw if an id is missing or the
 * view has the wrong type, so a layout change that drops or retypes one of these ids breaks
 * binding at startup. The four clickable views are also kept in fields of this object, so unbind
 * can remove their listeners after it has cleared the target's fields. unbind may run only once,
 * and a second call throws.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.ralledor.app.R;

/**
 * Implements Unbinder so the owner can release every binding made here with a single unbind call.
 */
public class JkStandardProposedRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind, which also uses this null to detect a
   * repeated call.
   */
  private JkStandardProposedRewardActivity target;

  /**
   * Held here, apart from target.msgActionBarBoxBack, because unbind sets that target field to
   * null before it removes the click listener from this view.
   */
  private View msgActionBarBoxBackView;

  private View rlJfBzView;

  private View rlJlBzView;

  /**
   * The submit button has no field on the target, so this is the only reference kept to it, and
   * unbind needs it to detach the listener.
   */
  private View evChoBtnSubmitView;

  /**
   * Searches the window's whole decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public JkStandardProposedRewardActivity_ViewBinding(JkStandardProposedRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view root that contains all the listed ids. The target is final so the
   * anonymous click listeners can capture it.
   */
  public JkStandardProposedRewardActivity_ViewBinding(final JkStandardProposedRewardActivity target,
      View source) {
    this.target = target;

    target.itemTaskImg = Utils.findRequiredViewAsType(source, R.id.itemTaskImg, "field 'itemTaskImg'", ImageView.class);
    View view;
    // Found first as a plain View so the same object can become the field, stay in
    // msgActionBarBoxBackView and receive a listener. The description names both the field and the
    // method, so an error reports both uses.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onClick'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    // Butterknife's debouncing listener drops a click that arrives before an earlier debounced
    // click has finished, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click handlers pass the clicked view to the same target.onClick, which has to
        // tell the views apart from that argument, for example by its id.
        target.onClick(p0);
      }
    });
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    target.etHelp = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'etHelp'", EditText.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.msgActionBarBoxFilter = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter'", RelativeLayout.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.rlReallot = Utils.findRequiredViewAsType(source, R.id.rl_reallot, "field 'rlReallot'", RelativeLayout.class);
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.msgActionBarBoxFilter2 = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxFilter2, "field 'msgActionBarBoxFilter2'", RelativeLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.msgActionBarconfirm = Utils.findRequiredViewAsType(source, R.id.msgActionBarconfirm, "field 'msgActionBarconfirm'", RelativeLayout.class);
    target.msgActionBarBoxPlus = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxPlus, "field 'msgActionBarBoxPlus'", RelativeLayout.class);
    target.msgActionBarBoxCode = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxCode, "field 'msgActionBarBoxCode'", RelativeLayout.class);
    target.msgActionBarBoxMore = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxMore, "field 'msgActionBarBoxMore'", RelativeLayout.class);
    target.msgActionBarBoxEdit = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxEdit, "field 'msgActionBarBoxEdit'", RelativeLayout.class);
    target.msgActionBarBoxshare = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxshare, "field 'msgActionBarBoxshare'", RelativeLayout.class);
    target.orderMsgNumber = Utils.findRequiredViewAsType(source, R.id.order_msg_number, "field 'orderMsgNumber'", ImageView.class);
    target.msgActionBarBoxOrder = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxOrder, "field 'msgActionBarBoxOrder'", RelativeLayout.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.rlVideoInfo = Utils.findRequiredViewAsType(source, R.id.rl_video_info, "field 'rlVideoInfo'", RelativeLayout.class);
    target.msgActionBarTextPlus = Utils.findRequiredViewAsType(source, R.id.msgActionBarTextPlus, "field 'msgActionBarTextPlus'", TextView.class);
    target.msgActionBarText = Utils.findRequiredViewAsType(source, R.id.msgActionBarText, "field 'msgActionBarText'", RelativeLayout.class);
    target.msgActionBarTextPlusAll = Utils.findRequiredViewAsType(source, R.id.msgActionBarTextPlusAll, "field 'msgActionBarTextPlusAll'", TextView.class);
    target.msgActionBarTextAll = Utils.findRequiredViewAsType(source, R.id.msgActionBarTextAll, "field 'msgActionBarTextAll'", RelativeLayout.class);
    target.managerActionBarText = Utils.findRequiredViewAsType(source, R.id.managerActionBarText, "field 'managerActionBarText'", RelativeLayout.class);
    target.resetActionBarText = Utils.findRequiredViewAsType(source, R.id.resetActionBarText, "field 'resetActionBarText'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.feedBackActionBarText = Utils.findRequiredViewAsType(source, R.id.feedBackActionBarText, "field 'feedBackActionBarText'", RelativeLayout.class);
    target.modulesActionBarText = Utils.findRequiredViewAsType(source, R.id.modulesActionBarText, "field 'modulesActionBarText'", RelativeLayout.class);
    target.taskBarText = Utils.findRequiredViewAsType(source, R.id.taskBarText, "field 'taskBarText'", TextView.class);
    target.taskActionBarText = Utils.findRequiredViewAsType(source, R.id.taskActionBarText, "field 'taskActionBarText'", RelativeLayout.class);
    target.msgActionBarBoxSpace = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxSpace, "field 'msgActionBarBoxSpace'", RelativeLayout.class);
    // This id comes from the com.heiko.scan resource class rather than the app's own R, but the
    // view must still exist inside source.
    target.left = Utils.findRequiredViewAsType(source, com.heiko.scan.R.id.left, "field 'left'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTyjf = Utils.findRequiredViewAsType(source, R.id.tv_tyjf, "field 'tvTyjf'", TextView.class);
    target.cbTyjf = Utils.findRequiredViewAsType(source, R.id.cb_tyjf, "field 'cbTyjf'", CheckBox.class);
    target.tvJfbz = Utils.findRequiredViewAsType(source, R.id.tv_jfbz, "field 'tvJfbz'", TextView.class);
    target.ivRightJfbz = Utils.findRequiredViewAsType(source, R.id.iv_right_jfbz, "field 'ivRightJfbz'", ImageView.class);
    target.tvJfbzNumber = Utils.findRequiredViewAsType(source, R.id.tv_jfbz_number, "field 'tvJfbzNumber'", TextView.class);
    // Uses the same find, cast, keep and listen steps as the back button. The cast below requires
    // this row to be a TableRow.
    view = Utils.findRequiredView(source, R.id.rl_jf_bz, "field 'rlJfBz' and method 'onClick'");
    target.rlJfBz = Utils.castView(view, R.id.rl_jf_bz, "field 'rlJfBz'", TableRow.class);
    rlJfBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to the custom AlignWithIvTextView, so the layout must declare that exact class or a
    // subclass at this id.
    target.tvBztyjfSm = Utils.findRequiredViewAsType(source, R.id.tv_bztyjf_sm, "field 'tvBztyjfSm'", AlignWithIvTextView.class);
    target.tvTyjl = Utils.findRequiredViewAsType(source, R.id.tv_tyjl, "field 'tvTyjl'", TextView.class);
    target.cbTyjl = Utils.findRequiredViewAsType(source, R.id.cb_tyjl, "field 'cbTyjl'", CheckBox.class);
    target.tvJlbz = Utils.findRequiredViewAsType(source, R.id.tv_jlbz, "field 'tvJlbz'", TextView.class);
    target.ivRightJlbz = Utils.findRequiredViewAsType(source, R.id.iv_right_jlbz, "field 'ivRightJlbz'", ImageView.class);
    target.tvJlbzNumber = Utils.findRequiredViewAsType(source, R.id.tv_jlbz_number, "field 'tvJlbzNumber'", TextView.class);
    // Mirrors rl_jf_bz for the second row: it has its own field, a kept view reference and the
    // shared onClick handler.
    view = Utils.findRequiredView(source, R.id.rl_jl_bz, "field 'rlJlBz' and method 'onClick'");
    target.rlJlBz = Utils.castView(view, R.id.rl_jl_bz, "field 'rlJlBz'", TableRow.class);
    rlJlBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBztyjlSm = Utils.findRequiredViewAsType(source, R.id.tv_bztyjl_sm, "field 'tvBztyjlSm'", AlignWithIvTextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.tvBztyjfCzSm = Utils.findRequiredViewAsType(source, R.id.tv_bztyjf_cz_sm, "field 'tvBztyjfCzSm'", AlignWithIvTextView.class);
    target.tvBztyjlCzSm = Utils.findRequiredViewAsType(source, R.id.tv_bztyjl_cz_sm, "field 'tvBztyjlCzSm'", AlignWithIvTextView.class);
    // This view is bound only for its click, which is why the description names just the method
    // and no cast or target field follows.
    view = Utils.findRequiredView(source, R.id.evChoBtnSubmit, "method 'onClick'");
    evChoBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the target's fields can still be cleared after this.target is set
    // to null.
    JkStandardProposedRewardActivity target = this.target;
    // A repeated unbind, or one made after the bindings were cleared, fails here before anything
    // else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the activity from holding references to views of a
    // layout that is being torn down.
    target.itemTaskImg = null;
    target.msgActionBarBoxBack = null;
    target.msgActionBarLabTitle = null;
    target.etHelp = null;
    target.rlEdit = null;
    target.ivSearch = null;
    target.rlSearch = null;
    target.rlAdd = null;
    target.imageView3 = null;
    target.msgActionBarBoxFilter = null;
    target.imageView9 = null;
    target.rlReallot = null;
    target.rlHelp = null;
    target.imageView4 = null;
    target.msgActionBarBoxFilter2 = null;
    target.tvConfirm = null;
    target.msgActionBarconfirm = null;
    target.msgActionBarBoxPlus = null;
    target.msgActionBarBoxCode = null;
    target.msgActionBarBoxMore = null;
    target.msgActionBarBoxEdit = null;
    target.msgActionBarBoxshare = null;
    target.orderMsgNumber = null;
    target.msgActionBarBoxOrder = null;
    target.imageView8 = null;
    target.rlVideoInfo = null;
    target.msgActionBarTextPlus = null;
    target.msgActionBarText = null;
    target.msgActionBarTextPlusAll = null;
    target.msgActionBarTextAll = null;
    target.managerActionBarText = null;
    target.resetActionBarText = null;
    target.tvState = null;
    target.feedBackActionBarText = null;
    target.modulesActionBarText = null;
    target.taskBarText = null;
    target.taskActionBarText = null;
    target.msgActionBarBoxSpace = null;
    target.left = null;
    target.rlTitle = null;
    target.tvTyjf = null;
    target.cbTyjf = null;
    target.tvJfbz = null;
    target.ivRightJfbz = null;
    target.tvJfbzNumber = null;
    target.rlJfBz = null;
    target.tvBztyjfSm = null;
    target.tvTyjl = null;
    target.cbTyjl = null;
    target.tvJlbz = null;
    target.ivRightJlbz = null;
    target.tvJlbzNumber = null;
    target.rlJlBz = null;
    target.tvBztyjlSm = null;
    target.llCommit = null;
    target.tvBztyjfCzSm = null;
    target.tvBztyjlCzSm = null;

    // The anonymous listeners capture target, so removing them from the views breaks the link from
    // the view tree back to the activity. Nulling the kept references then lets the views be
    // collected.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    rlJfBzView.setOnClickListener(null);
    rlJfBzView = null;
    rlJlBzView.setOnClickListener(null);
    rlJlBzView = null;
    evChoBtnSubmitView.setOnClickListener(null);
    evChoBtnSubmitView = null;
  }
}
