/*
 * Contract for loading Kq group data as one KqGroupHomeVo and a list of EmploeeyVo members;
 * KqGroupHomeImpl makes one server request per method and answers through the IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IKqGroupHomeModle {
    void queryKqGroupModle(HashMap<String, String> map, IrqListener<KqGroupHomeVo> rqListener);

    void queryUnSetKqMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeyVo>> rqListener);
}
