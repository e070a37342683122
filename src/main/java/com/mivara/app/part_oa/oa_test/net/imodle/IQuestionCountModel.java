/*
 * Declares two asynchronous calls, one that loads an ExamReceive question set and one that updates
 * the exam state, each using a parameter map and answering through its IrqListener.
 */
package com.mivara.app.part_oa.oa_test.net.imodle;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IQuestionCountModel {
    /**
     * 返回考题的数据集合
     */
    void requestQuestList(HashMap<String, String> params, IrqListener<ExamReceive> listener);

    /** 更新考试的状态*/
    void updateExamState(HashMap<String, String> params, IrqListener<Object> listener);
}
