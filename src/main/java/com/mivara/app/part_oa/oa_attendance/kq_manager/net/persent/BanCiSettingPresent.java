/*
 * Loads the shift list, loads one shift's details and deletes a shift. Each call goes through
 * YqApiClient's service with the session token from YqApplication and sends the reply back to the
 * view held by the base class's weakReference. A reply with status code 0 passes its data to the
 * view's method for that request. Any other status goes to getNetResultCode with the server
 * message, and a transport failure goes to getNetError. Every callback returns without doing
 * anything once the referenced view is gone, so a late reply updates nothing.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiWeekDetailVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.BanCiSettingView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BanCiSettingPresent extends BasePersenter<BanCiSettingView> {

    /**
     * Filled from weakReference on the first request and kept after that. If the reference is
     * empty at that moment it stays null, and the next call tries again. getBanCiDetail and
     * delBanCi send their results through this field, while getBanCiList never reads it.
     */
    private BanCiSettingView iView;

    /**班次列表**/
    public void getBanCiList(){
        if(iView==null){
            iView = weakReference.get();
        }
        // Sends an empty parameter map, so the request carries nothing beyond the token.
        YqApiClient.getAPIService()
                .getBanCiList(YqApplication.getToken().getToken(),new HashMap<String, String>(),new Callback<ReturnVo<ArrayList<ZhouQiWeekDetailVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<ZhouQiWeekDetailVo>> returnVo, Response response) {
                        // Reads the view again from weakReference instead of iView, so the result
                        // goes to whatever the reference holds when the reply arrives.
                        BanCiSettingView view = weakReference.get();
                        if (view == null) {
                            return;
                        }
                        // Any nonzero code stops here. For example, code 3 with message m calls
                        // getNetResultCode(3, m) and skips getBanCi.
                        if (returnVo.getStatusCode() != 0) {
                            view.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            view.getBanCi(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // A failure is turned into retrofitError.toString(), so the view gets a
                        // string rather than the exception object.
                        BanCiSettingView view = weakReference.get();
                        if (view == null) {
                            return;
                        }
                        view.getNetError(retrofitError.toString());
                    }
                });
    }

    /**班次详情**/
    public void getBanCiDetail(ZhouQiWeekDetailVo vo){
        if(iView==null){
            iView = weakReference.get();
        }
        YqApiClient.getAPIService()
                .getBanCiDetail(YqApplication.getToken().getToken(), vo,new Callback<ReturnVo<ZhouQiWeekDetailVo>>() {
                    @Override
                    public void success(ReturnVo<ZhouQiWeekDetailVo> returnVo, Response response) {
                        // The null check is done on weakReference, but the result below is sent
                        // through the cached iView.
                        if (weakReference.get() == null) {
                            return;
                        }
                        if (returnVo.getStatusCode() != 0) {
                            iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            iView.getBanCiDetail(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (weakReference.get() == null) {
                            return;
                        }
                        iView.getNetError(retrofitError.toString());
                    }
                });
    }

    /**删除班次
     string schedulingShiftId、--班次id
     **/
    public void delBanCi(String schedulingShiftId){
        if(iView==null){
            iView = weakReference.get();
        }
        // Builds a map with one entry. For example, delBanCi("12") sends {schedulingShiftId=12},
        // and a null id is stored as a null value because HashMap allows it.
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("schedulingShiftId",schedulingShiftId);
        YqApiClient.getAPIService()
                .delBanCi(YqApplication.getToken().getToken(),map,new Callback<ReturnVo<Object>>() {
                    @Override
                    public void success(ReturnVo<Object> returnVo, Response response) {
                        if (weakReference.get() == null) {
                            return;
                        }
                        if (returnVo.getStatusCode() != 0) {
                            iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // Passes on the untyped data from the reply, so the view decides what
                            // a successful delete carries.
                            iView.delBanCi(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (weakReference.get() == null) {
                            return;
                        }
                        iView.getNetError(retrofitError.toString());
                    }
                });
    }
}
