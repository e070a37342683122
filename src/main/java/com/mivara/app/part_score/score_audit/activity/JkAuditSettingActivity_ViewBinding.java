/*
 * Connects the view fields of JkAuditSettingActivity to views in its inflated layout and sends
 * clicks on nine of those views to the activity's onViewClicked. The constructor looks up each
 * view by resource id under a root view, casts it to the field's type and stores it in the
 * activity. A missing or wrongly typed view fails at bind time with an exception naming the field.
 * For clickable views the binding keeps its own reference so that it can detach the listener
 * later. unbind runs after the constructor and clears the activity's fields and listeners; calling
 * it a second time throws.
 */
package com.mivara.app.part_score.score_audit.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.ralledor.app.R;

/**
 * One instance owns the link between a single activity and its views, from construction until
 * unbind.
 */
public class JkAuditSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private JkAuditSettingActivity target;

  /**
   * Each ...ClickView field holds a view that got a click listener in the constructor. unbind
   * removes those listeners through these fields because by that point it has already nulled the
   * activity's own fields.
   */
  private View checkClickView;

  private View rlPermissionClickView;

  private View tvCommitClickView;

  private View rlBJClickView;

  private View rlBKClickView;

  private View rlAJClickView;

  private View rlAKClickView;

  private View rlNumJClickView;

  /**
   * Last of the nine listener holders; a new clickable view needs its own holder here plus a
   * matching setOnClickListener(null) in unbind.
   */
  private View rlNumKClickView;

  /**
   * Binds against the window's decor view, so every lookup searches the whole window hierarchy.
   * The activity's content view must already be set, or the required lookups fail.
   */
  public JkAuditSettingActivity_ViewBinding(JkAuditSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run under source. target is final because the anonymous listeners below capture it
   * and call its onViewClicked.
   */
  public JkAuditSettingActivity_ViewBinding(final JkAuditSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view to the given class. If
    // the view is absent or of another type, the library throws IllegalStateException with the
    // quoted field description in its message. A layout change that drops or retypes one of these
    // ids therefore breaks the screen at bind time rather than at first use.
    target.itemTaskImg = Utils.findRequiredViewAsType(source, R.id.itemTaskImg, "field 'itemTaskImg'", ImageView.class);
    target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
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
    // This id comes from a different R class than the other lookups, so the inflated layout must
    // contain a view under that package's resource id.
    target.left = Utils.findRequiredViewAsType(source, com.heiko.scan.R.id.left, "field 'left'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Clickable views are bound in two steps: findRequiredView fetches an untyped View that serves
    // both for the typed field and for attaching the listener. The description names both the
    // field and the method for error messages.
    View view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    // castView does the type check on its own; a view with this id that is not a CheckBox throws
    // here, before any listener is attached.
    target.check = Utils.castView(view, R.id.check, "field 'check'", CheckBox.class);
    // Kept so unbind can detach the listener without reading the activity's field.
    checkClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still waiting for the main thread to re-enable clicks. Fast double taps
    // therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked has to tell the nine
        // sources apart by inspecting the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The expected class is the app's own view type, so the layout must declare that class, or a
    // subclass of it, at this id for the cast to pass.
    target.tvHelpApplyInfo = Utils.findRequiredViewAsType(source, R.id.tv_help_apply_info, "field 'tvHelpApplyInfo'", AlignWithIvTextView.class);
    target.ivPermissionMore = Utils.findRequiredViewAsType(source, R.id.iv_permission_more, "field 'ivPermissionMore'", ImageView.class);
    target.tvPermissionNum = Utils.findRequiredViewAsType(source, R.id.tv_permission_num, "field 'tvPermissionNum'", TextView.class);
    // The cast requires the AndroidX RecyclerView class; a layout element naming any other
    // RecyclerView class fails here.
    target.rvApplyPermission = Utils.findRequiredViewAsType(source, R.id.rv_apply_permission, "field 'rvApplyPermission'", RecyclerView.class);
    // Reuses the local view variable. Each clickable view from here on repeats the same pattern of
    // find, cast, store the holder, attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_permission, "field 'rlPermission' and method 'onViewClicked'");
    target.rlPermission = Utils.castView(view, R.id.rl_permission, "field 'rlPermission'", RelativeLayout.class);
    rlPermissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same routing as the other clickable views: the commit text reaches the same onViewClicked,
    // with no separate handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.tvBJ = Utils.findRequiredViewAsType(source, R.id.tv_b_j, "field 'tvBJ'", TextView.class);
    target.ivBJMore = Utils.findRequiredViewAsType(source, R.id.iv_b_j_more, "field 'ivBJMore'", ImageView.class);
    target.tvBJValue = Utils.findRequiredViewAsType(source, R.id.tv_b_j_value, "field 'tvBJValue'", TextView.class);
    // The B, A and Num groups each come in J and K variants, each with a label, a more icon, a
    // value text and a hint text bound further down. Only the enclosing TableRow takes clicks.
    view = Utils.findRequiredView(source, R.id.rl_b_j, "field 'rlBJ' and method 'onViewClicked'");
    // Cast to TableRow, so this row container in the layout must be a TableRow or a subclass,
    // unlike the RelativeLayout used for rlPermission.
    target.rlBJ = Utils.castView(view, R.id.rl_b_j, "field 'rlBJ'", TableRow.class);
    rlBJClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBK = Utils.findRequiredViewAsType(source, R.id.tv_b_k, "field 'tvBK'", TextView.class);
    target.ivBKMore = Utils.findRequiredViewAsType(source, R.id.iv_b_k_more, "field 'ivBKMore'", ImageView.class);
    target.tvBKValue = Utils.findRequiredViewAsType(source, R.id.tv_b_k_value, "field 'tvBKValue'", TextView.class);
    // The K variant of the B group, bound exactly like rlBJ; its holder is needed to detach the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_b_k, "field 'rlBK' and method 'onViewClicked'");
    target.rlBK = Utils.castView(view, R.id.rl_b_k, "field 'rlBK'", TableRow.class);
    rlBKClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAJ = Utils.findRequiredViewAsType(source, R.id.tv_a_j, "field 'tvAJ'", TextView.class);
    target.ivAJMore = Utils.findRequiredViewAsType(source, R.id.iv_a_j_more, "field 'ivAJMore'", ImageView.class);
    target.tvAJValue = Utils.findRequiredViewAsType(source, R.id.tv_a_j_value, "field 'tvAJValue'", TextView.class);
    // A group, J variant; same shared handler as the B rows.
    view = Utils.findRequiredView(source, R.id.rl_a_j, "field 'rlAJ' and method 'onViewClicked'");
    target.rlAJ = Utils.castView(view, R.id.rl_a_j, "field 'rlAJ'", TableRow.class);
    rlAJClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAK = Utils.findRequiredViewAsType(source, R.id.tv_a_k, "field 'tvAK'", TextView.class);
    target.ivAKMore = Utils.findRequiredViewAsType(source, R.id.iv_a_k_more, "field 'ivAKMore'", ImageView.class);
    target.tvAKValue = Utils.findRequiredViewAsType(source, R.id.tv_a_k_value, "field 'tvAKValue'", TextView.class);
    // A group, K variant.
    view = Utils.findRequiredView(source, R.id.rl_a_k, "field 'rlAK' and method 'onViewClicked'");
    target.rlAK = Utils.castView(view, R.id.rl_a_k, "field 'rlAK'", TableRow.class);
    rlAKClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumJ = Utils.findRequiredViewAsType(source, R.id.tv_num_j, "field 'tvNumJ'", TextView.class);
    target.ivNumJMore = Utils.findRequiredViewAsType(source, R.id.iv_num_j_more, "field 'ivNumJMore'", ImageView.class);
    target.tvNumJValue = Utils.findRequiredViewAsType(source, R.id.tv_num_j_value, "field 'tvNumJValue'", TextView.class);
    // Num group, J variant.
    view = Utils.findRequiredView(source, R.id.rl_num_j, "field 'rlNumJ' and method 'onViewClicked'");
    target.rlNumJ = Utils.castView(view, R.id.rl_num_j, "field 'rlNumJ'", TableRow.class);
    rlNumJClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumK = Utils.findRequiredViewAsType(source, R.id.tv_num_k, "field 'tvNumK'", TextView.class);
    target.ivNumKMore = Utils.findRequiredViewAsType(source, R.id.iv_num_k_more, "field 'ivNumKMore'", ImageView.class);
    target.tvNumKValue = Utils.findRequiredViewAsType(source, R.id.tv_num_k_value, "field 'tvNumKValue'", TextView.class);
    // Last of the click bindings; all nine clickable views share the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.rl_num_k, "field 'rlNumK' and method 'onViewClicked'");
    target.rlNumK = Utils.castView(view, R.id.rl_num_k, "field 'rlNumK'", TableRow.class);
    rlNumKClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only and get no listeners, so taps on them never reach
    // onViewClicked through this binding.
    target.llJk = Utils.findRequiredViewAsType(source, R.id.ll_jk, "field 'llJk'", LinearLayout.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvCreateApplyName = Utils.findRequiredViewAsType(source, R.id.tv_create_apply_name, "field 'tvCreateApplyName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_create_apply_time, "field 'tvCreateApplyTime'", TextView.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);
    target.tvUpdateApplyName = Utils.findRequiredViewAsType(source, R.id.tv_update_apply_name, "field 'tvUpdateApplyName'", TextView.class);
    target.rlUpdatePerson = Utils.findRequiredViewAsType(source, R.id.rl_update_person, "field 'rlUpdatePerson'", RelativeLayout.class);
    target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
    target.tvBlValue = Utils.findRequiredViewAsType(source, R.id.tv_bl_value, "field 'tvBlValue'", TextView.class);
    // rlBl is a TableRow like the J/K rows but, unlike them, gets no click listener.
    target.rlBl = Utils.findRequiredViewAsType(source, R.id.rl_bl, "field 'rlBl'", TableRow.class);
    target.tvBlInfo = Utils.findRequiredViewAsType(source, R.id.tv_bl_info, "field 'tvBlInfo'", AlignWithIvTextView.class);
    target.llBl = Utils.findRequiredViewAsType(source, R.id.ll_bl, "field 'llBl'", LinearLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.tvHelpApplyInfoAllot = Utils.findRequiredViewAsType(source, R.id.tv_help_apply_info_allot, "field 'tvHelpApplyInfoAllot'", AlignWithIvTextView.class);
    // findRequiredView with no class returns a plain View, so line and otherLine accept any view
    // type. Their field names differ from their ids, so a search by field name will not find the
    // id.
    target.line = Utils.findRequiredView(source, R.id.help_apply_line, "field 'line'");
    target.otherLine = Utils.findRequiredView(source, R.id.help_apply_other_line, "field 'otherLine'");
    // The hint texts are bound apart from the rows they label. Their position does not matter,
    // because each lookup is independent.
    target.tvBJHint = Utils.findRequiredViewAsType(source, R.id.tv_b_j_hint, "field 'tvBJHint'", TextView.class);
    target.tvBKHint = Utils.findRequiredViewAsType(source, R.id.tv_b_k_hint, "field 'tvBKHint'", TextView.class);
    target.tvAJHint = Utils.findRequiredViewAsType(source, R.id.tv_a_j_hint, "field 'tvAJHint'", TextView.class);
    target.tvAKHint = Utils.findRequiredViewAsType(source, R.id.tv_a_k_hint, "field 'tvAKHint'", TextView.class);
    target.tvNumJHint = Utils.findRequiredViewAsType(source, R.id.tv_num_j_hint, "field 'tvNumJHint'", TextView.class);
    target.tvNumKHint = Utils.findRequiredViewAsType(source, R.id.tv_num_k_hint, "field 'tvNumKHint'", TextView.class);
    // Lookups run in sequence, so an exception partway leaves the earlier fields already set and
    // the earlier listeners attached. No binding object is returned to undo them.
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
  }

  /**
   * Releases the activity's references to its views and detaches the listeners; it is meant to run
   * once, after the constructor has finished.
   */
  @Override
  public void unbind() {
    // Local copy so the fields can still be cleared after this.target is nulled.
    JkAuditSettingActivity target = this.target;
    // A second call finds target null and throws with this message before touching any field or
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding counts as spent even if a later step throws.
    this.target = null;

    // Only the activity's fields are cleared here; the views themselves keep their listeners until
    // the removal below.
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
    target.check = null;
    target.tvHelpApplyInfo = null;
    target.ivPermissionMore = null;
    target.tvPermissionNum = null;
    target.rvApplyPermission = null;
    target.rlPermission = null;
    target.tvCommit = null;
    target.llCommit = null;
    target.tvBJ = null;
    target.ivBJMore = null;
    target.tvBJValue = null;
    target.rlBJ = null;
    target.tvBK = null;
    target.ivBKMore = null;
    target.tvBKValue = null;
    target.rlBK = null;
    target.tvAJ = null;
    target.ivAJMore = null;
    target.tvAJValue = null;
    target.rlAJ = null;
    target.tvAK = null;
    target.ivAKMore = null;
    target.tvAKValue = null;
    target.rlAK = null;
    target.tvNumJ = null;
    target.ivNumJMore = null;
    target.tvNumJValue = null;
    target.rlNumJ = null;
    target.tvNumK = null;
    target.ivNumKMore = null;
    target.tvNumKValue = null;
    target.rlNumK = null;
    target.llJk = null;
    target.tvCreateName = null;
    target.tvCreateApplyName = null;
    target.tvCreateTime = null;
    target.tvCreateApplyTime = null;
    target.llCreate = null;
    target.tvUpdateName = null;
    target.tvUpdateApplyName = null;
    target.rlUpdatePerson = null;
    target.tvBl = null;
    target.tvBlValue = null;
    target.rlBl = null;
    target.tvBlInfo = null;
    target.llBl = null;
    target.llNum = null;
    target.rlCheck = null;
    target.tvHelpApplyInfoAllot = null;
    target.line = null;
    target.otherLine = null;
    target.tvBJHint = null;
    target.tvBKHint = null;
    target.tvAJHint = null;
    target.tvAKHint = null;
    target.tvNumJHint = null;
    target.tvNumKHint = null;
    target.tvPermission = null;

    // Listeners are removed through the binding's own references because the activity fields such
    // as check were just set to null. Removing a listener also drops its captured reference to the
    // activity, which would otherwise keep the activity reachable for as long as the view is.
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    rlPermissionClickView.setOnClickListener(null);
    rlPermissionClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    rlBJClickView.setOnClickListener(null);
    rlBJClickView = null;
    rlBKClickView.setOnClickListener(null);
    rlBKClickView = null;
    rlAJClickView.setOnClickListener(null);
    rlAJClickView = null;
    rlAKClickView.setOnClickListener(null);
    rlAKClickView = null;
    rlNumJClickView.setOnClickListener(null);
    rlNumJClickView = null;
    // Each holder is nulled after its listener is removed. A clickable view added to the
    // constructor needs the same pair of lines here, or its listener stays attached.
    rlNumKClickView.setOnClickListener(null);
    rlNumKClickView = null;
  }
}
