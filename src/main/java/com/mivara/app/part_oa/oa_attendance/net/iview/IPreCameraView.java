package com.mivara.app.part_oa.oa_attendance.net.iview;

/**
 * 描述：人脸识别相关请求 <br>
 */
public interface IPreCameraView {
    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    /** 获取网络返回信息 */
    void getNetInfo(String info);

    /** 返回照片path */
    void getFacePic(String str);
}
