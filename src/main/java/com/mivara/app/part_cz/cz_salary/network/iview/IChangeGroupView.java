/*
 * Receives the member list, the group-creation permission text, and network error or result-code
 * outcomes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;

import java.util.ArrayList;

public interface IChangeGroupView {

    void getNetInfo(ArrayList<GroupMemberBean> beanList);
    //获取创建分组权限
    void getCheckPowerInfo(String info);
    void getNetError(String error);
    void getNetResultCode(int resultCode, String msg);
}
