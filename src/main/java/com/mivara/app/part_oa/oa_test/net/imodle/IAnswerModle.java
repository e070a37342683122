/*
 * Declares the asynchronous calls used while answering an exam: submitting answers, fetching exam
 * question data and fetching one question's detail, with each call reporting its outcome through
 * an IrqListener.
 */
package com.mivara.app.part_oa.oa_test.net.imodle;

import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IAnswerModle {
    /**
     * 提交答案
     */
    void commitAnswer(HashMap<String, String> hashMap, IrqListener<String> listener);

    /**
     * 请求考试测试数据
     */
    void reqeustTestInfo(HashMap<String, String> hashMap, IrqListener<ExamTopic> listener);

    /**
     * 请求题的详细数据
     */
    void reqeustTestDetail(HashMap<String, String> hashMap, IrqListener<ExamTopic> listener);
}
