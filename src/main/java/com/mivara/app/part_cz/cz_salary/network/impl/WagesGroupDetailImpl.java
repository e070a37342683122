/*
 * Handles one salary group: reading its detail, saving it and deleting it, each with the stored
 * user cookie and the current token. The detail lookup builds its own parameter map from the group
 * and organization ids, and unwraps the OaSalaryGroup on status zero. Update and delete take a raw
 * listener and always report the status code and message, so the caller must read zero as success.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWagesGroupDetailModel;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WagesGroupDetailImpl implements IWagesGroupDetailModel {
  @Override
  public void requestGroupDetail(String groupId,String osId,final IrqListener<OaSalaryGroup> listener) {
    // For groupId "12" and osId "3", the request parameters are id=12 and orgid=3.
    HashMap<String,String> map = new HashMap<>();
    map.put("id", groupId);
    map.put("orgid",osId);
    YqApiClient.getAPIService().detailWagesGroup(YqApplication.userCookie,
        YqApplication.getToken().getToken(),map, new Callback<ReturnVo<OaSalaryGroup>>() {
          @Override
          public void success(ReturnVo<OaSalaryGroup> returnVo, Response response) {
            if(returnVo.getStatusCode()!=0){
              listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
            }else{
              listener.getNetResult(returnVo.getData());
            }
          }
          @Override
          public void failure(RetrofitError retrofitError) {
            listener.getNetError(retrofitError.toString());
          }
        });
  }

  @Override
  public void requestUpdateGroup(OaSalaryGroup bean,final IrqListener listener) {
    // An update goes through the create endpoint and sends the whole OaSalaryGroup bean.
    YqApiClient.getAPIService().createWagesGroup(YqApplication.userCookie,
        YqApplication.getToken().getToken(),bean,new Callback<ReturnVo>() {
      @Override
      public void success(ReturnVo returnVo, Response response) {
         // Status zero also arrives here, so listeners must check the code. No data is forwarded.
         listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
      }

      @Override
      public void failure(RetrofitError retrofitError) {
         listener.getNetError(retrofitError.toString());
      }
    });
  }

  @Override
  public void requestDeleteGroup(HashMap<String, String> map, final IrqListener listener) {
    YqApiClient.getAPIService().deleteGroup(YqApplication.userCookie,
        YqApplication.getToken().getToken(),map,new Callback<ReturnVo>() {
          @Override
          public void success(ReturnVo returnVo, Response response) {
            // Delete follows the same contract as update: the code and message are the only
            // result, whatever the status.
            listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
          }

          @Override
          public void failure(RetrofitError retrofitError) {
            listener.getNetError(retrofitError.toString());
          }
        });
  }
}
