/*
 * Receives an ExamReceive question set, or error text, or a status code with its message.
 */
package com.mivara.app.part_oa.oa_test.net.iview;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;

public interface ITestQuestionView {
    void getQuestioinList(ExamReceive examReceive);
    void getNetError(String error);
    void getNetResultCode(int code, String desc);
}
