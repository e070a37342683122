/*
 * Presenter for the task-execution list: queryTaskExeList passes the filter TargetInfo to the
 * ITaskExeHomeModle implementation and delivers a Page of TargetInfo, or the result code or error,
 * to the view only while viewIsExist() is true. The view is read from weakReference on the first
 * query and kept in iView afterwards.
 */
package com.mivara.app.part_oa.oa_task_execute.net.present;

import com.mivara.app.part_oa.oa_task_execute.net.imodle.ITaskExeHomeModle;
import com.mivara.app.part_oa.oa_task_execute.net.impl.TaskExeHomeImpl;
import com.mivara.app.part_oa.oa_task_execute.net.iview.ITaskExeHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.table.TargetInfo;

public class TaskExeHomePresent extends BasePersenter<ITaskExeHomeView> {

    private ITaskExeHomeModle iModle = new TaskExeHomeImpl();
    private ITaskExeHomeView iView;

    public void queryTaskExeList( TargetInfo vo){

        if (iView==null){
            iView = weakReference.get();
        }

        // Each page is passed to getTaskExeList as received; the presenter keeps no earlier pages.
        iModle.queryTaskExeHomeList(vo, new IrqListener<Page<TargetInfo>>() {
            @Override
            public void getNetResult(Page<TargetInfo> returnVo) {
                if (viewIsExist()){
                    iView.getTaskExeList(returnVo);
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
