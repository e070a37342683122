/*
 * Requests the task ranking for a parameter map through JkTaskRankImpl and passes the returned
 * JkTaskRankVo to the ranking view. The view is cached from the presenter's weak reference on
 * first use, and the success, result-code and error callbacks each forward only when viewIsExist()
 * holds.
 */
package com.mivara.app.part_oa.oa_task_jk.network.persent;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskRankVo;
import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkTaskRankModle;
import com.mivara.app.part_oa.oa_task_jk.network.impl.JkTaskRankImpl;
import com.mivara.app.part_oa.oa_task_jk.network.iview.IJkTaskRankView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class JkTaskRankPersent extends BasePersenter<IJkTaskRankView> {

    private IJkTaskRankModle iModle;
    private IJkTaskRankView iView;


    public JkTaskRankPersent() {
        iModle=new JkTaskRankImpl();
    }

    /**
     * A null view from the weak reference leaves the cache empty, and the next call fetches it
     * again.
     */
    public void requestJkTaskRank(HashMap<String, String> map) {
        if (iView==null){
            iView=weakReference.get();
        }
        iModle.requestIJkTaskRank(map, new IrqListener<JkTaskRankVo>() {
            @Override
            public void getNetResult(JkTaskRankVo returnVo) {
                 if (viewIsExist()){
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
