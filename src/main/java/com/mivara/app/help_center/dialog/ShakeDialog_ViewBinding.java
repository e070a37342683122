/*
 * Connects a ShakeDialog to its layout: finds each required view, stores it in the matching dialog
 * field and gives it a click handler that forwards to onViewClicked. The views are also kept here
 * so that unbind can later clear both the dialog's fields and the click listeners. A binding can
 * be cleared only once.
 */
package com.mivara.app.help_center.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ShakeDialog_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared, which unbind checks.
   */
  private ShakeDialog target;

  /**
   * The views are kept separately from the dialog's fields, so unbind can still remove their
   * listeners after the fields are nulled.
   */
  private View thisPartView;
  private View helpCenterView;
  private View feedbackView;
  private View stopShakeView;
  private View imgCloseView;

  public ShakeDialog_ViewBinding(ShakeDialog target) {
    // The decor view is used as the search root, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShakeDialog_ViewBinding(final ShakeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it, which makes a missing layout id show up at bind time.
    view = Utils.findRequiredView(source, R.id.this_part, "field 'thisPart' and method 'onViewClicked'");
    target.thisPart = Utils.castView(view, R.id.this_part, "field 'thisPart'", TextView.class);
    thisPartView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before its posted
    // reset runs, so one rapid double tap cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center, "field 'helpCenter' and method 'onViewClicked'");
    target.helpCenter = Utils.castView(view, R.id.help_center, "field 'helpCenter'", TextView.class);
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_shake, "field 'stopShake' and method 'onViewClicked'");
    target.stopShake = Utils.castView(view, R.id.stop_shake, "field 'stopShake'", TextView.class);
    stopShakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShakeDialog target = this.target;
    // A second call to unbind fails here instead of running into the already nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thisPart = null;
    target.helpCenter = null;
    target.feedback = null;
    target.stopShake = null;
    target.imgClose = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    thisPartView.setOnClickListener(null);
    thisPartView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    stopShakeView.setOnClickListener(null);
    stopShakeView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
