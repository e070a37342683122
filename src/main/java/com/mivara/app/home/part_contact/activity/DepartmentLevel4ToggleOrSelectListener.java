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
    public final ChoseDepartmentActivity activity;
    public final State state;
    public final ImageView arrow;
    public final ViewGroup child;
    public final ImageView check;
    public final String departmentid;
    public final String departmentname;
    public final String dutiesno;
    public final String dutiesname;
    public final String roleId;
    public final String roleName;

    public DepartmentLevel4ToggleOrSelectListener(ChoseDepartmentActivity activity, State state, ImageView view, ViewGroup group, ImageView view1, String s, String s1, String s2, String s3, String s4, String s5) {
        this.activity = activity;
        this.state = state;
        this.arrow = view;
        this.child = group;
        this.check = view1;
        this.departmentid = s;
        this.departmentname = s1;
        this.dutiesno = s2;
        this.dutiesname = s3;
        this.roleId = s4;
        this.roleName = s5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes the fields in the order they were given to the constructor, with the clicked view
        // appended, so the two orders must agree.
        this.activity.toggleOrSelectLevel4Row(this.state, this.arrow, this.child, this.check, this.departmentid, this.departmentname, this.dutiesno, this.dutiesname, this.roleId, this.roleName, view);
    }
}
