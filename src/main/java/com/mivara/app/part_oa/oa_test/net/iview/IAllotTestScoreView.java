/*
 * Callbacks for a score-allotment screen: an event detail, a list of ExamPaperVo, an allotment
 * outcome with no payload, and the two error paths.
 */
package com.mivara.app.part_oa.oa_test.net.iview;

import com.mivara.app.part_oa.oa_test.entity.ExamEventVo;
import com.mivara.app.part_oa.oa_test.entity.ExamPaperVo;

import java.util.List;

public interface IAllotTestScoreView {
    void getEventDetail(ExamEventVo event);
    void getExamPages(List<ExamPaperVo> examPapers);
    void getAllotReult();
    void getNetError(String error);
    void getNetResultCode(int code, String desc);
}
