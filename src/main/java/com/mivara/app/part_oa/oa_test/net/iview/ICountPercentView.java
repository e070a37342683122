/*
 * Combines count-percentage display with answering. It receives an ExamCountPercent, a
 * state-update result, an ExamTopic and an answer message, plus error text or a non-zero status
 * code with its message.
 */
package com.mivara.app.part_oa.oa_test.net.iview;

import com.mivara.app.part_oa.oa_test.entity.ExamCountPercent;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;

public interface ICountPercentView {
    void getCountPercent(ExamCountPercent countPercent);
    void updateExamStateResult(String result);
    void getTestInfo(ExamTopic quest);
    void getAnswerResult(String message);
    void getNetError(String error);
    void getNetResultCode(int code, String desc);
}
