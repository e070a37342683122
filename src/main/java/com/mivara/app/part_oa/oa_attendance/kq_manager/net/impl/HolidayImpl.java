/*
 * Fetches the holiday list with one server call and hands the outcome to a caller's IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.HolidayInLawVo;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HolidayImpl {

    public void queryHolidayInLaw(final IrqListener<List<HolidayInLawVo>> listener) {
        // Sends the session token, read at the moment of the call, with an empty parameter map;
        // the method returns at once and the outcome arrives later in success or failure.
        YqApiClient.getAPIService().queryKqHolidaiyInLaw(YqApplication.getToken().getToken(), new HashMap<>(), new Callback<ReturnVo<List<HolidayInLawVo>>>() {
            @Override
            public void success(ReturnVo<List<HolidayInLawVo>> holidayInLawVos, Response response) {
                // A decoded response can still be a server rejection: a non-zero status code goes
                // to getNetResultCode with its message, and only code 0 passes the list on.
                if (holidayInLawVos.getStatusCode() != 0) {
                    listener.getNetResultCode(holidayInLawVos.getStatusCode(), holidayInLawVos.getMessage());
                } else {
                    listener.getNetResult(holidayInLawVos.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Network, HTTP and conversion failures arrive as RetrofitError; the listener
                // receives only its toString text, not a status code.
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
