/*
 * Lists creation projects and deletes them through the shared API service, each call sending the
 * stored session token first and the caller's parameter map second. Both methods handle the
 * asynchronous Retrofit callback the same way: a zero status goes to getNetResult, any other
 * status to getNetResultCode, and transport failures to getNetError.
 */
package com.mivara.app.part_cz.cz_project.net.impl;

import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzProjectListModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 创作项目列表数据接口实现
 * 
 * 
 */
public class CzProjectListImpl implements ICzProjectListModle {

	@Override
	public void requestCzProjectList(HashMap<String, String> entity, final IrqListener<List<CzProject>> listener) {
		YqApiClient.getAPIService().getCzProjectQuery(YqApplication.getToken().getToken(), entity, new Callback<ReturnVo<List<CzProject>>>() {

			@Override
			public void success(ReturnVo<List<CzProject>> vo, Response response) {
				if (vo.getStatusCode() != 0) {
					listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
				} else {
					listener.getNetResult(vo.getData());
				}
			}

			@Override
			public void failure(RetrofitError error) {
				// Retrofit calls failure for network errors, non-2xx HTTP responses and body
				// conversion errors; the listener receives only the error's string form.
				listener.getNetError(error.toString());
			}
		});
	}

	@Override
	public void delCzProjectList(HashMap<String, String> entity, final IrqListener<String> listener) {
		YqApiClient.getAPIService().deleteCzProject(YqApplication.getToken().getToken(), entity, new Callback<ReturnVo<String>>() {

			@Override
			public void success(ReturnVo<String> vo, Response response) {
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
