/*
 * Connects the nine views of the order detail screen to the activity's fields, and clears them
 * again. bind finds each id in the source and casts it to the field's type. Because
 * findRequiredView fails at once on a missing id, the layout must hold all nine ids. unbind nulls
 * the same nine fields so the activity no longer refers to the views.
 */
package com.mivara.app.a.lrf.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class PaymentDetailsActivity$$ViewBinder<T extends com.mivara.app.a.lrf.pay.PaymentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Same find-then-cast pair for every field. The quoted text names the field in any lookup or
   * cast error, so a mismatch between the layout's view type and the field type shows up here at
   * bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payBtn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.payBtn, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.signup_title, "field 'signup_title'");
    target.signup_title = finder.castView(view, R.id.signup_title, "field 'signup_title'");
    view = finder.findRequiredView(source, R.id.signup_order, "field 'signup_order'");
    target.signup_order = finder.castView(view, R.id.signup_order, "field 'signup_order'");
    view = finder.findRequiredView(source, R.id.signup_money, "field 'signup_money'");
    target.signup_money = finder.castView(view, R.id.signup_money, "field 'signup_money'");
    view = finder.findRequiredView(source, R.id.signup_time, "field 'signup_time'");
    target.signup_time = finder.castView(view, R.id.signup_time, "field 'signup_time'");
    view = finder.findRequiredView(source, R.id.signup_address, "field 'signup_address'");
    target.signup_address = finder.castView(view, R.id.signup_address, "field 'signup_address'");
    view = finder.findRequiredView(source, R.id.signup_pename, "field 'signup_pename'");
    target.signup_pename = finder.castView(view, R.id.signup_pename, "field 'signup_pename'");
    view = finder.findRequiredView(source, R.id.signup_company, "field 'signup_company'");
    target.signup_company = finder.castView(view, R.id.signup_company, "field 'signup_company'");
    view = finder.findRequiredView(source, R.id.signup_line, "field 'signup_line'");
    target.signup_line = finder.castView(view, R.id.signup_line, "field 'signup_line'");
  }

  /**
   * Nulls exactly the nine fields set in bind. After this, touching any of them yields null.
   */
  @Override public void unbind(T target) {
    target.payBtn = null;
    target.signup_title = null;
    target.signup_order = null;
    target.signup_money = null;
    target.signup_time = null;
    target.signup_address = null;
    target.signup_pename = null;
    target.signup_company = null;
    target.signup_line = null;
  }
}
