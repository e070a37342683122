/*
 * Sends an edited task statistics object to the JkTaskEditImpl model and loads a task's details
 * from a parameter map, reporting both outcomes to the same detail view. Both methods fetch the
 * view from the presenter's weak reference only while the cached copy is null, and they guard
 * every forward with viewIsExist().
 */
package com.mivara.app.part_oa.oa_task_jk.network.persent;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTargetTongJi;
import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkTaskEditModle;
import com.mivara.app.part_oa.oa_task_jk.network.impl.JkTaskEditImpl;
import com.mivara.app.part_oa.oa_task_jk.network.iview.IJkTaskDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class JkTaskEditPersent extends BasePersenter<IJkTaskDetailView> {

    private IJkTaskEditModle iModle;
    /**
     * Kept after first use so later requests do not read the weak reference again.
     */
    private IJkTaskDetailView iView;


    public JkTaskEditPersent() {
        iModle=new JkTaskEditImpl();
    }

    /**
     * The model answers with a plain string, which is passed untouched to getEditResult.
     */
    public void editJkTask(JkTargetTongJi tongJi) {
        if (iView==null){
            iView=weakReference.get();
        }
        iModle.requestEditJkTask(tongJi, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                 if (viewIsExist()){
                     iView.getEditResult(returnVo);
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

    /**
     * The result goes to getJkDetail; its JkTargetTongJi type is what editJkTask accepts, so a
     * loaded object can be sent back after changes.
     */
    public void getJkTask(HashMap<String, String> map) {
        if (iView==null){
            iView=weakReference.get();
        }
        iModle.requestJkTaskDetail(map, new IrqListener<JkTargetTongJi>() {
            @Override
            public void getNetResult(JkTargetTongJi returnVo) {
                 if (viewIsExist()){
                     iView.getJkDetail(returnVo);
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
