/*
 * Declares the score-statistics calls: requesting an ExamScoreCount by parameters, listing exam
 * papers with no parameters, and allotting scores. Each call delivers its outcome asynchronously
 * to an IrqListener.
 */
package com.mivara.app.part_oa.oa_test.net.imodle;

import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamScoreCount;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IScoreCountModle {
    /**
     * 请求分数统计
     */
    void requestScoreCount(HashMap<String, String> params, IrqListener<ExamScoreCount> listener);

    /**
     * 做题的页面
     */
    void requestExamPages(IrqListener<ArrayList<ExamPaper>> listener);


    /**
     * 分配分数
     */
    void allotScore(HashMap<String, String> params, IrqListener<String> listener);
}
