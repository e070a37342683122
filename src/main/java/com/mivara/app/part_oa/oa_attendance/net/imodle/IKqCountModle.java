/*
 * Declares three list loaders. The department and KqGroupVo loaders take only a listener, while
 * the KqCountVo loader also takes a caller-supplied string map of request fields. All results come
 * back through IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.KqCountVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.HashMap;
import java.util.List;

public interface IKqCountModle {
    void requestDeptList(IrqListener<List<MinDepartment>> listener);

    void requestKqGroupList(IrqListener<List<KqGroupVo>> listener);

    void requestKqCountList(HashMap<String, String> map, IrqListener<List<KqCountVo>> listener);
}
