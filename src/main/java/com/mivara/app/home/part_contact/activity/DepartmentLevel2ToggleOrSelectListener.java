/*
 * Forwards a click on a level-2 department row to ChoseDepartmentActivity.toggleOrSelectLevel2Row.
 * It passes the row's State, arrow icon, child container, check icon and department, duty and role
 * values, then the clicked view. All values are captured once in the constructor, and this class
 * adds no logic of its own: whatever happens to them happens inside the activity method.
 */
package com.mivara.app.home.part_contact.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.app.home.part_contact.entity.State;

public final class DepartmentLevel2ToggleOrSelectListener implements View.OnClickListener {
    public final ChoseDepartmentActivity activity;
    /**
     * The same State instance goes to the activity on every click of this row, so any change the
     * activity makes to it is seen on the next click.
     */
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

    public DepartmentLevel2ToggleOrSelectListener(ChoseDepartmentActivity activity, State state, ImageView arrow, ViewGroup child, ImageView check, String departmentid, String departmentname, String dutiesno, String dutiesname, String roleId, String roleName) {
        this.activity = activity;
        this.state = state;
        this.arrow = arrow;
        this.child = child;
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
        this.activity.toggleOrSelectLevel2Row(this.state, this.arrow, this.child, this.check, this.departmentid, this.departmentname, this.dutiesno, this.dutiesname, this.roleId, this.roleName, view);
    }
}
