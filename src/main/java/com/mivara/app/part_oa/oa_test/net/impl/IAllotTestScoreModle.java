/*
 * Declares the score-allotment calls: listing exam paper labels without parameters, fetching one
 * exam's detail as ExamEventVo, and submitting allotted scores, with each call reporting through
 * an IrqListener.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.ExamEventVo;
import com.mivara.app.part_oa.oa_test.entity.ExamPaperVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IAllotTestScoreModle {
    /**
     *  考试的标签
     */
    void queryExamPagerList(IrqListener<List<ExamPaperVo>> listener);


    /**
     * 获取题目的详情
     */
    void queryExamDetail(HashMap<String,String> map, IrqListener<ExamEventVo> listener);


    /**
     * 分配分数
     */
    void allotExamScore(HashMap<String,String> map, IrqListener<String> listener);

}
