/*
 * Declares eight group-member requests, and every one takes a string parameter map. Four are
 * listing calls whose listeners receive an ArrayList of GroupMemberBean, and four are delete calls
 * whose listeners receive a String. By name, each listing variant (mix score, log, kq, plain)
 * pairs with one delete call.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IGroupAlMemberModle {

    void requestMixScoreGroupMember(HashMap<String,String> hashMap, IrqListener<ArrayList<GroupMemberBean>> listener);

    void requestLogGroupMember(HashMap<String,String> hashMap,IrqListener<ArrayList<GroupMemberBean>> listener);

    void requestKqGroupMember(HashMap<String,String> hashMap,IrqListener<ArrayList<GroupMemberBean>> listener);

    void requestGroupMember(HashMap<String,String> hashMap,IrqListener<ArrayList<GroupMemberBean>> listener);

    /**
     * The delete methods are spelled requesDelete..., so implementations and callers must use
     * exactly these names.
     */
    void requesDelete(HashMap<String,String> hashMap,IrqListener<String> listener);

    void requesDeleteMsGroupMember(HashMap<String,String> hashMap,IrqListener<String> listener);

    void requesDeleteLogGroupMember(HashMap<String,String> hashMap,IrqListener<String> listener);

    void requesDeleteKq(HashMap<String,String> hashMap,IrqListener<String> listener);
}
