/*
 * Fetches a member list with no caller-supplied parameters and hands it to an IrqListener typed
 * for a list of OaSalaryOne. A zero status code delivers the response data unchanged. Any other
 * code goes to getNetResultCode with the server message, and transport or conversion errors go to
 * getNetError as text.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.network.imodle.ICheckMemberModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckMemberImpl implements ICheckMemberModle {
    @Override
    public void requestCheckList(final IrqListener<ArrayList<OaSalaryOne>> listener) {
        // An empty map is still sent because getCheckMember takes a parameter map, so the request
        // carries no filters beyond the token.
        HashMap<String,String> map = new HashMap<>();
        YqApiClient.getAPIService().getCheckMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<OaSalaryOne>>>() {
            @Override
            public void success(ReturnVo<ArrayList<OaSalaryOne>> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // The list from the reply is handed over as is, with no copying or filtering.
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
