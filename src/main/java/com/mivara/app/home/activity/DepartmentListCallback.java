/*
 * Handles the reply to a department and employee list request for RewardTargetChooseActivity2, the
 * calling activity (outer). Each DepartmentEmployee becomes a GroupItem and each of its
 * EmployeeInfo entries becomes a ChildItem. The result then replaces the activity's listItems, and
 * the activity's adapter is refreshed. The callback writes straight into the activity's
 * package-visible fields (orgList, listItems, adapter, dialog) and builds the activity's inner
 * item classes with outer.new. Every path except status 999 dismisses the activity's progress
 * dialog.
 */
package com.mivara.app.home.activity;

import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DepartmentListCallback implements Callback<ReturnVo<List<DepartmentEmployee>>> {
    final RewardTargetChooseActivity2 outer;

    DepartmentListCallback(final RewardTargetChooseActivity2 outer) {
        this.outer = outer;
    }

    @Override
    public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
        // Status codes are tested in this order. 999 opens the login-again dialog and leaves the
        // progress dialog showing. 1999 clears the stored token, installs an empty SysToken and
        // reports through setNotWork. Any other non-zero code, or a null data list, shows the
        // generic connection error toast.
        if (returnVo.getStatusCode() == 999) {
            YqBizHelper.loginAgainDialog(outer, returnVo.getMessage());
            return;
        } else if (returnVo.getStatusCode() == 1999) {
            outer.clearTokenDb();//清空token
            YqApplication.setToken(new SysToken());
            outer.setNotWork(returnVo.getMessage(), outer);
            outer.dialog.dismiss();
            return;
        } else if (returnVo.getData() == null || returnVo.getStatusCode() != 0) {
            outer.dialog.dismiss();
            Toast.makeText(outer, outer.getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
            return;
        } else {
            // A non-null but empty list stops here, so listItems keeps whatever it held before
            // this response.
            if (returnVo.getData().isEmpty()) {
                outer.dialog.dismiss();
                Toast.makeText(outer, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                return;
            }
            outer.dialog.dismiss();
            outer.orgList = returnVo.getData();
            outer.listItems.clear();
            List<RewardTargetChooseActivity2.GroupItem> tempList = new ArrayList<>();


            // The first pass makes one group per department, in response order, and shows a null
            // department name as an empty title. The second pass fills in each group's children.
            for (DepartmentEmployee lst : outer.orgList) {
                RewardTargetChooseActivity2.GroupItem groupItems = outer.new GroupItem();
                groupItems.type = 0;
                groupItems.organ = lst;
                groupItems.title = lst.getDepartmentname() == null ? "" : lst.getDepartmentname();
                tempList.add(groupItems);
            }
            for (int j = 0; j < tempList.size(); j++) {
                List<RewardTargetChooseActivity2.ChildItem> childItems = new ArrayList<RewardTargetChooseActivity2.ChildItem>();
                // A department with a null or empty employee list still gets an empty, non-null
                // childList. The adapter's getChildrenCount and the submit loop call size on it
                // and iterate over it.
                if (tempList.get(j).organ.getList() == null || tempList.get(j).organ.getList().isEmpty()) {
                    tempList.get(j).childList = childItems;
                    continue;
                }
                for (EmployeeInfo emp : tempList.get(j).organ.getList()) {
                    RewardTargetChooseActivity2.ChildItem item = outer.new ChildItem();
                    item.type = 0;
                    item.title = emp.getEmployeename() != null ? emp.getEmployeename() : "";
                    item.emp = emp;
                    item.sex = emp.getSex();
                    item.imagepath = emp.getImagepath();
                    // Preselection here comes only from targetId, through renderCheckState.
                    // templateUse is not copied, so it stays 0 and unchecked names render black.
                    outer.renderCheckState(item);
                    childItems.add(item);
                }
                tempList.get(j).childList = childItems;
            }
            // Groups are gathered in tempList and added in one step, so the adapter sees the whole
            // new list when notifyDataSetChanged runs.
            outer.listItems.addAll(tempList);
            outer.adapter.notifyDataSetChanged();
            outer.dialog.dismiss();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Dismisses the progress dialog, then passes the error text to the activity's getNetError.
        outer.dialog.dismiss();
        outer.getNetError(error.toString());
    }
}
