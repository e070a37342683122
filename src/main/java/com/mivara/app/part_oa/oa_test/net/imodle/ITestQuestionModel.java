/*
 * Declares one asynchronous request that loads an ExamReceive question collection from parameters
 * and returns it through the listener.
 */
package com.mivara.app.part_oa.oa_test.net.imodle;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface ITestQuestionModel {
    /**
     * 返回考题的数据集合
     */
    void requestQuestList(HashMap<String, String> params, IrqListener<ExamReceive> listener);
}
