/*
 * Forwards a click on a level-1 department row to ChoseDepartmentActivity.selectLevel1Row. It
 * passes the row's check icon and its department, duty and role values, captured at construction,
 * followed by the clicked view. Every field is final and set once, so each row needs its own
 * instance, and an existing listener keeps the values it was given.
 */
package com.mivara.app.home.part_contact.activity;

import android.view.View;
import android.widget.ImageView;

public final class DepartmentLevel1SelectListener implements View.OnClickListener {
    public final ChoseDepartmentActivity activity;
    public final ImageView check;
    public final String departmentid;
    public final String departmentname;
    public final String dutiesno;
    public final String dutiesname;
    public final String roleId;
    public final String roleName;

    public DepartmentLevel1SelectListener(ChoseDepartmentActivity activity, ImageView check, String departmentid, String departmentname, String dutiesno, String dutiesname, String roleId, String roleName) {
        this.activity = activity;
        this.check = check;
        this.departmentid = departmentid;
        this.departmentname = departmentname;
        this.dutiesno = dutiesno;
        this.dutiesname = dutiesname;
        this.roleId = roleId;
        this.roleName = roleName;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectLevel1Row(this.check, this.departmentid, this.departmentname, this.dutiesno, this.dutiesname, this.roleId, this.roleName, view);
    }
}
