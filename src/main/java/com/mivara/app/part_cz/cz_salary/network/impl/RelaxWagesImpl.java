/*
 * Fetches a list of RelaxWagesParentModle records and reports the outcome to an IrqListener. The
 * request sends the caller's map as parameters, together with the token that is current when the
 * call is made. The reply goes one of three ways: a zero status delivers the list, any other
 * status delivers the code and message, and a transport error delivers the error text.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IRelaxWagesModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RelaxWagesImpl implements IRelaxWagesModle {

  @Override
  public void requestRelaxList(HashMap<String, String> map,
      final IrqListener<List<RelaxWagesParentModle>> listener) {
    YqApiClient.getAPIService()
        .reqeustAnXinList(YqApplication.getToken().getToken(), map,
            new Callback<ReturnVo<List<RelaxWagesParentModle>>>() {
              @Override
              public void success(ReturnVo<List<RelaxWagesParentModle>> relaxWagesParentModleList,
                  Response response) {
                // Zero is the only status treated as success. For example, a status of 3 goes to
                // getNetResultCode with the server message and no data.
                if (relaxWagesParentModleList.getStatusCode() != 0) {
                  listener.getNetResultCode(relaxWagesParentModleList.getStatusCode(),
                      relaxWagesParentModleList.getMessage());
                } else {
                  listener.getNetResult(relaxWagesParentModleList.getData());
                }
              }

              @Override
              public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
              }
            });
  }

}
