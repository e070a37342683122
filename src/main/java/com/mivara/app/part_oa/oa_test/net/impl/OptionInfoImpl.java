/*
 * Implements IOptionInfoModle by posting the caller's map with the current token to the
 * option-info endpoint. A zero status code hands the parsed OptionInfo to getNetResult, and any
 * other code sends the code and message to getNetResultCode. Transport or parse failures go to
 * getNetError as text.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.OptionInfo;
import com.mivara.app.part_oa.oa_test.net.imodle.IOptionInfoModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OptionInfoImpl implements IOptionInfoModle {
    @Override
    public void requestOptionInfo(HashMap<String, String> hashMap, final IrqListener<OptionInfo> listener) {
        YqApiClient.getAPIService().queryOptionInfo(YqApplication.getToken().getToken(),
                hashMap, new Callback<ReturnVo<OptionInfo>>() {
                    @Override
                    public void success(ReturnVo<OptionInfo> optionInfoReturnVo, Response response) {
                        // Example: a status of 2 results in getNetResultCode(2, message), and the
                        // returned data is not read.
                        if (optionInfoReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(optionInfoReturnVo.getStatusCode(), optionInfoReturnVo.getMessage());
                        } else {
                            listener.getNetResult(optionInfoReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
