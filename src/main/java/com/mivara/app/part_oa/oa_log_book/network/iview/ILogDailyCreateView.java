/*
 * Callbacks for creating, viewing, updating and deleting a daily log and its remarks. Most success
 * results arrive as plain strings, while detail and remark data come as value objects.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

import com.mivara.app.part_oa.oa_log_book.entity.LogAddNeedVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogDetailVo;
import com.mivara.app.yiqi.entity.LogRemakVo;

import java.util.HashMap;
import java.util.List;

public interface ILogDailyCreateView {

    // 自己需要返回的参数进行处理

    void getAddLogNeedVo(LogAddNeedVo returnVo);

    void getLogDetailVo(LogDetailVo returnVo);

    void getLogRemarkList(List<LogRemakVo> returnVo);

    void getLogCheckResult(String returnVo);

    /**
     * The result type is Object, so the receiver must check or cast it.
     */
    void getWriteVo(Object returnVo);

    void addLogSuccess(String returnVo);

    void getLogRemarkSuccess(boolean isHint);

    void getLogRemarkVo(LogDetailVo returnVo, boolean isHint);

    void deleteLogSuccess(String returnVo);

    /**
     * Takes no argument, so only the fact of success is reported.
     */
    void updateLogRemarkSuccess();

    void getUploadPic(String returnVo);

    void getCheckAddLogState(HashMap<String, String> returnVo);

    void updateLogSuccess(String returnVo);

    void updateLoadVoiceResult(String returnVo);

    void getDefaultCheckSuccess(String returnVo);

    void getDefaultShareSuccess(String returnVo);

    void getReadAllAnnotateResult(String returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
