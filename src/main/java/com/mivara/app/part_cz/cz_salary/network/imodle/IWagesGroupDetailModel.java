/*
 * Declares group detail, delete and update requests. The detail request takes two string ids
 * directly instead of a parameter map.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IWagesGroupDetailModel {

    void requestGroupDetail(String createUserId, String groupId, IrqListener<OaSalaryGroup> listener);

    /**
     * Delete and update use a raw IrqListener, so the type of their result is unchecked.
     */
    void requestDeleteGroup(HashMap<String,String> hashMap,IrqListener listener);

    void requestUpdateGroup(OaSalaryGroup wagesGroupDetail, IrqListener listener);
}
