/*
 * Contract for creating, deleting and reading a Kq group. createKqGroup takes a whole KqGroupVo
 * while the others take string parameters, and only requestKqGroup delivers a KqGroupVo back.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IKqGroupMngModle {
    void createKqGroup(KqGroupVo kqGroupVo, IrqListener<String> rqListener);

    void deleteKqGroup(HashMap<String,String> map, IrqListener<String> rqListener);

    void requestKqGroup(HashMap<String,String> map, IrqListener<KqGroupVo> rqListener);

    void toCommitBefore(HashMap<String,String> map, IrqListener<String> rqListener);
}
