/*
 * Receives the member list, two permission texts, and the success messages of the two add-member
 * requests, plus errors and result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;

import java.util.ArrayList;

public interface IGroupMemberView {
    //成员列表
    void getNetInfo(ArrayList<GroupMemberBean> beanList);
    //是否有新增分组权限
    void getCheckPowerInfo(String info);
    //=========================获取创建分组权限=============================
    void getCreatePowerInfo(String info);
    //==================== 计日志添加分组成成员成功 ==========================
    void getAddLogGroupMember(String msg);
    //======================矛盾联络添加分组成员成功=============================
    void  getAddMsGroupMemberSuccess(String msg);

    /**
     * Shared by every request on this screen, so the message alone does not say which request
     * failed.
     */
    void getNetError(String error);
    void getNetResultCode(int resultCode, String msg);
}
