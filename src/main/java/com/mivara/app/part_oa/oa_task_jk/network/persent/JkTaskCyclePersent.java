/*
 * Loads three pieces of data for a task cycle, each through its own call on the JkTaskCycleImpl
 * model: the cycle itself from a parameter map, the department list, and a target setting
 * template. Every request first fills the cached view from the presenter's weak reference if it is
 * still null. It then registers a listener whose success branch calls a distinct view method,
 * while result codes and errors share the same two view methods. The three requests do not depend
 * on one another, and each forward is skipped when viewIsExist() returns false.
 */
package com.mivara.app.part_oa.oa_task_jk.network.persent;

import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_oa.oa_task_jk.entity.JkDeptVo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskCycleVo;
import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkTaskCycleModle;
import com.mivara.app.part_oa.oa_task_jk.network.impl.JkTaskCycleImpl;
import com.mivara.app.part_oa.oa_task_jk.network.iview.IJkTaskCycleView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class JkTaskCyclePersent extends BasePersenter<IJkTaskCycleView> {

    private IJkTaskCycleModle iModle;
    /**
     * Cached copy of the weak-referenced view, shared by all three requests and set by whichever
     * request runs first.
     */
    private IJkTaskCycleView iView;


    public JkTaskCyclePersent() {
        iModle=new JkTaskCycleImpl();
    }

    /**
     * Passes the map to the model unchanged; the parsed JkTaskCycleVo goes to getTaskCycle.
     */
    public void requestJkTaskCycle(HashMap<String, String> map) {
        if (iView==null){
            iView=weakReference.get();
        }
        iModle.requestIJkTaskCycle(map, new IrqListener<JkTaskCycleVo>() {
            @Override
            public void getNetResult(JkTaskCycleVo returnVo) {
                 if (viewIsExist()){
                     iView.getTaskCycle(returnVo);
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
     * Takes no parameters; the department list goes to getTaskDept.
     */
    public void requstJkTaskDept() {
        if (iView==null){
            iView=weakReference.get();
        }
        iModle.requestIJkTaskDept(new IrqListener<ArrayList<JkDeptVo>>() {
            @Override
            public void getNetResult(ArrayList<JkDeptVo> returnVo) {
                 if (viewIsExist()){
                     iView.getTaskDept(returnVo);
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
     * The TargetInfoTemplate result goes to getTaskSetting. Failures reach the same two view
     * methods as the other requests and carry no request marker, so those calls alone do not show
     * which request failed.
     */
    public void requstJkTaskSetting() {
        if (iView==null){
            iView=weakReference.get();
        }
        iModle.requestJkTaskSetting(new IrqListener<TargetInfoTemplate>() {
            @Override
            public void getNetResult(TargetInfoTemplate returnVo) {
                 if (viewIsExist()){
                     iView.getTaskSetting(returnVo);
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
