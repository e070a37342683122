/*
 * Declares model calls that all take string-keyed parameter maps and report through an
 * IrqListener. The listener's type argument fixes each result's shape: a string map, a Boolean
 * map, a LogModleVo list or an untyped Object.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IGrowthLogModle {

    //检查日志状态
    void checkAddLogState(HashMap<String,String> params, IrqListener<HashMap<String,String>> irqListener);


    void queryPersonalLogModle(HashMap<String, String> params, IrqListener<List<LogModleVo>> irqListener);

    //批阅权限
    void requestLogPower(HashMap<String, String> params, IrqListener<HashMap<String, Boolean>> irqListener);
    void requestWrite(HashMap<String,String> params, IrqListener<Object> irqListener);
}
