/*
 * Sends delete, add and update requests for one attendance-helper setting and passes each outcome
 * to a HelperApplySettingDetailView. All three methods follow the same pattern. Each resolves the
 * view from the base class's weakReference, then calls the API with the current login token. A
 * status code of 0 delivers the response data to a per-operation result callback. Any other code
 * goes to getNetResultCode with the server message, and a transport error goes to getNetFailure.
 */
package com.mivara.app.part_oa.oa_checker.present;

import com.mivara.app.part_oa.oa_checker.view.HelperApplySettingDetailView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.HelperApplyRequest;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 考勤小助手设置-详情
 */
public class HelperApplySettingDetailPresent extends BasePersenter<HelperApplySettingDetailView> {

    /**
     * Filled lazily from weakReference on the first request and never cleared afterwards, so later
     * requests and callbacks reuse the same view object. If weakReference.get() returns null, the
     * field stays null and the lookup is retried on the next call.
     */
    private HelperApplySettingDetailView iView;

    /**
     * The caller builds the request parameters itself; the map is passed through unchanged. The
     * token is read at call time, so a token refresh applies only to later requests.
     */
    public void getDelHelpApply(HashMap<String,Object> map){
        if(iView==null){
            iView=weakReference.get();
        }
        YqApiClient.getAPIService().getDelHelpApply(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> resultVo, Response response) {
                // Only statusCode 0 counts as success. Any non-zero code, including an
                // HTTP-successful response, is reported through getNetResultCode instead of the
                // result callback.
                if (resultVo.getStatusCode() == 0) {
                    // The callback can arrive after the screen is gone, so every view call is
                    // guarded by viewIsExist.
                    if (viewIsExist()) {
                        iView.getDelHelpApplyResult(resultVo.getData());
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
     * Same flow as the delete request, but the whole HelperApplyRequest object is sent as the body
     * and success goes to getAddHelpApplyResult.
     */
    public void getAddHelp(HelperApplyRequest request){
        if(iView==null){
            iView=weakReference.get();
        }
        YqApiClient.getAPIService().getAddHelpApply(YqApplication.getToken().getToken(), request, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> resultVo, Response response) {
                if (resultVo.getStatusCode() == 0) {
                    if (viewIsExist()) {
                        iView.getAddHelpApplyResult(resultVo.getData());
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
     * Differs from the add request only in the endpoint and in reporting success through
     * getUpdateHelpApplyResult. The request object fully describes the setting being changed.
     */
    public void getUpdate(HelperApplyRequest request){
        if(iView==null){
            iView=weakReference.get();
        }
        YqApiClient.getAPIService().getUpdateHelpApply(YqApplication.getToken().getToken(),request, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> resultVo, Response response) {
                if (resultVo.getStatusCode() == 0) {
                    if (viewIsExist()) {
                        iView.getUpdateHelpApplyResult(resultVo.getData());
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
