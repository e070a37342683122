/*
 * Loads department employees for a given Contacts value and reports them through an IrqContancts
 * listener. The request sends the stored user cookie, the current token and the Contacts object.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.home.part_contact.entity.Contacts;
import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.part_cz.cz_salary.network.imodle.ISelectContanctsModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SelectContanctsImpl implements ISelectContanctsModle {

    @Override
    public void requestContanct(Contacts contacts, final IrqContancts listener) {
        YqApiClient.getAPIService().getDepartmentEmployeesList(YqApplication.userCookie, YqApplication.getToken().getToken(), contacts,
                new Callback<ReturnVo<List<DepartmentEmployee>>>() {
            @Override
            public void success(ReturnVo<List<DepartmentEmployee>> contacts, Response response) {
                if(contacts.getStatusCode()!=0){
                    listener.getNetResultCode(contacts.getStatusCode(),contacts.getMessage());
                }else{
                    // Success goes to getContactInfo rather than a generic result method, which is
                    // why this listener is an IrqContancts and not an IrqListener.
                    listener.getContactInfo(contacts.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A transport failure is reported as the error's string form, and the listener
                // never receives the exception itself.
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
