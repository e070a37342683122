/*
 * Declares eight member requests, and every one takes a string parameter map. Four hand an
 * ArrayList of GroupMemberBean to the listener. The other four are the two add calls and the two
 * power calls, and each of them hands back a String.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IGroupMemberModle {

    void requestKqMember(HashMap<String,String> hashMap, IrqListener<ArrayList<GroupMemberBean>> listener);

    void requestLogGroupMember(HashMap<String,String> hashMap, IrqListener<ArrayList<GroupMemberBean>> listener);

    void queryMixScoreUnSetMember(HashMap<String,String> hashMap,IrqListener<ArrayList<GroupMemberBean>> listener);

    void addMsGroupMember(HashMap<String,String> hashMap,IrqListener<String> listener);

    void addLogGroupMember(HashMap<String,String> hashMap,IrqListener<String> listener);

    void requestGroupMember(HashMap<String,String> hashMap,IrqListener<ArrayList<GroupMemberBean>> listener);

    /**
     * The requesCheckPower spelling must be matched exactly by implementations and callers.
     */
    void requesCheckPower(HashMap<String,String> hashMap,IrqListener<String> listener);

    void requestCreatePower(HashMap<String,String> hashMap,IrqListener<String> listener);

}
