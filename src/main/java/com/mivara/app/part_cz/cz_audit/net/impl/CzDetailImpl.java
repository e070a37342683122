/*
 * Implements the single-entry operations as asynchronous calls on the shared API service. Each
 * method sends the current token, and all but copyCzEvent2Mould also send
 * YqApplication.userCookie. Every answer is mapped the same way: status 0 passes the data to
 * getNetResult, any other status passes the code and message to getNetResultCode, and a
 * RetrofitError passes its text to getNetError. No state is kept between calls, and the listener
 * hears one outcome per request from the Retrofit callback.
 */
package com.mivara.app.part_cz.cz_audit.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_audit.net.imodle.ICzDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.io.File;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class CzDetailImpl implements ICzDetailModle {

	/**
	 * Sends only the token and the filter map, without the user cookie that the other methods here
	 * add; on status 0 the data returned is a plain string.
	 */
	@Override
	public void copyCzEvent2Mould(HashMap<String, String> hmFilter, final IrqListener<String> listener) {
		YqApiClient.getAPIService().copyCzMould(YqApplication.getToken().getToken(), hmFilter,
				new Callback<ReturnVo<String>>() {
					@Override
					public void success(ReturnVo<String> returnVo, Response response) {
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

	@Override
	public void checkCzApplyEvent(ProductionValue proValue, final IrqListener<NextGrantId> listener) {
		// Writes "auto" into the caller's own ProductionValue before sending it, so the object
		// passed in stays changed after this call whatever the server answers.
		proValue.setNextGrantId("auto");
		YqApiClient.getAPIService().getCzApplyAgecy(YqApplication.userCookie,
				YqApplication.getToken().getToken(), proValue, new Callback<ReturnVo<NextGrantId>>() {
					@Override
					public void success(ReturnVo<NextGrantId> returnVo, Response response) {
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

	/**
	 * Returns the server's full ProductionValue on status 0; the presenter uses this one call for
	 * two different view callbacks.
	 */
	@Override
	public void requestCzApplyEvent(ProductionValue proValue, final IrqListener<ProductionValue> listener) {
		YqApiClient.getAPIService().getCzApplyInfo(YqApplication.userCookie,
				YqApplication.getToken().getToken(), proValue, new Callback<ReturnVo<ProductionValue>>() {
					@Override
					public void success(ReturnVo<ProductionValue> returnVo, Response response) {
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

	@Override
	public void deleteCzApplyEvent(ProductionValue proValue, final IrqListener<String> listener) {
		YqApiClient.getAPIService().getDeleteCzApply(YqApplication.userCookie,
				YqApplication.getToken().getToken(), proValue, new Callback<ReturnVo<String>>() {
					@Override
					public void success(ReturnVo<String> returnVo, Response response) {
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

	@Override
	public void addCzApplyEvent(ProductionValue proValue, final IrqListener<String> listener) {
		// Sends the caller's ProductionValue as it is; on status 0 the string data goes straight
		// to the listener.
		YqApiClient.getAPIService().getAddCzApply(YqApplication.userCookie,
				YqApplication.getToken().getToken(), proValue, new Callback<ReturnVo<String>>() {
					@Override
					public void success(ReturnVo<String> returnVo, Response response) {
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

	@Override
	public void uploadCzImg(final File file, final IrqListener<ImagePath> listener) {
		// The file is always labeled image/jpeg whatever its real content, and is sent as
		// multipart form data with the field value czimg.
		TypedFile typedFile = new TypedFile("image/jpeg", file);
		YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie,
				YqApplication.getToken().getToken(), "multipart/form-data", typedFile, "czimg",
				new Callback<ReturnVo<ImagePath>>() {
					@Override
					public void success(ReturnVo<ImagePath> imagePathReturnVo, Response response) {
						if (imagePathReturnVo.getStatusCode() != 0) {
							listener.getNetResultCode(imagePathReturnVo.getStatusCode(),
									imagePathReturnVo.getMessage());
						} else {
							listener.getNetResult(imagePathReturnVo.getData());
							// After the listener has the result, the local file is deleted only
							// when its absolute path contains sdcard/ralledor/photo/, and nothing
							// is deleted on an error status or a failure. For example,
							// /storage/x.jpg is kept while /mnt/sdcard/ralledor/photo/a.jpg is
							// removed.
							String path = file.getAbsolutePath();
							if (path.contains("sdcard/ralledor/photo/")) {
								file.delete();
							}
						}
					}

					@Override
					public void failure(RetrofitError error) {
						listener.getNetError(error.toString());
					}
				});
	}
}
