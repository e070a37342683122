/*
 * Presenter that reads and writes PrizeBuckle settings through YqApiClient, sending the current
 * token with each call. getData and getAllotData each send an empty map and report the PrizeBuckle
 * they receive through getPrizeBuckleDataResult, while setPrizeBuckle sends a PrizeBuckleSettings
 * and reports the reply through getSetTagSuccess. Non-zero status codes go to getNetResultCode,
 * transport failures to getNetError, and the view is called only when viewIsExist() holds.
 */
package com.mivara.app.part_score.score_audit.net.persent;

import com.mivara.app.part_score.score_audit.entity.PrizeBuckle;
import com.mivara.app.part_score.score_audit.entity.PrizeBuckleSettings;
import com.mivara.app.part_score.score_audit.net.iview.JkAuditSettingView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkAuditSettingPresent extends BasePersenter<JkAuditSettingView>{

    /**
     * Taken from weakReference on the first request and kept for the later callbacks.
     */
    private JkAuditSettingView iView;

    //获取是否开启奖惩扣分
    public void getData(){
        if (iView == null){
            iView = weakReference.get();
        }

        // The request carries no parameters; the empty map only fills the map argument of
        // getPrizeBuckleData.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        YqApiClient.getAPIService().getPrizeBuckleData(YqApplication.getToken().getToken(), objectHashMap, new Callback<ReturnVo<PrizeBuckle>>() {
            @Override
            public void success(ReturnVo<PrizeBuckle> prizeBuckleReturnVo, Response response) {
                // A statusCode of 0 means success; any other value is shown with the server
                // message instead of data.
                if (prizeBuckleReturnVo.getStatusCode() != 0){
                    if (viewIsExist()) {
                        iView.getNetResultCode(prizeBuckleReturnVo.getStatusCode(), prizeBuckleReturnVo.getMessage());
                    }
                }else{
                    if (viewIsExist()) {
                        iView.getPrizeBuckleDataResult(prizeBuckleReturnVo.getData());
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist()) {
                    iView.getNetError(retrofitError.toString());
                }
            }
        });
    }

    //设置是否开启奖惩扣分
    public void setPrizeBuckle(final PrizeBuckleSettings prizeBuckleSettings){
        // prizeBuckleSettings is sent as given; the presenter neither checks nor changes it.
        if (iView == null){
            iView = weakReference.get();
        }

        YqApiClient.getAPIService().setPrizeBuckle(YqApplication.getToken().getToken(), prizeBuckleSettings, new Callback<ReturnVo<PrizeBuckle>>() {
            @Override
            public void success(ReturnVo<PrizeBuckle> prizeBuckleReturnVo, Response response) {
                // On success the returned PrizeBuckle, not the settings that were sent, is handed
                // to getSetTagSuccess.
                if (prizeBuckleReturnVo.getStatusCode() !=0) {
                    if (viewIsExist()){
                        iView.getNetResultCode(prizeBuckleReturnVo.getStatusCode(),prizeBuckleReturnVo.getMessage());
                    }
                }else {
                    if (viewIsExist()) {
                        iView.getSetTagSuccess(prizeBuckleReturnVo.getData());
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist()){
                    iView.getNetError(retrofitError.toString());
                }
            }
        });
    }

    //是否开启多方分配
    public void getAllotData(){
        if (iView == null){
            iView = weakReference.get();
        }

        // Like getData this sends an empty map, but to getAllotPrizeBuckleData.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        YqApiClient.getAPIService().getAllotPrizeBuckleData(YqApplication.getToken().getToken(), objectHashMap, new Callback<ReturnVo<PrizeBuckle>>() {
            @Override
            public void success(ReturnVo<PrizeBuckle> prizeBuckleReturnVo, Response response) {
                if (prizeBuckleReturnVo.getStatusCode() != 0){
                    if (viewIsExist()) {
                        iView.getNetResultCode(prizeBuckleReturnVo.getStatusCode(), prizeBuckleReturnVo.getMessage());
                    }
                }else{
                    if (viewIsExist()) {
                        // The answer goes to the same getPrizeBuckleDataResult as getData, so the
                        // view cannot tell from this call alone which request it answers.
                        iView.getPrizeBuckleDataResult(prizeBuckleReturnVo.getData());
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist()) {
                    iView.getNetError(retrofitError.toString());
                }
            }
        });
    }
}
