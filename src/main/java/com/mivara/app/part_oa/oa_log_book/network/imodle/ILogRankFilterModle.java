/*
 * Two parameterless lookups that both yield MinDepartment lists; queryLogGroupList has the same
 * signature as in ILogHomeModle.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.List;

public interface ILogRankFilterModle {
    public void requestDeptList(IrqListener<List<MinDepartment>> irqListener);
    void queryLogGroupList(IrqListener<List<MinDepartment>> irqListener);

}
