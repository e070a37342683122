/*
 * Receives the full member list and the outcome message of each of four separate member-removal
 * requests, plus errors and result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;

import java.util.ArrayList;

public interface IGroupAlMemberView {

    /**
     * Each removal has its own callback, so the screen can tell which removal a message belongs
     * to.
     */
    void getAllMember(ArrayList<GroupMemberBean> beanList);

    //======================删除成员分组=============================
    void getDleMsGroupMember(String msg);

    //======================删除成员考勤=============================
    void getDleKqMemberInfo(String msg);

    //======================删除成员工资表=============================
    void getDleWagesMemberInfo(String msg);

    //=================== 删除成员日志分组 ===============================
    void getDleLogGroupMember(String msg);

    void getNetError(String error);

    void getNetResultCode(int resultCode, String msg);
}
