package com.mivara.app.home.part_contact.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.app.home.part_contact.entity.State;

/**
 * Click listener that captures the activity, the State, two image views, the container and six
 * strings for one click target.
 */
public final class DepartmentLevel4ToggleOrSelectListener implements View.OnClickListener {
    public final ChoseDepartmentActivity f$0;
    public final State f$1;
    public final ImageView f$2;
    public final ViewGroup f$3;
    public final ImageView f$4;
    public final String f$5;
    public final String f$6;
    public final String f$7;
    public final String f$8;
    public final String f$9;
    public final String f$10;

    public DepartmentLevel4ToggleOrSelectListener(ChoseDepartmentActivity activity, State state, ImageView view, ViewGroup group, ImageView view1, String s, String s1, String s2, String s3, String s4, String s5) {
        this.f$0 = activity;
        this.f$1 = state;
        this.f$2 = view;
        this.f$3 = group;
        this.f$4 = view1;
        this.f$5 = s;
        this.f$6 = s1;
        this.f$7 = s2;
        this.f$8 = s3;
        this.f$9 = s4;
        this.f$10 = s5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes the fields in the order they were given to the constructor, with the clicked view
        // appended, so the two orders must agree.
        this.f$0.toggleOrSelectLevel4Row(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, view);
    }
}
