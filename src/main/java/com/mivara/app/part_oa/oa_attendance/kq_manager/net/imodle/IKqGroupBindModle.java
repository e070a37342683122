/*
 * Contract for loading a KqGroupHomeVo and for the device registration call; KqGroupBindImpl
 * implements both and reports each outcome through the passed IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IKqGroupBindModle {
    void queryKqGroupList(HashMap<String,String> map, IrqListener<KqGroupHomeVo> networkListener);

    void requestRegistDevice(HashMap<String,String> map, IrqListener<String> rqListener);
}
