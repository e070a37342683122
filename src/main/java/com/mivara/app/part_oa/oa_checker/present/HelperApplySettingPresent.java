/*
 * Loads approval-agent settings for one approval type and toggles a setting's switch. The results
 * go to a HelperApplySettingView. Both requests build a small parameter map, attach the current
 * login token and use the same status handling. Code 0 returns the SpAgent data, any other code
 * goes to getNetResultCode with the server message, and transport errors go to getNetFailure.
 */
package com.mivara.app.part_oa.oa_checker.present;

import com.mivara.app.part_oa.oa_checker.view.HelperApplySettingView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.SpAgent;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HelperApplySettingPresent extends BasePersenter<HelperApplySettingView> {

    /**
     * Cached from weakReference on first use and kept for the presenter's lifetime. It stays null
     * and is looked up again only if the reference was empty.
     */
    private HelperApplySettingView iView;

    /**
     * Sends the single parameter spType. A null spType is still put into the map as a null value.
     */
    public void getData(String spType){
        if(iView==null){
            iView=weakReference.get();
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("spType",spType);
        YqApiClient.getAPIService().getSpAgentData(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<SpAgent>>() {
            @Override
            public void success(ReturnVo<SpAgent> resultVo, Response response) {
                if (resultVo.getStatusCode() == 0) {
                    if (viewIsExist()) {
                        iView.getSpAgentDataResult(resultVo.getData());
                    }
                } else {
                    if (viewIsExist()) {
                        iView.getNetResultCode(resultVo.getStatusCode(), resultVo.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist()) {
                    iView.getNetFailure(retrofitError);
                }
            }
        });
    }

    /**
     * Sends the setting id and the new switchTag value together. The SpAgent returned by the
     * server, not the local state, is what the view receives.
     */
    public void setTag(String id,String switchTag){
        if(iView==null){
            iView=weakReference.get();
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("switchTag",switchTag);
        YqApiClient.getAPIService().setTag(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<SpAgent>>() {
            @Override
            public void success(ReturnVo<SpAgent> resultVo, Response response) {
                if (resultVo.getStatusCode() == 0) {
                    if (viewIsExist()) {
                        // Success here depends on statusCode 0 alone; the returned SpAgent may
                        // still be null if the server sends no data.
                        iView.getSetTagSuccess(resultVo.getData());
                    }
                } else {
                    if (viewIsExist()) {
                        iView.getNetResultCode(resultVo.getStatusCode(), resultVo.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist()) {
                    iView.getNetFailure(retrofitError);
                }
            }
        });
    }
}
