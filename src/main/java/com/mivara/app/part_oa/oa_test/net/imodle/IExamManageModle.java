/*
 * Declares three asynchronous calls: listing exam papers, which takes no parameters, reading an
 * exam page's state as ExamStateVo, and updating that state. Each call hands its result or error
 * to an IrqListener.
 */
package com.mivara.app.part_oa.oa_test.net.imodle;

import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamStateVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IExamManageModle {

    /**
     * 做题的页面
     */
    void requestExamPages(IrqListener<ArrayList<ExamPaper>> listener);

    /**
     * 请求考试页状态
     */
    void requestExamPagesState(HashMap<String, String> params, IrqListener<ExamStateVo> listener);


    /**
     * 更新标签页状态
     */
    void updateExamState(HashMap<String, String> params, IrqListener<String> listener);

}
