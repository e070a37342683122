/*
 * Fetches one ranking detail record (RankDetailVo) for three kinds of request, each through its
 * own YqApiClient endpoint. All three methods build the request from the current token and the
 * caller's params map and decode the reply the same way, so a change to the status handling has to
 * be made in each copy. Results reach the caller only through the IrqListener passed in, and the
 * class keeps no state between calls.
 */
package com.mivara.app.part_oa.oa_attendance.rank.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.RankDetailVo;
import com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqRankDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqRankDetailImp implements IKqRankDetailModle {

	/* (non-Javadoc)
	 * @see com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqRankDetailModle#requsetLateRankDetail(java.util.HashMap, com.mivara.app.yiqi.base.IrqListener)
	 */
	@Override
	public void requsetLateRankDetail(HashMap<String, String> params,
			final IrqListener<RankDetailVo> listener) {
		// Asynchronous Retrofit call: this method returns at once, and the listener is invoked
		// later from the Callback.
		YqApiClient.getAPIService().queryLateDetail(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<RankDetailVo>>() {
			
			@Override
			public void success(ReturnVo<RankDetailVo> returnVo, Response response) {
				// Any status other than 0 is treated as an error reply. For example, status 2 with
				// a message sends (2, message) to getNetResultCode, and getNetResult is skipped.
				if(returnVo.getStatusCode() != 0){
					listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
				}else{
					listener.getNetResult(returnVo.getData());
				}
				
			}
			
			@Override
			public void failure(RetrofitError error) {
				 // Failures are reduced to text, so a caller can tell a timeout from a parse error
				 // only by reading the string.
				 listener.getNetError(error.toString());
			}
			
		});
	}

	/* (non-Javadoc)
	 * @see com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqRankDetailModle#requsetEarlyRankDetail(java.util.HashMap, com.mivara.app.yiqi.base.IrqListener)
	 */
	@Override
	public void requsetEarlyRankDetail(HashMap<String, String> params,
			final IrqListener<RankDetailVo> listener) {
		// Same flow as requsetLateRankDetail, against the queryEarlyDetail endpoint.
		YqApiClient.getAPIService().queryEarlyDetail(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<RankDetailVo>>() {
			
			@Override
			public void success(ReturnVo<RankDetailVo> returnVo, Response response) {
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

	/* (non-Javadoc)
	 * @see com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqRankDetailModle#requsetHardWorkRankDetail(java.util.HashMap, com.mivara.app.yiqi.base.IrqListener)
	 */
	@Override
	public void requsetHardWorkRankDetail(HashMap<String, String> params,
			final IrqListener<RankDetailVo> listener) {
		// Same flow again, against the queryHardWrokDetail endpoint. The listener gets the same
		// RankDetailVo type as for the other two requests.
		YqApiClient.getAPIService().queryHardWrokDetail(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<RankDetailVo>>() {
			
			@Override
			public void success(ReturnVo<RankDetailVo> returnVo, Response response) {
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
