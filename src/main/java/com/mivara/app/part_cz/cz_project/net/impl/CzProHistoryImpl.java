/*
 * Fetches production-value history for a project and relays the outcome to an IrqListener, sending
 * the session token and the caller's parameter map to the service call.
 */
package com.mivara.app.part_cz.cz_project.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzProHistoryModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CzProHistoryImpl implements ICzProHistoryModle {

	@Override
	public void requestHistory(HashMap<String, String> entity, final IrqListener<List<ProductionValue>> listener) {
		YqApiClient.getAPIService().czProHistory(YqApplication.getToken().getToken(), entity, new Callback<ReturnVo<List<ProductionValue>>>() {

			@Override
			public void success(ReturnVo<List<ProductionValue>> vo, Response response) {
				// Zero is the only status taken as success; any other code goes to
				// getNetResultCode with the server message, and the data is not delivered.
				if (vo.getStatusCode() != 0) {
					listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
				} else {
					listener.getNetResult(vo.getData());
				}
			}

			@Override
			public void failure(RetrofitError error) {
				listener.getNetError(error.toString());
			}
		});
	}

}
