/*
 * Loads the employees that can be chosen as project leader or member, as two lists that differ
 * only in the service call, one for the check permission and one for the create permission. Both
 * build a parameter map holding the current employee's enterprise id under the key orgid. They
 * send it with the session token and route the asynchronous reply to the listener as data, a
 * status code with its message, or error text.
 */
package com.mivara.app.part_cz.cz_project.net.impl;

import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.part_cz.cz_project.net.imodle.IMasterSelectModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 给项目选择负责人和项目成员数据接口实现
 * 
 * 
 */
public class MasterSelectImpl implements IMasterSelectModle {

	@Override
	public void requestCzCheckList(final IrqListener<ArrayList<EmpInfo>> listener) {
		HashMap<String, String> entity = new HashMap<String, String>();
		// The enterprise id comes from the locally stored employee record, so that record must
		// exist before this call; a null from getEmployeeInfo would throw here before any request
		// is sent.
		entity.put("orgid", DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
		YqApiClient.getAPIService().getCzCheckPower(YqApplication.getToken().getToken(), entity, new Callback<ReturnVo<ArrayList<EmpInfo>>>() {

			@Override
			public void success(ReturnVo<ArrayList<EmpInfo>> vo, Response response) {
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

	@Override
	public void requestCzCreateList(final IrqListener<ArrayList<EmpInfo>> listener) {
		HashMap<String, String> entity = new HashMap<String, String>();
		entity.put("orgid", DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
		// Uses the create-permission service call; requestCzCheckList asks for the check
		// permission with the same parameters.
		YqApiClient.getAPIService().getCzCreatePower(YqApplication.getToken().getToken(), entity, new Callback<ReturnVo<ArrayList<EmpInfo>>>() {
			@Override
			public void success(ReturnVo<ArrayList<EmpInfo>> vo, Response response) {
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
