/*
 * Fills the three @BindView fields of UserRegisterActivity from a root view and clears them again
 * on unbind. By default the root is the window's decor view. Each lookup uses ButterKnife's
 * required-view helper, which fails when the id is absent or the view has another type.
 */
package com.mivara.app.part_login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
    private UserRegisterActivity target;

    public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserRegisterActivity_ViewBinding(UserRegisterActivity target, View source) {
        this.target = target;

        target.etImageCode = Utils.findRequiredViewAsType(source, R.id.etImageCode, "field 'etImageCode'", EditText.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
        target.tvCompanyHint = Utils.findRequiredViewAsType(source, R.id.tv_company_hint, "field 'tvCompanyHint'", TextView.class);
    }

    @Override
    public void unbind() {
        UserRegisterActivity target = this.target;
        // Unbinding works once: target is set to null here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etImageCode = null;
        target.imgCode = null;
        target.tvCompanyHint = null;
    }
}
