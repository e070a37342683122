/*
 * Binds the fourteen @Bind view fields of the order details activity to their views by resource id
 * in bind, and sets the same fourteen fields back to null in unbind.
 */
package com.mivara.app.a.lrf.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class PaymentOrderDetailsActivity$$ViewBinder<T extends PaymentOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object ButterKnife searches for the views, which is the activity itself for
   * ButterKnife.bind(this). Each id goes through findRequiredView, so a layout lacking any of
   * these ids makes bind throw, naming the field from the description string. castView then casts
   * the found view to the field's declared type, so a view of the wrong class also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payBtn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.payBtn, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.class_title, "field 'class_title'");
    target.class_title = finder.castView(view, R.id.class_title, "field 'class_title'");
    view = finder.findRequiredView(source, R.id.class_money, "field 'class_money'");
    target.class_money = finder.castView(view, R.id.class_money, "field 'class_money'");
    view = finder.findRequiredView(source, R.id.class_time, "field 'class_time'");
    target.class_time = finder.castView(view, R.id.class_time, "field 'class_time'");
    view = finder.findRequiredView(source, R.id.class_address, "field 'class_address'");
    target.class_address = finder.castView(view, R.id.class_address, "field 'class_address'");
    view = finder.findRequiredView(source, R.id.class_name, "field 'class_name'");
    target.class_name = finder.castView(view, R.id.class_name, "field 'class_name'");
    view = finder.findRequiredView(source, R.id.class_company, "field 'class_company'");
    target.class_company = finder.castView(view, R.id.class_company, "field 'class_company'");
    view = finder.findRequiredView(source, R.id.class_line, "field 'class_line'");
    target.class_line = finder.castView(view, R.id.class_line, "field 'class_line'");
    view = finder.findRequiredView(source, R.id.class_order, "field 'class_order'");
    target.class_order = finder.castView(view, R.id.class_order, "field 'class_order'");
    view = finder.findRequiredView(source, R.id.class_orders, "field 'class_orders'");
    target.class_orders = finder.castView(view, R.id.class_orders, "field 'class_orders'");
    view = finder.findRequiredView(source, R.id.class_createtime, "field 'class_createtime'");
    target.class_createtime = finder.castView(view, R.id.class_createtime, "field 'class_createtime'");
    view = finder.findRequiredView(source, R.id.class_paytime, "field 'class_paytime'");
    target.class_paytime = finder.castView(view, R.id.class_paytime, "field 'class_paytime'");
    view = finder.findRequiredView(source, R.id.tell_phone, "field 'tell_phone'");
    target.tell_phone = finder.castView(view, R.id.tell_phone, "field 'tell_phone'");
    view = finder.findRequiredView(source, R.id.class_hint, "field 'class_hint'");
    target.class_hint = finder.castView(view, R.id.class_hint, "field 'class_hint'");
  }

  /**
   * Run only once the views are no longer used: after this, any access through these fields throws
   * a NullPointerException. Clearing them drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.payBtn = null;
    target.class_title = null;
    target.class_money = null;
    target.class_time = null;
    target.class_address = null;
    target.class_name = null;
    target.class_company = null;
    target.class_line = null;
    target.class_order = null;
    target.class_orders = null;
    target.class_createtime = null;
    target.class_paytime = null;
    target.tell_phone = null;
    target.class_hint = null;
  }
}
