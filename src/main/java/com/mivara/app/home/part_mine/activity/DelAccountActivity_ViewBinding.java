/*
 * Wires the views of a screen layout into fields of a DelAccountActivity and hooks two of them,
 * the back box and the del text, to the activity's single onClick handler. The constructor looks
 * up every view by id under one root view, checks that each exists and has the expected type,
 * stores it in the matching target field, and remembers the two clickable views locally. unbind
 * later reverses that work: it nulls every field it set and detaches both listeners. The two calls
 * pair one-to-one, and unbind may run only once per binding.
 */
package com.mivara.app.home.part_mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * Holds the binding state between construction and unbind; a non-null target means the binding is
 * still active.
 */
public class DelAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private DelAccountActivity target;

  /**
   * Kept separately from target.msgActionBarBoxBack so unbind can still remove the listener after
   * it has nulled the activity's field.
   */
  private View msgActionBarBoxBackView;

  private View delView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public DelAccountActivity_ViewBinding(DelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent under source or the
   * view has the wrong class. The string argument names the field in that error message. Binding
   * therefore stops at the first missing view, leaving earlier fields already assigned.
   */
  public DelAccountActivity_ViewBinding(final DelAccountActivity target, View source) {
    this.target = target;

    target.itemTaskImg = Utils.findRequiredViewAsType(source, R.id.itemTaskImg, "field 'itemTaskImg'", ImageView.class);
    View view;
    // Looked up as a plain View first so the same reference can be both cast into the field and
    // kept for the click listener below.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onClick'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending on
    // the main thread. This keeps a fast double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views forward to the same onClick, so the activity has to tell them apart
        // from the View it receives, for example by its id.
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
    // This id comes from a different package's R class than all the other ids, so renaming it must
    // be done in that package's resources.
    target.left = Utils.findRequiredViewAsType(source, com.heiko.scan.R.id.left, "field 'left'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Same pattern as the back box: look up, cast into the del field, remember the view for
    // unbind, then attach the shared debounced click handler.
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DelAccountActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding no longer refers to the activity once
    // this method returns.
    this.target = null;

    // Nulls every field the constructor assigned so the activity stops holding views after unbind;
    // a field added to the constructor needs a matching line here.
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
    target.del = null;

    // The anonymous listeners capture the activity, so they are removed from the views to break
    // that link, and then the local view references are dropped as well.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
