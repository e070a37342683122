/*
 * Implements the list query over the shared Retrofit API service. The boolean flag picks one of
 * two endpoints, and each is sent the current token and the caller's filter map. Both answers are
 * unpacked the same way: a ReturnVo with status code 0 hands its data to getNetResult, any other
 * code goes to getNetResultCode with the server message, and a transport or conversion failure
 * goes to getNetError as the error's text.
 */
package com.mivara.app.part_cz.cz_audit.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_audit.net.imodle.ICzAuditModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CzAuditImpl implements ICzAuditModle{
	@Override
	public void queryCzAuditList(HashMap<String,String> hmFilter,boolean isWxBgCz,final IrqListener<List<ProductionValue>> listener) {
		// True selects queryCzInvalidDuty and false selects queryCzApply; the filter map is passed
		// unchanged to either one.
		if(isWxBgCz){
			// The token is read from YqApplication on each call rather than held by this class.
			YqApiClient.getAPIService().queryCzInvalidDuty(YqApplication.getToken().getToken(), hmFilter,
					new Callback<ReturnVo<List<ProductionValue>>>() {
						@Override
						public void success(ReturnVo<List<ProductionValue>> returnVo, Response response) {
							if (returnVo.getStatusCode() != 0) {
								listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
							} else {
								listener.getNetResult(returnVo.getData());
							}
						}

						@Override
						public void failure(RetrofitError error) {
							listener.getNetError(error.toString());
						}
					});

		}else{
			YqApiClient.getAPIService().queryCzApply(YqApplication.getToken().getToken(), hmFilter,
					new Callback<ReturnVo<List<ProductionValue>>>() {
						@Override
						public void success(ReturnVo<List<ProductionValue>> returnVo, Response response) {
							if (returnVo.getStatusCode() != 0) {
								listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
							} else {
								listener.getNetResult(returnVo.getData());
							}
						}

						@Override
						public void failure(RetrofitError error) {
							listener.getNetError(error.toString());
						}
					});

		}
	}
}
