/*
 * Sends the caller's parameter map and the current token to the person wages list endpoint, and
 * hands back an ArrayList of GroupMemberBean. A zero status yields the list through getNetResult,
 * a non-zero status yields its code and message, and a failed call yields the error text.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.network.imodle.ISetPersonListModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SetPersonListImpl implements ISetPersonListModle {
  @Override
  public void requestSetPerson(HashMap<String, String> map,final IrqListener<ArrayList<GroupMemberBean>> listener) {
    YqApiClient.getAPIService().setPersonWagesList(YqApplication.getToken().getToken(),
        map,new Callback<ReturnVo<ArrayList<GroupMemberBean>>>() {

      @Override
      public void success(ReturnVo<ArrayList<GroupMemberBean>> workModle, Response response) {
        if(workModle.getStatusCode() != 0){
          listener.getNetResultCode(workModle.getStatusCode(),workModle.getMessage());
        }else{
          // The list is passed on as received, so a null or empty data field reaches the listener
          // unchanged.
          listener.getNetResult(workModle.getData());
        }
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        listener.getNetError(retrofitError.toString());
      }
    });
  }
}
