/*
 * Connects the eight annotated TextView fields of CompanyResInfoActivity to the views with
 * matching ids, and releases them again. The constructor looks each one up under a root view,
 * which is the activity's decor view by default. It fails with the quoted field description if a
 * view is missing or has the wrong type. unbind sets the same fields back to null.
 */
package com.mivara.app.yiqi.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class CompanyResInfoActivity_ViewBinding implements Unbinder {
    private CompanyResInfoActivity target;

    public CompanyResInfoActivity_ViewBinding(CompanyResInfoActivity target) {
        // Searching from the decor view covers the whole window of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyResInfoActivity_ViewBinding(CompanyResInfoActivity target, View source) {
        this.target = target;

        target.firm_name_tv = Utils.findRequiredViewAsType(source, R.id.firm_name_tv, "field 'firm_name_tv'", TextView.class);
        target.firm_principal = Utils.findRequiredViewAsType(source, R.id.firm_principal, "field 'firm_principal'", TextView.class);
        target.firm_phone = Utils.findRequiredViewAsType(source, R.id.firm_phone, "field 'firm_phone'", TextView.class);
        target.res_time = Utils.findRequiredViewAsType(source, R.id.res_time, "field 'res_time'", TextView.class);
        target.issign = Utils.findRequiredViewAsType(source, R.id.issign, "field 'issign'", TextView.class);
        target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
        target.stay_time = Utils.findRequiredViewAsType(source, R.id.stay_time, "field 'stay_time'", TextView.class);
        target.look_time = Utils.findRequiredViewAsType(source, R.id.look_time, "field 'look_time'", TextView.class);

    }

    @Override
    public void unbind() {
        CompanyResInfoActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firm_name_tv = null;
        target.firm_principal = null;
        target.firm_phone = null;
        target.res_time = null;
        target.issign = null;
        target.source = null;
        target.stay_time = null;
        target.look_time = null;

    }
}
