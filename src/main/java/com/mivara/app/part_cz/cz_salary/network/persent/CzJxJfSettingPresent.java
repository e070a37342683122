/*
 * Loads and commits a CzJxJfSettingDetail by calling the Retrofit API service directly with the
 * current token, with no model layer in between. Both calls share one success rule: status code 0
 * sends the data to the view, and any other code sends the code and message. Transport failures
 * pass the RetrofitError through unchanged. Before touching the view, each callback re-reads it
 * through refreshView.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.CzJxJfSettingDetail;
import com.mivara.app.part_cz.cz_salary.network.iview.CzJxJfSettingView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CzJxJfSettingPresent extends BasePersenter<CzJxJfSettingView> {

    private CzJxJfSettingView iView;

    /**
     * Re-reads the weak reference on every call and returns false when the reference or its
     * referent is null, so the callbacks skip the view in that case.
     */
    private boolean refreshView() {
        iView = null == weakReference ? null : weakReference.get();
        return null != iView;
    }

    /**
     * 请求数据
     */
    public void queryCzJxJfSetting() {
        YqApiClient.getAPIService().queryCzJxJfSetting(YqApplication.getToken().getToken(), new Callback<ReturnVo<CzJxJfSettingDetail>>() {
            @Override
            public void success(ReturnVo<CzJxJfSettingDetail> returnVo, Response response) {
                if (!refreshView()) return;
                // For example, statusCode 0 calls getNetResult with getData(), while statusCode 3
                // calls getNetResultCode(3, message) and the data is ignored.
                if (returnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {

                    iView.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!refreshView()) return;
                iView.getNetFailure(retrofitError);
            }
        });
    }

    /**
     * 提交数据
     *
     * @param czJxJfSettingDetail
     */
    public void commitData(CzJxJfSettingDetail czJxJfSettingDetail) {
        // The token is read at call time, so each commit uses whatever token the application holds
        // then.
        YqApiClient.getAPIService().commitCzJxJfSettingData(YqApplication.getToken().getToken(),
                czJxJfSettingDetail, new Callback<ReturnVo<CzJxJfSettingDetail>>() {
                    @Override
                    public void success(ReturnVo<CzJxJfSettingDetail> returnVo, Response response) {
                        if (!refreshView()) return;
                        if (returnVo.getStatusCode() != 0) {
                            iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            iView.getCommitResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (!refreshView()) return;
                        iView.getNetFailure(retrofitError);

                    }
                });
    }
}
