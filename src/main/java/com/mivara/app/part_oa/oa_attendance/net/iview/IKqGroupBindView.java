package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;

/**
 * 描述：考勤组 - 绑定考勤机 <br>
 */
public interface IKqGroupBindView {
    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    /** 获取考勤组信息 */
    void getGroupList(KqGroupHomeVo groupVos);

    /** 获取登记设备结果反馈 */
    void getRegistDeviceResult(String info);
}
