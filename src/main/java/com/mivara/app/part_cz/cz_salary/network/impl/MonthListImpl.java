/*
 * Loads the month list from the backend in one asynchronous call, sending the token and the
 * caller's map. Status 0 hands the list unchanged to getNetResult, other status codes go to
 * getNetResultCode with the server message, and a Retrofit failure reaches getNetError as its
 * text. MonthListPersent drives it.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.MonthModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IMonthModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MonthListImpl implements IMonthModle {

	@Override
	public void requestMonth(HashMap<String, String> map, final IrqListener<List<MonthModle>> listener) {

		YqApiClient.getAPIService().requestMonthList(YqApplication.getToken().getToken(), map,
				new Callback<ReturnVo<List<MonthModle>>>() {
					@Override
					public void success(ReturnVo<List<MonthModle>> returnVo, Response response) {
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
