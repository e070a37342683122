/*
 * Refreshes the signed-in user's data from the server and spreads it into process-wide state and
 * the local database. A caller gets the shared BizManager from getInstance and calls
 * reloadUserInfo with a listener. The Retrofit callback passes the response to setCookie. On
 * status code 0 it hands the payload to a background thread, which fills the static YqApplication
 * fields and writes each entity through DBHelper's DAOs. The listener is called right after that
 * thread starts, not after it finishes.
 */
package com.mivara.app.a.yiqi.model;

import android.content.Context;

import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.LogiResultVo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BizManager {

    private static BizManager instance;
    private Context mContext;
    private BizManager (){

    }
    /**
     * Creates the shared instance lazily on the first call; later calls return the same object.
     */
    public static BizManager getInstance(){
        if(instance == null){
            instance = new BizManager();
        }
        return instance;
    }

    public void setContext(Context ctx){
        mContext = ctx;
    }

    public void reloadUserInfo(final IDataResultListener<LogiResultVo> listener){

        YqApiClient apiClient = new YqApiClient();
        // The failure branch is empty, so on a network or HTTP error no state changes and the
        // listener is never called.
        apiClient.getUserInfor(new Callback<ReturnVo<LogiResultVo>>() {
            @Override
            public void success(ReturnVo<LogiResultVo> ele, Response response) {
                // The response goes to setCookie before the status check, so this runs even when
                // statusCode is non-zero.
                YqBizHelper.setCookie(response);
                int statusCode = ele.getStatusCode();
                // Any non-zero status ends here without touching state or calling the listener.
                if(statusCode == 0){
                    final LogiResultVo resultVo = ele.getData();
                    // The static state and the database writes run off the callback thread, and
                    // nothing waits for this thread to finish.
                    new Thread(){
                        @Override
                        public void run() {
                            if (resultVo != null) {
                                DBHelper mDbHelper = DBHelper.getInstance();
                                // Missing sections fall back to empty entities, so each field and
                                // table below is written with some object even when the server
                                // omits that part.
                                EmployeeInfo employee = resultVo.getEmployeeInfo() != null ? resultVo.getEmployeeInfo() : new EmployeeInfo();
                                // An employee in either of the two listed departments gets
                                // privatechat forced to "1" before the object is stored, so both
                                // the in-memory copy and the saved copy carry it.
                                if("企业负责人".equals(employee.getDepartmentname()) || "执行部".equals(employee.getDepartmentname())){
                                    employee.setPrivatechat("1");
                                }
                                YqApplication.setEmployee(employee);
                                if(ele.getData().getToken() != null){
                                    YqApplication.setToken(((LogiResultVo)ele.getData()).getToken());
                                }

                                AppPermission appPermission = resultVo.getApppermission()!=null?resultVo.getApppermission():new AppPermission();
                                // A fixed id of 1 makes createOrUpdate below address the same row
                                // on every reload, whatever id the server sent.
                                appPermission.setId(1);
                                YqApplication.setAppPermission(appPermission);


                                EnterpriseInfo enterprise = resultVo.getEnterpriseInfo()!=null?resultVo.getEnterpriseInfo():new EnterpriseInfo();
                                YqApplication.setEnterprise(enterprise);
                                // Set whenever a payload arrived, whether or not it carried a
                                // token.
                                YqApplication.hasToken = true;


                                //本地数据库更新
                                try{
                                    // YqApplication is already updated above, so a failure in
                                    // these writes leaves memory current and the database stale;
                                    // the catch only prints the stack trace.
                                    Dao<AppPermission,Integer> mAppPermissionDao = mDbHelper.getAppPermissionDao();
                                    mAppPermissionDao.createOrUpdate(appPermission);

                                    Dao<EmployeeInfo,Integer> mEmployeeInfoDao = mDbHelper.getEmployeeInfoDao();
                                    mEmployeeInfoDao.createOrUpdate(employee);

                                    Dao<EnterpriseInfo,Integer> mEnterpriseInfoDao = mDbHelper.getEnterpriseInfoDao();
                                    mEnterpriseInfoDao.createOrUpdate(enterprise);

                                    Dao<SysToken,Integer> mSysTokenDao = mDbHelper.getSysTokenDao();
                                    if(null != ele.getData().getToken()){
                                        mSysTokenDao.createOrUpdate(((LogiResultVo)ele.getData()).getToken());
                                    }

                                }catch (SQLException sqlExp){
                                    sqlExp.printStackTrace();
                                }

                            }

                        }
                    }.start();

                    // Runs on the callback thread right after start(), so the listener can observe
                    // YqApplication before the worker has filled it; with a null payload the
                    // listener receives null.
                    if(listener != null){
                        listener.onResult(resultVo);
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

}
