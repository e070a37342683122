/*
 * Declares four asynchronous calls keyed by string parameter maps: submitting answers, loading
 * exam question data, loading the exam's percentage figures as ExamCountPercent, and updating the
 * exam state. Each call delivers its outcome to the supplied IrqListener.
 */
package com.mivara.app.part_oa.oa_test.net.imodle;

import com.mivara.app.part_oa.oa_test.entity.ExamCountPercent;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface ICountPercentModle {
    /**
     * 提交答案
     */
    void commitAnswer(HashMap<String, String> hashMap, IrqListener<String> listener);

    /**
     * 请求考试测试数据
     */
    void reqeustTestInfo(HashMap<String, String> hashMap, IrqListener<ExamTopic> listener);

    /**
     * 请求考试百分比
     */
    void requestCountPercent(HashMap<String, String> hashMap, IrqListener<ExamCountPercent> listener);

    /**
     * 更新考试的状态
     */
    void updateExamState(HashMap<String, String> hashMap, IrqListener<Object> listener);
}
