package com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.List;

/**
 * Both calls report asynchronously. queryKqMode looks up by a single id string, not a parameter
 * map.
 */
public interface IKqModeModle {
    /**
     * 添加考勤模式
     * @param kqModeVo
     * @param rqListener
     */
    void addKqMode(KqModeVo kqModeVo, IrqListener<String> rqListener);

    /**
     * 查看考勤模式
     * @param id
     * @param rqListener
     */
    void queryKqMode(String id, IrqListener<List<KqModeVo>> rqListener);
}
