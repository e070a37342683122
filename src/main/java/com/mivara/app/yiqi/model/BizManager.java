/*
 * Refreshes the logged-in user's data from the server and stores it locally. reloadUserInfo sends
 * the request and saves the response cookie. On status 0 it writes the permission record, employee
 * record and token on a new thread, then reports to the listener. Any other status, or a network
 * failure, is reported through onError. BizManager is a single instance created lazily by
 * getInstance.
 */
package com.mivara.app.yiqi.model;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.LogiResultVo;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.DBHelper;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 该类为业务逻辑处理类，提供用户信息刷新
 */

public class BizManager {
    private static BizManager instance = null;

    private BizManager() {
    }

    public static BizManager getInstance(){
        // The instance is built on the first call, and later calls return that same one.
        if (instance == null){
            instance = new BizManager();
        }

        return instance;
    }

    /**
     * 重新刷新用户信息
     */
    public void reloadUserInfo(final IDataResultListener<LogiResultVo> listener){
        YqApiClient yqApiClient = new YqApiClient();

        yqApiClient.getUserInfor( new Callback<ReturnVo<LogiResultVo>>() {
            @Override
            public void success(final ReturnVo<LogiResultVo> returnVo, Response response) {
                // The cookie is saved before the status is checked, so it is kept even for error
                // replies.
                YqBizHelper.setCookie(response);
                if(returnVo.getStatusCode()==0) {
                    final LogiResultVo resultVo = returnVo.getData();
                    // The writes run on a new thread, so onResult is called on that thread and not
                    // on the thread that delivered this callback.
                    new Thread(){
                        public void run() {

                            // With status 0 but no data, nothing is stored and the listener
                            // receives onResult(null).
                            if (resultVo!=null) {

                                DBHelper d=DBHelper.getInstance();
                                // A missing employee or permission record is stored as a new empty
                                // object. The application token is replaced only when the reply
                                // carries one.
                                EmployeeInfo e = (resultVo.getEmployeeInfo()!=null)? resultVo.getEmployeeInfo():new EmployeeInfo();
                                if(returnVo.getData().getToken()!=null){
                                    YqApplication.setToken(returnVo.getData().getToken());
                                }
                                AppPermission a = (resultVo.getApppermission()!=null)? resultVo.getApppermission():new AppPermission();
                                // Fixing the id at 1 makes createOrUpdate overwrite the same
                                // permission row each time.
                                a.setId(1);
                                // hasToken becomes true before any write, even when the reply has
                                // no token.
                                YqApplication.hasToken = true;
                                try {
                                    d.getAppPermissionDao().createOrUpdate(a);
                                    d.getEmployeeInfoDao().createOrUpdate(e);
                                    Dao<SysToken,Integer> ds= d.getSysTokenDao();
                                    if(returnVo.getData().getToken()!=null){
                                        ds.createOrUpdate(returnVo.getData().getToken());
                                    }
                                    if (listener != null) {
                                        listener.onResult(resultVo);
                                    }

                                } catch (SQLException e1) {
                                    // An exception on a later write leaves the earlier writes in
                                    // place, and the listener receives onResult(null).
                                    e1.printStackTrace();
                                    if (listener != null) {
                                    listener.onResult(null);
                                }
                                }

                            } else if (listener != null) {
                                listener.onResult(null);
                            }
                        }
                    }.start();

                }
                else{
                    if (listener != null){
                        // A non-zero status such as 1999 reaches the listener as onError(1999,
                        // message), and nothing is stored.
                        listener.onError(returnVo.getStatusCode(),returnVo.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (listener != null){
                    // Transport failures use -1 as the error number and the error's text as the
                    // message.
                    listener.onError(-1,error.toString());
                }
            }
        });
    }
}
