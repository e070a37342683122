/*
 * Callbacks for exam management: a list of ExamPaper, the text result of a state update, an
 * ExamStateVo, and error text or a status code with its message.
 */
package com.mivara.app.part_oa.oa_test.net.iview;

import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamStateVo;

import java.util.ArrayList;

public interface IExamManageView {
    void getExamList(ArrayList<ExamPaper> paperList);
    void getUpdateStateResult(String result);
    void getExamPagesState(ExamStateVo examState);
    void getNetError(String error);
    void getNetResultCode(int code, String desc);
}
