/*
 * Each method hands a request to the shared YqApiClient service with a Retrofit callback that
 * sorts the reply three ways. A transport failure goes to getNetError as the error's text. A
 * nonzero status code goes to getNetResultCode with the server message. Status 0 delivers the
 * payload through getNetResult. Every call reads YqApplication.getToken() and calls getToken() on
 * it, so a token must exist before any request. All calls except updateIconPower also send
 * YqApplication.userCookie.
 */
package com.mivara.app.home.part_work.net.impl;

import com.mivara.app.home.part_application.entity.BannerData;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_work.net.imodle.IHomeWorkModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.Course;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeWorkImpl implements IHomeWorkModle {

    @Override
    public void updateIconPower(HashMap<String, String> maps, final IrqListener<String> listener) {
        Callback<ReturnVo<String>> callback = new Callback<ReturnVo<String>>() {

            @Override
            public void failure(RetrofitError error) {
                // Only the error's string form reaches the listener; the Retrofit error object
                // itself is not passed on.
                listener.getNetError(error.toString());
            }

            @Override
            public void success(ReturnVo<String> returnvo, Response response) {
                // 0 is the only status treated as success; any other status reaches the listener
                // with its message, and the data is not passed on.
                if (returnvo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnvo.getStatusCode(),
                            returnvo.getMessage());
                } else {
                    listener.getNetResult(returnvo.getData());
                }

            }
        };
        // The method returns once the request is queued; the listener fires later from the
        // callback.
        YqApiClient.getAPIService().updateIconPower(YqApplication.getToken().getToken(), maps, callback);

    }

    @Override
    public void requestMessageCount(final MessageCount messageCount, final IrqListener<MessageCount> listener) {
        Callback<ReturnVo<MessageCount>> callback = new Callback<ReturnVo<MessageCount>>() {

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }

            @Override
            public void success(ReturnVo<MessageCount> returnvo, Response response) {
                if (returnvo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnvo.getStatusCode(),
                            returnvo.getMessage());
                } else {
                    listener.getNetResult(returnvo.getData());
                }

            }
        };
        // The cookie goes before the token here, the same argument order the banner and course
        // calls use.
        YqApiClient.getAPIService().getMessageCount(YqApplication.userCookie, YqApplication.getToken().getToken(), messageCount, callback);

    }

    @Override
    public void getBannerData(HashMap<String, String> maps, final IrqListener<BannerData> listener) {
        Callback<ReturnVo<BannerData>> callback = new Callback<ReturnVo<BannerData>>() {

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }

            @Override
            public void success(ReturnVo<BannerData> returnvo, Response response) {
                if (returnvo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnvo.getStatusCode(),
                            returnvo.getMessage());
                } else {
                    listener.getNetResult(returnvo.getData());
                }
            }
        };
          // The parameter map is passed through as the caller gave it.
          YqApiClient.getAPIService().getBannerData(YqApplication.userCookie,YqApplication.getToken().getToken(),maps,callback);

    }

    @Override
    public void getCourseData(HashMap<String, String> maps, final IrqListener<Course> listener) {
        Callback<ReturnVo<Course>> callback = new Callback<ReturnVo<Course>>() {

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }

            @Override
            public void success(ReturnVo<Course> returnvo, Response response) {
                // The same status split as the other methods: 0 delivers the Course, anything else
                // delivers the code and message.
                if (returnvo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnvo.getStatusCode(),
                            returnvo.getMessage());
                } else {
                    listener.getNetResult(returnvo.getData());
                }
            }
        };
        // The request is queued with the cookie, the token and the caller's map; the result
        // arrives only through the callback above.
        YqApiClient.getAPIService().getCourseData(YqApplication.userCookie, YqApplication.getToken().getToken(), maps, callback);

    }

}
