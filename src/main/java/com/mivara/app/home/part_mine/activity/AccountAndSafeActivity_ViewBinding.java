/*
 * Connects AccountAndSafeActivity's annotated fields to the views of its inflated layout and
 * routes clicks on three of them to its onClick. The one-argument constructor takes the activity
 * window's decor view as the search root and delegates to the two-argument one. That constructor
 * looks up each id, casts it to the field's type and stores it on the activity. The three
 * clickable views are also kept here so unbind can detach their listeners. Binding has to happen
 * after the layout is set, and unbind may run only once; a second call throws.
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

public class AccountAndSafeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AccountAndSafeActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the activity's own field for this
   * view is cleared separately.
   */
  private View msgActionBarBoxBackView;

  /**
   * Same role for the change-password row: held so its listener can be removed in unbind.
   */
  private View settingBoxModifyPwdView;

  /**
   * Same role for the delete-account row.
   */
  private View delAccountView;

  /**
   * Used when binding an activity. Every lookup then searches the whole window, so setContentView
   * must have run first, or the first required lookup fails.
   */
  public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountAndSafeActivity_ViewBinding(final AccountAndSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted text names the field in that error, so a broken layout points to
    // the field that caused it.
    target.itemTaskImg = Utils.findRequiredViewAsType(source, R.id.itemTaskImg, "field 'itemTaskImg'", ImageView.class);
    // Clickable views take two steps, findRequiredView and then castView, so the plain View
    // reference can be saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onClick'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and turns it back
    // on with a post to the view. A second tap on any bound view before that post runs is dropped,
    // so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onClick can tell the three sources apart by
        // view.getId().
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
    // This id comes from the com.heiko.scan R class, yet the layout must still contain a view with
    // it, or the constructor throws here.
    target.left = Utils.findRequiredViewAsType(source, com.heiko.scan.R.id.left, "field 'left'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.setUsLabVersion = Utils.findRequiredViewAsType(source, R.id.setUsLabVersion, "field 'setUsLabVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settingBoxModifyPwd, "field 'settingBoxModifyPwd' and method 'onClick'");
    target.settingBoxModifyPwd = Utils.castView(view, R.id.settingBoxModifyPwd, "field 'settingBoxModifyPwd'", RelativeLayout.class);
    settingBoxModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same two-step pattern as the back button. All three listeners call the one onClick method on
    // target.
    view = Utils.findRequiredView(source, R.id.del_account, "field 'delAccount' and method 'onClick'");
    target.delAccount = Utils.castView(view, R.id.del_account, "field 'delAccount'", RelativeLayout.class);
    delAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAndSafeActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the guard above still works even if a later step throws.
    this.target = null;

    // Nulling each field lets the views be freed while the activity object is still referenced.
    // After this, the activity's view fields must not be used.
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
    target.setUsLabVersion = null;
    target.settingBoxModifyPwd = null;
    target.delAccount = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable; the saved references are then dropped too.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    settingBoxModifyPwdView.setOnClickListener(null);
    settingBoxModifyPwdView = null;
    delAccountView.setOnClickListener(null);
    delAccountView = null;
  }
}
