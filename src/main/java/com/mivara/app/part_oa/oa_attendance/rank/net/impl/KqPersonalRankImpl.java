/*
 * Fetches one person's ranking record through YqApiClient and reports the outcome to an
 * IrqListener. Each method sends the current token with the caller's params, then routes the
 * ReturnVo reply three ways: a nonzero status code goes to getNetResultCode with the server
 * message, status 0 hands the data to getNetResult, and a failed call goes to getNetError.
 */
package com.mivara.app.part_oa.oa_attendance.rank.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqPersonalRankModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqPersonalRankImpl implements IKqPersonalRankModle {

	/* (non-Javadoc)
	 * @see com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqPersonalRankModle#queryRankPersonal(java.util.HashMap, com.mivara.app.yiqi.base.IrqListener)
	 */
	@Override
	public void queryRankPersonal(HashMap<String, String> params,
			final IrqListener<RankPersonalVo> listener) {
		// The token is read when the request is sent, so YqApplication.getToken() must already
		// return a token object. Passing a Callback makes the Retrofit call asynchronous, so this
		// method returns before any listener method runs.
		YqApiClient.getAPIService().queryLaterPersonal(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<RankPersonalVo>>() {
			
			@Override
			public void success(ReturnVo<RankPersonalVo> returnVo, Response response) {
				// Only 0 means success: a reply with status 1 goes to getNetResultCode even if it
				// also carries data.
				if(returnVo.getStatusCode() != 0){
					listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
				}else{
					listener.getNetResult(returnVo.getData());
				}
				
			}
			
			@Override
			public void failure(RetrofitError error) {
				// Retrofit reports network, HTTP and conversion failures here; the listener sees
				// only error.toString(), not the exception.
				listener.getNetError(error.toString());
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqPersonalRankModle#queryRankEarlyPersonal(java.util.HashMap, com.mivara.app.yiqi.base.IrqListener)
	 */
	@Override
	public void queryRankEarlyPersonal(HashMap<String, String> params,
			final IrqListener<RankPersonalVo> listener) {
		// Same routing as queryRankPersonal, sent to the queryEarlyPersonal endpoint.
		YqApiClient.getAPIService().queryEarlyPersonal(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<RankPersonalVo>>() {
			
			@Override
			public void success(ReturnVo<RankPersonalVo> returnVo, Response response) {
				if(returnVo.getStatusCode() != 0){
					listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
				}else{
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
