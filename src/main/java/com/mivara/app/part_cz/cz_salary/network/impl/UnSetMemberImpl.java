/*
 * Requests the OaSalaryOne entries from the unset-member endpoint, sending the stored user cookie,
 * the current token and the caller's map. The outcome reaches the IrqListener by one of three
 * paths: the data on status zero, the code and message on any other status, or the error text when
 * the call itself fails.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.network.imodle.IUnSetMemberModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UnSetMemberImpl implements IUnSetMemberModle {
  
  @Override
  public void requestUnSetMember(HashMap<String,String> map, final IrqListener<ArrayList<OaSalaryOne>> listener) {
    YqApiClient.getAPIService().getUnSetMember(YqApplication.userCookie,
        YqApplication.getToken().getToken(),map,new Callback<ReturnVo<ArrayList<OaSalaryOne>>>() {
          @Override
          public void success(ReturnVo<ArrayList<OaSalaryOne>> contacts, Response response) {
            // The parameter named contacts holds the OaSalaryOne reply, and only its status
            // decides which listener method runs.
            if(contacts.getStatusCode()!=0){
              listener.getNetResultCode(contacts.getStatusCode(),contacts.getMessage());
            }else{
              listener.getNetResult(contacts.getData());
            }
          }

          @Override
          public void failure(RetrofitError retrofitError) {
            listener.getNetError(retrofitError.toString());
          }

        });
  }
}
