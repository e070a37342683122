/*
 * Fetches task progress for the given parameter map through JkTaskProgressImpl and delivers the
 * single JkTaskProgressVo to the progress view. The view is pulled from the presenter's weak
 * reference and cached, and each callback is dropped unless viewIsExist() is true.
 */
package com.mivara.app.part_oa.oa_task_jk.network.persent;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskProgressVo;
import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkTaskProgressModle;
import com.mivara.app.part_oa.oa_task_jk.network.impl.JkTaskProgressImpl;
import com.mivara.app.part_oa.oa_task_jk.network.iview.IJkTaskProgressView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class JkTaskProgressPersent extends BasePersenter<IJkTaskProgressView> {

    private IJkTaskProgressModle iModle;
    private IJkTaskProgressView iView;


    public JkTaskProgressPersent() {
        iModle=new JkTaskProgressImpl();
    }

    /**
     * Result codes and error strings are passed through as received, with no mapping or retry.
     */
    public void requestProgress(HashMap<String, String> map) {
        if (iView==null){
            iView=weakReference.get();
        }
        iModle.requestIJkTaskProgress(map, new IrqListener<JkTaskProgressVo>() {
            @Override
            public void getNetResult(JkTaskProgressVo returnVo) {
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
