/*
 * Loads one page of tasks for the task-execution home list. The TargetInfo filter goes to
 * getNewTaskList with the user cookie and current token. The result reaches the IrqListener as a
 * Page of TargetInfo on status 0, as code and message otherwise, or as error text on failure.
 */
package com.mivara.app.part_oa.oa_task_execute.net.impl;

import com.mivara.app.part_oa.oa_task_execute.net.imodle.ITaskExeHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.table.TargetInfo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TaskExeHomeImpl implements ITaskExeHomeModle {


    @Override
    public void queryTaskExeHomeList(TargetInfo vo, final IrqListener<Page<TargetInfo>> listener) {

        YqApiClient.getAPIService().getNewTaskList(
                YqApplication.userCookie, YqApplication.getToken().getToken(),
                vo,
                new Callback<ReturnVo<Page<TargetInfo>>>() {
                    @Override
                    public void success(ReturnVo<Page<TargetInfo>> pageReturnVo, Response response) {
                        // When the status is non-zero no page is passed on; only the code and
                        // message reach the listener.
                        if (pageReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(pageReturnVo.getStatusCode(), pageReturnVo.getMessage());
                        } else {
                            listener.getNetResult(pageReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
