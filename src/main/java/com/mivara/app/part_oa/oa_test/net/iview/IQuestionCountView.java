/*
 * Receives an ExamReceive, a text result for an exam-state update, and error text or a status code
 * with its message.
 */
package com.mivara.app.part_oa.oa_test.net.iview;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;

public interface IQuestionCountView {
    void getQuestioinList(ExamReceive examReceive);
    void updateExamStateResult(String result);
    void getNetError(String error);
    void getNetResultCode(int code, String desc);
}
