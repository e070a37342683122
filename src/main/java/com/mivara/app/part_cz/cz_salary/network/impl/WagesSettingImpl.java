/*
 * Looks up the salary group list of one organization, sending the stored user cookie, the current
 * token and a map that holds only the orgid. The WagesGroupListBean reply reaches the IrqListener
 * on status zero. Other statuses give the code and message, and a failed call gives the error
 * text.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.WagesGroupListBean;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWagesSettingModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WagesSettingImpl implements IWagesSettingModle {
  @Override
  public void wagesSettingModle(String orgid, final IrqListener<WagesGroupListBean> listener) {
    HashMap<String,String> map = new HashMap<>();
    // The map has exactly one entry, keyed orgid, so no other filter is sent with the search.
    map.put("orgid",orgid);
    YqApiClient.getAPIService().searchWagesGroup(YqApplication.userCookie, YqApplication.getToken().getToken(),map, new Callback<ReturnVo<WagesGroupListBean>>() {
      @Override
      public void success(ReturnVo<WagesGroupListBean> wagesGroupListBeanReturnVo, Response response) {
        if(wagesGroupListBeanReturnVo.getStatusCode()!=0){
          listener.getNetResultCode(wagesGroupListBeanReturnVo.getStatusCode()
                  ,wagesGroupListBeanReturnVo.getMessage());
        }else{
          listener.getNetResult(wagesGroupListBeanReturnVo.getData());
        }
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        listener.getNetError(retrofitError.toString());
      }

    });
  }
}
