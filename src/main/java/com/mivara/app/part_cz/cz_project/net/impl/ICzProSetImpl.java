/*
 * Reads and saves the settings of a creation project through the API service, sending the session
 * token and the caller's parameter map. Each reply is sorted by its status code into data, a code
 * with its message, or a network error for the listener.
 */
package com.mivara.app.part_cz.cz_project.net.impl;

import com.mivara.app.part_cz.cz_project.entity.CzProSettingModel;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzProSetModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 创作项目设置数据接口实现
 * 
 * 
 */
public class ICzProSetImpl implements ICzProSetModle {

	@Override
	public void reqeustProSetting(HashMap<String, String> entity, final IrqListener<CzProSettingModel> listener) {
		YqApiClient.getAPIService().getCzProSetting(YqApplication.getToken().getToken(), entity, new Callback<ReturnVo<CzProSettingModel>>() {

			@Override
			public void success(ReturnVo<CzProSettingModel> vo, Response response) {
				// Zero status means success; the setting model from getData is delivered only in
				// that branch.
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

	/**
	 * This method uses the raw IrqListener and ReturnVo types, so the data passed to getNetResult
	 * has no declared type and is forwarded as whatever the reply holds.
	 */
	@Override
	public void updateProSetting(HashMap<String, String> entity, final IrqListener listener) {
		YqApiClient.getAPIService().updateCzProSetting(YqApplication.getToken().getToken(), entity, new Callback<ReturnVo>() {

			@Override
			public void success(ReturnVo vo, Response response) {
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
