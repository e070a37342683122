/*
 * Single-call contract that takes no parameters and delivers a KqGroupHomeVo to the listener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

public interface IKqPlanGroupModle {
    void queryKqPlanGroup(IrqListener<KqGroupHomeVo> rqListener);

}
