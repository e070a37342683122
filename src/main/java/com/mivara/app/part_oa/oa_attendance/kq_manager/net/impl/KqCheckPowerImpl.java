/*
 * Implements the eight member-list queries by forwarding each parameter map, with the current
 * session token, to a matching server endpoint and relaying the answer to the caller's
 * IrqListener. Each method splits the outcome the same way: a non-zero status code goes to
 * getNetResultCode with the server message, code 0 goes to getNetResult with data, and a
 * RetrofitError goes to getNetError as text. queryCzClassCheckMember and queryKqWritePowerMember
 * receive other employee types and copy four fields into new EmpInfoHolder objects. The remaining
 * methods pass the server list through, and the class keeps no state between calls.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.MemberVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqCheckPowerModle;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqCheckPowerImpl implements IKqCheckPowerModle {
    /**
     * Converts EmployeeInfo records into EmpInfoHolder so this query matches the item type of the
     * other permission lists in this class.
     */
    @Override
    public void queryCzClassCheckMember(HashMap<String, String> map, final IrqListener<ArrayList<EmpInfoHolder>> listener) {
        // Calls leaveApplyAuditorChoose, whose answer is a List of EmployeeInfo rather than
        // EmpInfoHolder, so it is converted before reaching the listener; the token is read when
        // the request is built.
        YqApiClient.getAPIService().leaveApplyAuditorChoose(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<EmployeeInfo>>>() {
            @Override
            public void success(ReturnVo<List<EmployeeInfo>> listReturnVo, Response response) {
                // Status 0 means success; any other code is reported with the server message, and
                // getData is not read in that branch.
                if (listReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                } else {
                    // Builds a fresh list in server order; an empty data list loops zero times and
                    // yields an empty result, not an error.
                    ArrayList<EmpInfoHolder> empInfoHolders = new ArrayList<>();
                    for (EmployeeInfo employeeInfo : listReturnVo.getData()) {
                        EmpInfoHolder empInfoHolder = new EmpInfoHolder();
                        // Only four fields are copied: employeeid, employeename into name, sex,
                        // and imagepath into url; any other EmployeeInfo fields are dropped.
                        empInfoHolder.setEmployeeid(employeeInfo.getEmployeeid());
                        empInfoHolder.setName(employeeInfo.getEmployeename());
                        empInfoHolder.setSex(employeeInfo.getSex());
                        empInfoHolder.setUrl(employeeInfo.getImagepath());
                        empInfoHolders.add(empInfoHolder);
                    }
                    // The listener is called once, after every record has been converted, so it
                    // never sees a partial list.
                    listener.getNetResult(empInfoHolders);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Transport, HTTP and conversion failures land here; the listener gets only the
                // error text, so it cannot tell these failures apart by code.
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void requestCheckList(HashMap<String, String> map, final IrqListener<ArrayList<EmploeeyVo>> listener) {
        // Uses the same queryKqPowerMember endpoint that KqGroupHomeImpl.queryUnSetKqMember calls;
        // the EmploeeyVo list is passed on unchanged.
        YqApiClient.getAPIService().queryKqPowerMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmploeeyVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeyVo>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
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
    public void requestCheckPowerList(HashMap<String, String> map, final IrqListener<ArrayList<EmpInfoHolder>> listener) {
        // The server already answers with EmpInfoHolder items, so no mapping is needed and the
        // data object is handed over as received.
        YqApiClient.getAPIService().queryKqCheckPowerMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmpInfoHolder>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmpInfoHolder>> empInfoHolderReturnVo, Response response) {
                if (empInfoHolderReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(empInfoHolderReturnVo.getStatusCode(), empInfoHolderReturnVo.getMessage());
                } else {
                    listener.getNetResult(empInfoHolderReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void requestLogCheckPowerList(HashMap<String, String> map, final IrqListener<ArrayList<EmpInfoHolder>> listener) {
        // Calls queryLogCheckMember; handling matches requestCheckPowerList, with the
        // EmpInfoHolder list passed through.
        YqApiClient.getAPIService().queryLogCheckMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmpInfoHolder>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmpInfoHolder>> empInfoHolderReturnVo, Response response) {
                if (empInfoHolderReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(empInfoHolderReturnVo.getStatusCode(), empInfoHolderReturnVo.getMessage());
                } else {
                    listener.getNetResult(empInfoHolderReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void queryLogShareMember(HashMap<String, String> map, final IrqListener<ArrayList<EmpInfoHolder>> listener) {
        // Calls queryLogSharedMember and relays its EmpInfoHolder list without conversion.
        YqApiClient.getAPIService().queryLogSharedMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmpInfoHolder>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmpInfoHolder>> empInfoHolderReturnVo, Response response) {
                if (empInfoHolderReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(empInfoHolderReturnVo.getStatusCode(), empInfoHolderReturnVo.getMessage());
                } else {
                    listener.getNetResult(empInfoHolderReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void queryKqWritePowerMember(HashMap<String, String> map, final IrqListener<ArrayList<EmpInfoHolder>> listener) {
        // This endpoint answers with MemberVo items, whose fields are named differently, so each
        // one is mapped to an EmpInfoHolder as in queryCzClassCheckMember.
        YqApiClient.getAPIService().queryKqWritePowerMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<MemberVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<MemberVo>> memberVoReturnVo, Response response) {
                if (memberVoReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(memberVoReturnVo.getStatusCode(), memberVoReturnVo.getMessage());
                } else {
                    // A new list keeps the server order; an empty data list gives an empty result.
                    ArrayList<EmpInfoHolder> infoHolders = new ArrayList<EmpInfoHolder>();
                    for (MemberVo memberVo : memberVoReturnVo.getData()) {
                        EmpInfoHolder empInfoHolder = new EmpInfoHolder();
                        // Example: a MemberVo with empid and empname set becomes a holder whose
                        // employee id and name carry those values, with sex copied as is and
                        // imagePath copied into url.
                        empInfoHolder.setEmployeeid(memberVo.getEmpid());
                        empInfoHolder.setName(memberVo.getEmpname());
                        empInfoHolder.setSex(memberVo.getSex());
                        empInfoHolder.setUrl(memberVo.getImagePath());
                        infoHolders.add(empInfoHolder);
                    }
                    listener.getNetResult(infoHolders);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void queryApplyCheckPowerMember(HashMap<String, String> map, final IrqListener<ArrayList<EmpInfoHolder>> listener) {
        // Calls queryApplyCheckMember and passes its EmpInfoHolder list through unchanged.
        YqApiClient.getAPIService().queryApplyCheckMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmpInfoHolder>>>() {

            @Override
            public void success(ReturnVo<ArrayList<EmpInfoHolder>> empInfoHolderReturnVo, Response response) {
                if (empInfoHolderReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(empInfoHolderReturnVo.getStatusCode(), empInfoHolderReturnVo.getMessage());
                } else {
                    listener.getNetResult(empInfoHolderReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void queryApplyWritePowerMember(HashMap<String, String> map, final IrqListener<ArrayList<EmpInfoHolder>> listener) {
        // The interface method is queryApplyWritePowerMember, but the endpoint is
        // queryApplyWriteMember; search by the endpoint name when tracing the server call.
        YqApiClient.getAPIService().queryApplyWriteMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmpInfoHolder>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmpInfoHolder>> empInfoHolderReturnVo, Response response) {
                if (empInfoHolderReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(empInfoHolderReturnVo.getStatusCode(), empInfoHolderReturnVo.getMessage());
                } else {
                    listener.getNetResult(empInfoHolderReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
