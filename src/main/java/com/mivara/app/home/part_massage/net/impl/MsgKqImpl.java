/*
 * Implements the attendance-message model on top of the shared YqApiClient service. Each method
 * sends the current login token and the caller's map to one endpoint and maps Retrofit's
 * asynchronous callback onto the IrqListener. A reply with status 0 goes to getNetResult, any
 * other status goes to getNetResultCode with the server message, and a Retrofit failure goes to
 * getNetError as text. The token object is dereferenced when the call is made, so
 * YqApplication.getToken() must already return one.
 */
package com.mivara.app.home.part_massage.net.impl;

import com.mivara.app.home.part_massage.entity.MessageKqVo;
import com.mivara.app.home.part_massage.net.imodle.IMsgKqModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MsgKqImpl implements IMsgKqModle {
	@Override
	public void queryMsgByKq(HashMap<String, String> dataMap, final IrqListener<List<MessageKqVo>> listener) {
		// The token is read at call time, so a token that changes later affects only requests made
		// after the change.
		YqApiClient.getAPIService().queryKqMessage(YqApplication.getToken().getToken(), dataMap, new Callback<ReturnVo<List<MessageKqVo>>>() {
			@Override
			public void success(ReturnVo<List<MessageKqVo>> returnVo, Response response) {
				// Only status code 0 counts as success; any other code, negative ones included,
				// reports the code and message, and the data is not delivered.
				if(returnVo.getStatusCode()!=0){
					listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
				}else {
					// The data is forwarded as given, with no null or empty check.
					listener.getNetResult(returnVo.getData());
				}
			}
			@Override
			public void failure(RetrofitError error) {
				// Network, HTTP and conversion failures all arrive here and are reduced to the
				// error's toString text, so the listener gets no status code or cause object.
				listener.getNetError(error.toString());
			}
		});
	}

	@Override
	public void updateMsgReadable(HashMap<String, String> dataMap, final IrqListener<String> listener) {
		// The reply is typed as Object because its data is never read.
		YqApiClient.getAPIService().requestKqMessageNewsRead(YqApplication.getToken().getToken(), dataMap, new Callback<ReturnVo<Object>>() {
			@Override
			public void success(ReturnVo<Object> returnVo, Response response) {
				if(returnVo.getStatusCode()!=0){
					listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
				}else {
					// A read-state update carries no payload, so success is signalled with an
					// empty string.
					listener.getNetResult("");
				}
			}
			@Override
			public void failure(RetrofitError error) {
				listener.getNetError(error.toString());
			}
		});
	}

	@Override
	public void requestLogDateCheck(HashMap<String, String> dataMap, final IrqListener<HashMap<String, String>> listener) {
		// The date check returns a key-value map from the server; its keys are passed on without
		// being interpreted here.
		YqApiClient.getAPIService().requestLogDateCheck(YqApplication.getToken().getToken(), dataMap, new Callback<ReturnVo<HashMap<String, String>>>() {
			@Override
			public void success(ReturnVo<HashMap<String, String>> returnVo, Response response) {
				if(returnVo.getStatusCode()!=0){
					listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
				}else {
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
