package com.mivara.app.part_score.score_audit.net.iview;

import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.NextGrantId;

/**
 * Callbacks the detail presenter delivers to the screen. getNetError and getNetResultCode carry
 * the two failure forms the model's listener reports. The remaining methods carry successful
 * payloads.
 */
public interface IJkAduitDetailView {
    /**
     * 获取加分详情
     * @param jkEvent
     */
    void getEventArea(JkEvent jkEvent);

    /**
     * 返回网络错误
     */
    void getNetError(String error);

    /**
     * 返回网络错误代码
     */
    void getNetResultCode(int code, String error);

    /**
     * 添加事件结果
     * @param result
     */
    void addEventResult(String result);

    /**
     * 获取图片的网络地址
     * @param path
     */
    void getUploadPic(String path);


    /**
     * 删除事件的结果
     * @param result
     */
    void getDeleteResult(String result);

    /**
     * 获取快速审核结果
     * @param result
     */
    void getQuickResult(NextGrantId result);

    /**
     * 获取审核结果
     * @param result
     */
    void getCheckResult(NextGrantId result);

    /**
     * 退回上级请求结果
     * @param result
     */
    void getResetResult(NextGrantId result);

    /**
     * 获得修改结果
     * @param result
     */
    void getEditResult(String result);

    /**
     * 获取请求了加扣分事件
     */
    void getGrantResult(JkGrantNewRoot jkGrantNewRoot);
}
