package com.mivara.app.home.part_contact.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * Click listener that keeps the activity, one image view and six strings and forwards them when
 * clicked.
 */
public final class DepartmentLevel2SelectListener implements View.OnClickListener {
    public final ChoseDepartmentActivity f$0;
    public final ImageView f$1;
    public final String f$2;
    public final String f$3;
    public final String f$4;
    public final String f$5;
    public final String f$6;
    public final String f$7;

    public DepartmentLevel2SelectListener(ChoseDepartmentActivity activity, ImageView view, String s, String s1, String s2, String s3, String s4, String s5) {
        this.f$0 = activity;
        this.f$1 = view;
        this.f$2 = s;
        this.f$3 = s1;
        this.f$4 = s2;
        this.f$5 = s3;
        this.f$6 = s4;
        this.f$7 = s5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fields are passed in declaration order, followed by the view, so the constructor's order
        // decides each parameter.
        this.f$0.selectLevel2Row(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, view);
    }
}
