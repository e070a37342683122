package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;

import java.util.List;

/**
 * 描述：考勤地址出差请假 <br>
 */
public interface IKqLocationView {
    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    /** 返回照片url */
    void getUploadPic(String url);

    /** 返回考勤结果 */
    void getKqCheckResult(KqCheckVo vo);

    /** 获取申请的类型 */
    void getTypeList(List<ApplyTypeVo> vo);

}
