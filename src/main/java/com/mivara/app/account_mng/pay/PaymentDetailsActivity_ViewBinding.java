/*
 * Binds the nine view fields of PaymentDetailsActivity to views in its layout and releases them on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * activity's content view must already be set. The two-argument form accepts any root view.
 */
package com.mivara.app.account_mng.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
    private PaymentDetailsActivity target;

    public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails immediately when an id is missing or its view has another
        // class, and it names the quoted field in the error. A layout change is therefore caught
        // at bind time instead of on first use.
        target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'",
                Button.class);
        target.signup_title = Utils.findRequiredViewAsType(source, R.id.signup_title,
                "field 'signup_title'", TextView.class);
        target.signup_order = Utils.findRequiredViewAsType(source, R.id.signup_order,
                "field 'signup_order'", TextView.class);
        target.signup_money = Utils.findRequiredViewAsType(source, R.id.signup_money,
                "field 'signup_money'", TextView.class);
        target.signup_time = Utils.findRequiredViewAsType(source, R.id.signup_time,
                "field 'signup_time'", TextView.class);
        target.signup_address = Utils.findRequiredViewAsType(source, R.id.signup_address,
                "field 'signup_address'", TextView.class);
        target.signup_pename = Utils.findRequiredViewAsType(source, R.id.signup_pename,
                "field 'signup_pename'", TextView.class);
        target.signup_company = Utils.findRequiredViewAsType(source, R.id.signup_company,
                "field 'signup_company'", TextView.class);
        target.signup_line = Utils.findRequiredViewAsType(source, R.id.signup_line,
                "field 'signup_line'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentDetailsActivity target = this.target;
        // Guards against a second unbind: the first call nulls target, so any repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops this binder's view references, so the activity no longer holds
        // them after unbind.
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
