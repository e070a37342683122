/*
 * Presenter that asks the question model for an exam's question list using the given parameters,
 * then passes the result, a status code with message, or an error to the attached view. The model
 * is built in the constructor. The view is read from the base class's weakReference on the first
 * request and kept for later ones. Each of the three callbacks calls the view only while
 * viewIsExist() allows it.
 */
package com.mivara.app.part_oa.oa_test.net.persent;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.part_oa.oa_test.net.imodle.ITestQuestionModel;
import com.mivara.app.part_oa.oa_test.net.impl.TestQuesionImpl;
import com.mivara.app.part_oa.oa_test.net.iview.ITestQuestionView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class TestQuestPersent extends BasePersenter<ITestQuestionView> {
    private ITestQuestionView iView;
    private ITestQuestionModel iModle;
    public TestQuestPersent(){
        iModle = new TestQuesionImpl();

    }

    //获取考试试题部分
    public void requestTestQuestion(HashMap<String, String> map) {
        // The view is looked up only while the field is still null, so later requests reuse the
        // first view obtained.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestQuestList(map, new IrqListener<ExamReceive>() {
            @Override
            public void getNetResult(ExamReceive returnVo) {
                //结果 更新UI
                if(viewIsExist()){
                    iView.getQuestioinList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }


        });
    }
}
