/*
 * Receives an ExamTopic, an answer result message, and error callbacks shaped like IrqListener's
 * getNetError and getNetResultCode.
 */
package com.mivara.app.part_oa.oa_test.net.iview;

import com.mivara.app.part_oa.oa_test.entity.ExamTopic;

public interface IAnswerView {
    void getTestInfo(ExamTopic exam);
    void getAnswerResult(String message);
    void getNetError(String error);
    void getNetResultCode(int code, String desc);
}
