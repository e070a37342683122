/*
 * Serves the salary home screen with three calls on the shared API service, each sending the
 * current token and the caller's map. Monthly totals and salary creation both answer with a
 * MonthTotalModle and split the reply the same way: the data on status zero, the code and message
 * otherwise, and the error text on a transport failure. The module permission query delivers an
 * AppPermissionMk.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWagesHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WagesHomeImpl implements IWagesHomeModle {
  @Override
  public void requestMonthTotal(HashMap<String, String> map,
      final IrqListener<MonthTotalModle> listener) {
    // The token is read from the application object at call time, so each request uses whichever
    // token is current then.
    YqApiClient.getAPIService().requestMonthTotal(YqApplication.getToken().getToken(), map,
        new Callback<ReturnVo<MonthTotalModle>>() {
          @Override
          public void success(ReturnVo<MonthTotalModle> monthTotalModle,
              Response response) {
            if (monthTotalModle.getStatusCode() != 0) {
              listener.getNetResultCode(monthTotalModle.getStatusCode(), monthTotalModle.getMessage());
            } else {
              listener.getNetResult(monthTotalModle.getData());
            }
          }

          @Override
          public void failure(RetrofitError retrofitError) {
            listener.getNetError(retrofitError.toString());
          }
        });
  }

  @Override
  public void requestCreateSalary(HashMap<String, String> map,
      final IrqListener<MonthTotalModle> listener) {
    // Creating a salary returns the same MonthTotalModle type as the monthly total, so one
    // listener type can serve both calls.
    YqApiClient.getAPIService().createSalary(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<MonthTotalModle>>() {
      @Override
      public void success(ReturnVo<MonthTotalModle> monthTotalModle, Response response) {
        if (monthTotalModle.getStatusCode() != 0) {
          listener.getNetResultCode(monthTotalModle.getStatusCode(), monthTotalModle.getMessage());
        } else {
          listener.getNetResult(monthTotalModle.getData());
        }
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        listener.getNetError(retrofitError.toString());
      }
    });
  }

  @Override
  public void queryMkPermission(HashMap<String,String> map,final IrqListener<AppPermissionMk> listener) {
    YqApiClient.getAPIService().queryMkPermission(YqApplication.getToken().getToken(), map,
        new Callback<ReturnVo<AppPermissionMk>>() {
          @Override
          public void success(ReturnVo<AppPermissionMk> monthTotalModle, Response response) {
            // The listener is called only for status zero, with the permission data. Other
            // statuses call none of its methods.
            if(monthTotalModle.getStatusCode()==0){
              listener.getNetResult(monthTotalModle.getData());
            }
          }
          @Override
          public void failure(RetrofitError error) {

          }
        });
  }
}
