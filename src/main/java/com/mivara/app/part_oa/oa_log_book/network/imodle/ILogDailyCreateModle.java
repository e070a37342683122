/*
 * Gathers the model calls for writing, editing, reviewing and deleting daily logs, uploading image
 * and audio files, loading templates, and setting default check and share members. Inputs come in
 * three shapes. String maps carry plain parameters, Object-valued maps carry payloads with
 * non-string values, and a whole value object or File is sent as is. Every result arrives through
 * an IrqListener whose type argument gives its type.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogAddNeedVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogAddVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogDetailVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.LogRemakVo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * requestWrite and checkAddLogState have the same signatures as in IGrowthLogModle, so one class
 * can implement both interfaces without conflict.
 */
public interface ILogDailyCreateModle {
    //请求写给我的列表
    void requestWrite(HashMap<String, String> params, IrqListener<Object> irqListener);

    //获取日志模板
    void queryLogRemark(IrqListener<List<LogRemakVo>> irqListener);

    //设置默认的检查、分享人员
    void setLogDefaultCheckMember(HashMap<String, String> params, IrqListener<String> irqListener);

    /**
     * Counterpart of the check-member call above, with the same parameter and String result shape.
     */
    void setLogDefaultShareMember(HashMap<String, String> params, IrqListener<String> irqListener);

    //获取日志详情
    void requestLogDetail(HashMap<String, String> params, IrqListener<LogDetailVo> irqListener);

    //获取日志成长信息
    void getLogRemarkVo(HashMap<String, String> params, IrqListener<LogDetailVo> irqListener);

    /**
     * Sends a whole LogRemakVo, the same type queryLogRemark lists, and reports a String.
     */
    void updateLogRemark(LogRemakVo logRemakVo, IrqListener<String> irqListener);



    //上传图片
    void uploadImage(File file, IrqListener<ImagePath> irqListener);

    //上传语音
    void uplodAideoFile(File file, IrqListener<String> irqListener);

    //编辑日志成长点
    void updateLogDetail(LogAddVo logAddVo, IrqListener<String> irqListener);
    //新增日志成长点
    void addLogRemarkVo(HashMap<String,Object> params, IrqListener<Object> irqListener);
    //删除日志成长点
    void deleteLogRemarkVo(HashMap<String,String> params, IrqListener<Object> irqListener);

    //写日志
    void addDailyLog(LogAddVo logAddVo, IrqListener<String> irqListener);

    //删除日志
    void deleteLog(HashMap<String,String> params,IrqListener<String> irqListener);

    //批阅日志
    void requestLogCheckResult(HashMap<String, Object> params, IrqListener<String> irqListener);


    void updateReadAllAnnotateState(HashMap<String,String> params, IrqListener<String> irqListener);


    //检查日志状态
    void checkAddLogState(HashMap<String,String> params, IrqListener<HashMap<String,String>> irqListener);

    //获取编辑日志默认数据
    void requestAddLogNeedVo(HashMap<String,String> params,IrqListener<LogAddNeedVo> irqListener);

}
