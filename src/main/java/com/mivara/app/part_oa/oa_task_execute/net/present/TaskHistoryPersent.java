/*
 * Presenter for score history: queryTaskHistory passes its query map to TaskHistoryImpl and
 * returns the JkGrantNew list through the generic IBaseView callbacks, each guarded by
 * viewIsExist().
 */
package com.mivara.app.part_oa.oa_task_execute.net.present;

import com.mivara.app.part_oa.oa_task_execute.net.impl.TaskHistoryImpl;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class TaskHistoryPersent extends BasePersenter<IBaseView<List<JkGrantNew>>>{



    private IBaseView<List<JkGrantNew>> iView;
    /**
     * Holds the concrete TaskHistoryImpl rather than a model interface, so the available calls
     * come straight from that class.
     */
    private TaskHistoryImpl iModle = new TaskHistoryImpl();

    public void  queryTaskHistory(HashMap<String,String> map){


        if (iView==null){
            iView = weakReference.get();
        }

        iModle.queryTaskScoreHistory(map, new IrqListener<List<JkGrantNew>>() {
            @Override
            public void getNetResult(List<JkGrantNew> returnVo) {

                if (viewIsExist()){
                    // The list goes to the generic getNetInfo callback, so any view implementing
                    // IBaseView for this list type can receive it.
                    iView.getNetInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });


    }
}
