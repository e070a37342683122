/*
 * Binds six views of HelpOaFragment from a given root and routes clicks on rl_shake to
 * onViewClicked. unbind nulls the same fields and removes that listener. rl_shake is the only view
 * given a listener here, and it is kept in viewrl_shake so unbind can detach it.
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
 * View binding for HelpOaFragment (ButterKnife 10 form): looks up the annotated views and wires the clicks.
 */
public class HelpOaFragment_ViewBinding implements Unbinder {
  private HelpOaFragment target;

  private View viewrl_shake;

  /**
   * source must be the fragment's root view. Each required lookup fails at once on a missing id or
   * a view of the wrong type, and the error names the field.
   */
  public HelpOaFragment_ViewBinding(final HelpOaFragment target, View source) {
    this.target = target;

    View view;
    target.helpcenterGrid = Utils.findRequiredViewAsType(source, R.id.helpcenterGrid, "field 'helpcenterGrid'", GridView.class);
    // Fetched as a plain View so the same reference serves as rlShake and as the handle unbind
    // needs.
    view = Utils.findRequiredView(source, R.id.rl_shake, "field 'rlShake' and method 'onViewClicked'");
    target.rlShake = Utils.castView(view, R.id.rl_shake, "field 'rlShake'", RelativeLayout.class);
    viewrl_shake = view;
    // The debouncing listener collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // hintView comes from the btn_cancel id, so the field and the id do not share a name.
    target.hintView = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'hintView'", View.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNoData'", View.class);
    target.lvHelp = Utils.findRequiredViewAsType(source, R.id.lv_help, "field 'lvHelp'", ListView.class);
  }

  @Override
  public void unbind() {
    HelpOaFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpcenterGrid = null;
    target.rlShake = null;
    target.hintView = null;
    target.imgClose = null;
    target.rlNoData = null;
    target.lvHelp = null;
    // The listener is detached before the view reference is dropped, so the view no longer calls
    // into the fragment.
    viewrl_shake.setOnClickListener(null);
    viewrl_shake = null;
  }
}
