/*
 * Its success callbacks take the types that ScoreCountImpl's three requests deliver: an ExamPaper
 * list, an ExamScoreCount and an allotment message string. It also takes error text and a status
 * code with its message.
 */
package com.mivara.app.part_oa.oa_test.net.iview;

import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamScoreCount;

import java.util.ArrayList;

public interface IScoreCountView {
    void getExamList(ArrayList<ExamPaper> paperList);
    void getNetInfo(ExamScoreCount scoreCountInfo);
    void getAllotScoreResult(String string);
    void getNetError(String error);
    void getNetResultCode(int code, String desc);
}
