/*
 * Reads and saves a JkTyJlSettingDetail settings object by calling the Retrofit service from
 * YqApiClient directly, with no model layer. Two loads and two commits come in pairs, a Jk and a
 * Cz variant, that differ only in the service method, and each sends the current token from
 * YqApplication. Every response is unpacked the same way: status code 0 sends the data to the
 * view, any other code sends the code and message, and a RetrofitError goes to getNetFailure. The
 * view is read again from the weak reference in each callback.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.network.iview.JkStandardProposedRewardView;
import com.mivara.app.part_score.score_standard.enity.JkTyJlSettingDetail;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkStandardProposedRewardPresent extends BasePersenter<JkStandardProposedRewardView> {

    /**
     * Set only by refreshView, so it reflects the weak reference as of the latest callback.
     */
    private JkStandardProposedRewardView iView;

    /**
     * Re-reads the view from the weak reference and reports whether it is present; a null
     * weakReference is treated the same as a cleared one, so callbacks return early in both cases.
     */
    private boolean refreshView() {
        iView = null == weakReference ? null : weakReference.get();
        return null != iView;
    }

    /**
     * Loads the current settings; the request carries only the token and an empty parameter map.
     */
    public void queryJKJxJfSetting() {
        YqApiClient.getAPIService().queryProposedIntegral(YqApplication.getToken().getToken(), new HashMap<String, String>(), new Callback<ReturnVo<JkTyJlSettingDetail>>() {
            @Override
            public void success(ReturnVo<JkTyJlSettingDetail> jkTyJlSettingDetailReturnVo, Response response) {
                if (!refreshView()) return;
                // Any non-zero status counts as failure; for example, a status of 1 sends code 1
                // and its message, and getNetResult is not called.
                if (jkTyJlSettingDetailReturnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(jkTyJlSettingDetailReturnVo.getStatusCode(), jkTyJlSettingDetailReturnVo.getMessage());
                } else {
                    iView.getNetResult(jkTyJlSettingDetailReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!refreshView()) return;
                iView.getNetFailure(error);
            }
        });
    }

    public void queryCzJxJfSetting() {
        YqApiClient.getAPIService().queryCzProposedIntegral(YqApplication.getToken().getToken(), new HashMap<String, String>(), new Callback<ReturnVo<JkTyJlSettingDetail>>() {
            @Override
            public void success(ReturnVo<JkTyJlSettingDetail> jkTyJlSettingDetailReturnVo, Response response) {
                if (!refreshView()) return;
                if (jkTyJlSettingDetailReturnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(jkTyJlSettingDetailReturnVo.getStatusCode(), jkTyJlSettingDetailReturnVo.getMessage());
                } else {
                    iView.getNetResult(jkTyJlSettingDetailReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!refreshView()) return;
                iView.getNetFailure(error);
            }
        });
    }

    /**
     * Saves the edited settings object; a status 0 reply hands the returned settings to
     * getCommitResult rather than getNetResult, so the view can tell a save from a load.
     */
    public void commitData(JkTyJlSettingDetail jkTyJlSettingDetail) {
        YqApiClient.getAPIService().queryProposedIntegralSetting(YqApplication.getToken().getToken(), jkTyJlSettingDetail, new Callback<ReturnVo<JkTyJlSettingDetail>>() {
            @Override
            public void success(ReturnVo<JkTyJlSettingDetail> jkTyJlSettingDetailReturnVo, Response response) {
                if (!refreshView()) return;
                if (jkTyJlSettingDetailReturnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(jkTyJlSettingDetailReturnVo.getStatusCode(), jkTyJlSettingDetailReturnVo.getMessage());
                } else {
                    iView.getCommitResult(jkTyJlSettingDetailReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!refreshView()) return;
                iView.getNetFailure(error);
            }
        });
    }

    /**
     * Cz variant of commitData; the handling is identical and only the service method differs.
     */
    public void commitCzData(JkTyJlSettingDetail jkTyJlSettingDetail) {
        YqApiClient.getAPIService().queryCzProposedIntegralSetting(YqApplication.getToken().getToken(), jkTyJlSettingDetail, new Callback<ReturnVo<JkTyJlSettingDetail>>() {
            @Override
            public void success(ReturnVo<JkTyJlSettingDetail> jkTyJlSettingDetailReturnVo, Response response) {
                if (!refreshView()) return;
                if (jkTyJlSettingDetailReturnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(jkTyJlSettingDetailReturnVo.getStatusCode(), jkTyJlSettingDetailReturnVo.getMessage());
                } else {
                    iView.getCommitResult(jkTyJlSettingDetailReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!refreshView()) return;
                iView.getNetFailure(error);
            }
        });
    }
}
