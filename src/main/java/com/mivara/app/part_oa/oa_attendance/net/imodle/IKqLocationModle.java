/*
 * Declares three calls: a KqCheckVo request from a field map, an upload of a local File that
 * yields an ImagePath, and a query for ApplyTypeVo entries. Every result goes to an IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface IKqLocationModle {
    void requestKqCheck(HashMap<String, String> map, IrqListener<KqCheckVo> listener);

    void uploadImage(File file, IrqListener<ImagePath> listener);

    void queryApplyType(HashMap<String, String> map, IrqListener<List<ApplyTypeVo>> listener);
}
