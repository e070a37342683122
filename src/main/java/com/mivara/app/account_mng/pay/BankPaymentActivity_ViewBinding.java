/*
 * Fills the six view fields of BankPaymentActivity from its layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so it works only
 * once the content view has been set.
 */
package com.mivara.app.account_mng.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class BankPaymentActivity_ViewBinding implements Unbinder {
    private BankPaymentActivity target;

    public BankPaymentActivity_ViewBinding(BankPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankPaymentActivity_ViewBinding(BankPaymentActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is not of the given class, and
        // the quoted field name is put into that error.
        target.personage_btn = Utils.findRequiredViewAsType(source, R.id.personage_btn,
                "field 'personage_btn'", Button.class);
        target.corporate_btn = Utils.findRequiredViewAsType(source, R.id.corporate_btn,
                "field 'corporate_btn'", Button.class);
        target.corporate_tv = Utils.findRequiredViewAsType(source, R.id.corporate_tv,
                "field 'corporate_tv'", TextView.class);
        target.personage_tv = Utils.findRequiredViewAsType(source, R.id.personage_tv,
                "field 'personage_tv'", TextView.class);
        target.tell_phone = Utils.findRequiredViewAsType(source, R.id.tell_phone,
                "field 'tell_phone'", TextView.class);
        target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'",
                TextView.class);
    }

    @Override
    public void unbind() {
        BankPaymentActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personage_btn = null;
        target.corporate_btn = null;
        target.corporate_tv = null;
        target.personage_tv = null;
        target.tell_phone = null;
        target.pay_money = null;
    }
}
