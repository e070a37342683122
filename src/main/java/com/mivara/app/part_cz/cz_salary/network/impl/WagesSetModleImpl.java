/*
 * Reads and saves wage settings through the shared API service. Two reads fetch a WagesSetModle:
 * the group setting sends only the token, and the wages detail also sends the stored user cookie.
 * Two saves send a bean: a plain save of WageDetail reports a fixed string on success, and a
 * pre-save of WageDetailPre returns a WageDetailPreResult. Every method maps status zero to
 * getNetResult, any other status to getNetResultCode with the server message, and a transport
 * failure to getNetError with the error's text.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.WageDetail;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPre;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPreResult;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWagesSetModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WagesSetModleImpl implements IWagesSetModle {

    @Override
    public void requestSetGroup(HashMap<String, String> map, final IrqListener<WagesSetModle> listener) {
        // Only the token and the caller's map are sent here, unlike requestWagesDetail, which also
        // sends the user cookie.
        YqApiClient.getAPIService().requestSetGroup(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<WagesSetModle>>() {
                    @Override
                    public void success(ReturnVo<WagesSetModle> wagesSetModleReturnVo,
                                        Response response) {
                        if (wagesSetModleReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(wagesSetModleReturnVo.getStatusCode(), wagesSetModleReturnVo.getMessage());
                        } else {
                            listener.getNetResult(wagesSetModleReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    @Override
    public void requestWagesDetail(HashMap<String, String> map, final IrqListener<WagesSetModle> listener) {
        // This read sends YqApplication.userCookie ahead of the token, as the other
        // cookie-carrying calls in this package do.
        YqApiClient.getAPIService().wagesManagerDetail(YqApplication.userCookie, YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<WagesSetModle>>() {

                    @Override
                    public void success(ReturnVo<WagesSetModle> detailBeanReturnVo, Response response) {
                        if (detailBeanReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(detailBeanReturnVo.getStatusCode(), detailBeanReturnVo.getMessage());
                        } else {
                            listener.getNetResult(detailBeanReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    @Override
    public void sageWagesDetail(WageDetail wageDetail, final IrqListener<String> listener) {
        // The reply is read as a raw ReturnVo, so its data is not used and only the status and
        // message matter.
        YqApiClient.getAPIService().saveWagesDetail(
                YqApplication.getToken().getToken(), wageDetail, new Callback<ReturnVo>() {
                    @Override
                    public void success(ReturnVo contacts, Response response) {
                        if (contacts.getStatusCode() != 0) {
                            listener.getNetResultCode(contacts.getStatusCode(), contacts.getMessage());
                        } else {
                            // On success the listener receives a fixed string literal, not server
                            // data, so callers should rely on the callback itself rather than on
                            // its text.
                            listener.getNetResult("成功");
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    @Override
    public void sageWagesDetailPre(WageDetailPre wagesDetailPre, final IrqListener<WageDetailPreResult> listener) {
        // Unlike sageWagesDetail, the pre-save reply is typed, and its WageDetailPreResult data is
        // forwarded unchanged on status zero.
        YqApiClient.getAPIService().saveWagesDetailPre(
                YqApplication.getToken().getToken(), wagesDetailPre, new Callback<ReturnVo<WageDetailPreResult>>() {
                    @Override
                    public void success(ReturnVo<WageDetailPreResult> wageDetailPreResult, Response response) {
                        // For example, a status of 2 calls getNetResultCode(2, message) and skips
                        // the data entirely.
                        if (wageDetailPreResult.getStatusCode() != 0) {
                            listener.getNetResultCode(wageDetailPreResult.getStatusCode(), wageDetailPreResult.getMessage());
                        } else {
                            listener.getNetResult(wageDetailPreResult.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }
}
