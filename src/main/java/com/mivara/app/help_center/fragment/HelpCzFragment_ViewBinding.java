/*
 * Binds six views of HelpCzFragment from a given root and routes clicks on img_close to
 * onViewClicked. unbind nulls the same fields and removes that one listener. The clicked view is
 * kept in viewimg_close so that unbind can detach it.
 */
package com.mivara.app.help_center.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * View binding for HelpCzFragment (ButterKnife 10 form): looks up the annotated views and wires the clicks.
 */
public class HelpCzFragment_ViewBinding implements Unbinder {
  private HelpCzFragment target;

  private View viewimg_close;

  /**
   * The caller passes the fragment's root view as source. Every lookup is required and fails if
   * its id is missing or the view has the wrong type.
   */
  public HelpCzFragment_ViewBinding(final HelpCzFragment target, View source) {
    this.target = target;

    View view;
    target.lvHelp = Utils.findRequiredViewAsType(source, R.id.lv_help, "field 'lvHelp'", ListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNoData'", View.class);
    // Looked up as a plain View first, so one reference can both be cast into imgClose and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewimg_close = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so rapid taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.helpcenterGrid = Utils.findRequiredViewAsType(source, R.id.helpcenterGrid, "field 'helpcenterGrid'", GridView.class);
    target.rlShake = Utils.findRequiredViewAsType(source, R.id.rl_shake, "field 'rlShake'", RelativeLayout.class);
    // hintView is bound from the btn_cancel id, so the field name and the id differ; renaming
    // either means checking the other.
    target.hintView = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'hintView'", View.class);
  }

  @Override
  public void unbind() {
    HelpCzFragment target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHelp = null;
    target.rlNoData = null;
    target.imgClose = null;
    target.helpcenterGrid = null;
    target.rlShake = null;
    target.hintView = null;
    // Removing the listener drops the view's link back to the fragment before the stored reference
    // is cleared.
    viewimg_close.setOnClickListener(null);
    viewimg_close = null;
  }
}
