/*
 * Fetches ranking lists of KqRankVo through YqApiClient, one endpoint per method, and hands each
 * outcome to the caller's IrqListener. Both methods send the current token alongside the caller's
 * params and split the reply on its status code before any data reaches the listener.
 */
package com.mivara.app.part_oa.oa_attendance.rank.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqRankModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqRankImpl implements IKqRankModle {

	/* (non-Javadoc)
	 * @see com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqRankModle#queryRankLate(java.util.HashMap, com.mivara.app.yiqi.base.IrqListener)
	 */
	@Override
	public void queryRankLate(HashMap<String, String> params,
			final IrqListener<List<KqRankVo>> listener) {
		//请求迟到的排名
		YqApiClient.getAPIService().requestKqRankLate(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<KqRankVo>>>() {
			
			@Override
			public void success(ReturnVo<List<KqRankVo>> returnVo, Response response) {
				// Status 0 is the only success value; any other code, negative ones included, is
				// reported through getNetResultCode with the server message.
				if(returnVo.getStatusCode() != 0){
					listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
				}else{
					// The list is passed on as received; this layer does no sorting or filtering.
					listener.getNetResult(returnVo.getData());
				}
				
			}
			
			@Override
			public void failure(RetrofitError error) {
				// Transport failures end here as a string, so neither data nor a status code
				// reaches the listener.
				listener.getNetError(error.toString());
			}
			
		});
	}

	/* (non-Javadoc)
	 * @see com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqRankModle#queryRankEarly(java.util.HashMap, com.mivara.app.yiqi.base.IrqListener)
	 */
	@Override
	public void queryRankEarly(HashMap<String, String> params,
			final IrqListener<List<KqRankVo>> listener) {
		//请求早退的排名
		YqApiClient.getAPIService().requestKqRankEarly(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<KqRankVo>>>() {
			
			@Override
			public void success(ReturnVo<List<KqRankVo>> returnVo, Response response) {
				// Same status split as queryRankLate, applied to the requestKqRankEarly reply.
				if(returnVo.getStatusCode() != 0){
					listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
				}else{
					listener.getNetResult(returnVo.getData());
				}
				
			}
			
			@Override
			public void failure(RetrofitError error) {
				// As in queryRankLate, only error.toString() is forwarded.
				listener.getNetError(error.toString());
			}
			
		});
	}

}
