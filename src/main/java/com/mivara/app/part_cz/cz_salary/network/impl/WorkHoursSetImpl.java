/*
 * Reads and updates a month of work days as a WorkMonthModle, and each call sends the current
 * token. Reading takes the caller's parameter map, while updating sends the edited WorkMonthModle
 * bean itself and gets back a string. Both replies follow the same split: status zero passes the
 * data on, another status passes the code and message, and a transport error passes its text.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.WorkMonthModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWorkHoursSetModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WorkHoursSetImpl implements IWorkHoursSetModle {
    @Override
    public void requestWorkHours(HashMap<String, String> map, final IrqListener<WorkMonthModle> listener) {
        // The map is passed through untouched, so the caller decides which keys it carries.
        YqApiClient.getAPIService().requestWorkDays(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<WorkMonthModle>>() {
                    @Override
                    public void success(ReturnVo<WorkMonthModle> workModle, Response response) {
                        if (workModle.getStatusCode() != 0) {
                            listener.getNetResultCode(workModle.getStatusCode(), workModle.getMessage());
                        } else {
                            listener.getNetResult(workModle.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    @Override
    public void updateWorkHours(WorkMonthModle bean, final IrqListener<String> listener) {
        // Unlike requestWorkHours, this call sends the whole bean rather than a parameter map, and
        // the reply is typed as ReturnVo<String>.
        YqApiClient.getAPIService().updatetWorkDays(YqApplication.getToken().getToken(),
                bean, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> workModle, Response response) {
                        if (workModle.getStatusCode() != 0) {
                            listener.getNetResultCode(workModle.getStatusCode(), workModle.getMessage());
                        } else {
                            // On status zero the server's string data is forwarded as received,
                            // unlike sageWagesDetail, which sends a fixed string instead.
                            listener.getNetResult(workModle.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }
}
