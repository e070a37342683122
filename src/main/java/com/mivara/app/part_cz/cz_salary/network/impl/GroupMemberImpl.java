/*
 * Sends group-member requests to the backend through the shared API service and turns each reply
 * into calls on an IrqListener. Every method reads the token at call time and fires one
 * asynchronous Retrofit call. A status code of 0 goes to getNetResult, any other status code goes
 * to getNetResultCode with the server message, and a Retrofit failure goes to getNetError as the
 * error's text. Three list queries reshape department-grouped employee records into
 * GroupMemberBean lists of OaSalaryOne entries. The other methods pass the payload, or a fixed
 * value, straight through.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.network.imodle.IGroupMemberModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Declares no fields, so calls share no state here; each callback touches only the listener passed
 * into its own request.
 */
public class GroupMemberImpl implements IGroupMemberModle {
    /**
     * On status 0 the listener receives an empty string, not the reply data; the call is typed
     * ReturnVo<Object> and its data is never read, so callers learn only that the add succeeded.
     */
    @Override
    public void addMsGroupMember(HashMap<String, String> map, final IrqListener<String> listener) {
        YqApiClient.getAPIService().addMsGroupMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                // A non-zero status skips the data entirely. For example, status 1 with message
                // text reaches getNetResultCode(1, text), and getNetResult is not called for that
                // request.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // RetrofitError covers network, HTTP and conversion failures alike; only its
                // toString() text is forwarded, so callers cannot tell those kinds apart.
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Unlike addMsGroupMember, the success branch forwards the reply's String data as received.
     */
    @Override
    public void addLogGroupMember(HashMap<String, String> map, final IrqListener<String> listener) {
        YqApiClient.getAPIService().addLogGroupMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Sends the user cookie as well as the token, as requestGroupMember and requestCreatePower do.
     * On status 0 the listener receives null, so getNetResult for this call must not dereference
     * its argument.
     */
    @Override
    public void requesCheckPower(HashMap<String, String> map, final IrqListener<String> listener) {
        // The raw ReturnVo type binds no data type, so only the status code and message are read.
        YqApiClient.getAPIService().setCheckPower(YqApplication.userCookie, YqApplication.getToken().getToken(), map, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Fetches department-grouped members and flattens each employee into an OaSalaryOne.
     * queryMixScoreUnSetMember and requestKqMember repeat the same conversion, so a change to the
     * copied fields must be made in all three.
     */
    @Override
    public void requestLogGroupMember(HashMap<String, String> map, final IrqListener<ArrayList<GroupMemberBean>> listener) {
        YqApiClient.getAPIService().queryGroupLogMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    // Example: a reply with two departments, the first listing three people and
                    // the second none, yields two GroupMemberBeans in the server's order, with
                    // onelist sizes 3 and 0.
                    ArrayList<GroupMemberBean> groupMemberBeans = new ArrayList<>();
                    GroupMemberBean groupMemberBean;
                    ArrayList<OaSalaryOne> beanArrayList;
                    // Both loops iterate getData() and each getPeoplelist() directly, so both must
                    // be non-null whenever the status is 0.
                    for (EmploeeysInfoVo item : returnVo.getData()) {
                        groupMemberBean = new GroupMemberBean();
                        // Each department gets a fresh list; reusing one list across iterations
                        // would make every bean share the same accumulated entries.
                        beanArrayList = new ArrayList<>();
                        groupMemberBean.setDepartmentname(item.getDepartmentname());
                        for (EmploeeyVo emploeeyVo : item.getPeoplelist()) {
                            // Only id, image path, sex and name are carried over, in that
                            // constructor order.
                            beanArrayList.add(new OaSalaryOne(emploeeyVo.getEmpid(), emploeeyVo.getImagePath(), emploeeyVo.getSex(), emploeeyVo.getEmpname()));
                        }
                        groupMemberBean.setOnelist(beanArrayList);
                        groupMemberBeans.add(groupMemberBean);
                    }

                    // The result is delivered once, after every department has been converted.
                    listener.getNetResult(groupMemberBeans);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Same request shape and conversion as requestLogGroupMember, against the
     * queryMsGroupUnSetMember endpoint.
     */
    @Override
    public void queryMixScoreUnSetMember(HashMap<String, String> map, final IrqListener<ArrayList<GroupMemberBean>> listener) {
        YqApiClient.getAPIService().queryMsGroupUnSetMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    ArrayList<GroupMemberBean> groupMemberBeans = new ArrayList<>();
                    GroupMemberBean groupMemberBean;
                    ArrayList<OaSalaryOne> beanArrayList;
                    for (EmploeeysInfoVo item : returnVo.getData()) {
                        groupMemberBean = new GroupMemberBean();
                        beanArrayList = new ArrayList<>();
                        groupMemberBean.setDepartmentname(item.getDepartmentname());
                        for (EmploeeyVo emploeeyVo : item.getPeoplelist()) {
                            beanArrayList.add(new OaSalaryOne(emploeeyVo.getEmpid(), emploeeyVo.getImagePath(), emploeeyVo.getSex(), emploeeyVo.getEmpname()));
                        }
                        groupMemberBean.setOnelist(beanArrayList);
                        groupMemberBeans.add(groupMemberBean);
                    }

                    listener.getNetResult(groupMemberBeans);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * The server already returns GroupMemberBean objects, so the list is passed through as
     * received with no conversion.
     */
    @Override
    public void requestGroupMember(HashMap<String, String> map, final IrqListener<ArrayList<GroupMemberBean>> listener) {
        YqApiClient.getAPIService().setGroupMember(YqApplication.userCookie, YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<GroupMemberBean>>>() {
            @Override
            public void success(ReturnVo<ArrayList<GroupMemberBean>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Third copy of the EmploeeysInfoVo-to-GroupMemberBean conversion, here for the
     * queryNeedKqMember endpoint.
     */
    @Override
    public void requestKqMember(HashMap<String, String> map, final IrqListener<ArrayList<GroupMemberBean>> listener) {
        YqApiClient.getAPIService().queryNeedKqMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    ArrayList<GroupMemberBean> groupMemberBeans = new ArrayList<>();
                    GroupMemberBean groupMemberBean;
                    ArrayList<OaSalaryOne> beanArrayList;

                    for (EmploeeysInfoVo item : returnVo.getData()) {
                        groupMemberBean = new GroupMemberBean();
                        beanArrayList = new ArrayList<>();
                        groupMemberBean.setDepartmentname(item.getDepartmentname());
                        for (EmploeeyVo emploeeyVo : item.getPeoplelist()) {
                            beanArrayList.add(new OaSalaryOne(emploeeyVo.getEmpid(), emploeeyVo.getImagePath(), emploeeyVo.getSex(), emploeeyVo.getEmpname()));
                        }
                        groupMemberBean.setOnelist(beanArrayList);
                        groupMemberBeans.add(groupMemberBean);
                    }

                    listener.getNetResult(groupMemberBeans);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Mirrors requesCheckPower: it sends the cookie plus the token, uses the raw ReturnVo, and
     * delivers null on success.
     */
    @Override
    public void requestCreatePower(HashMap<String, String> map, final IrqListener<String> listener) {
        YqApiClient.getAPIService().setCreatePower(YqApplication.userCookie, YqApplication.getToken().getToken(), map, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
