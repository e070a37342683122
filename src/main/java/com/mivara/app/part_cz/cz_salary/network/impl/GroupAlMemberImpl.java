/*
 * Wraps eight group-membership calls on the shared API service. Each sends the caller's map with
 * the current session token and turns the Retrofit callback into IrqListener calls. Three queries
 * (queryLogGroupMember, queryMsGroupMember and queryNeedKqMember) receive EmploeeysInfoVo lists
 * and reshape them into GroupMemberBean lists, one bean per department holding its people as
 * OaSalaryOne entries. The other calls pass data through or send a fixed value. In every method,
 * status code zero means success, other codes go to getNetResultCode with the server message, and
 * transport failures go to getNetError as text.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.network.imodle.IGroupAlMemberModle;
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

public class GroupAlMemberImpl implements IGroupAlMemberModle {
    @Override
    public void requestLogGroupMember(HashMap<String, String> map, final IrqListener<ArrayList<GroupMemberBean>> listener) {
        // The reply type is EmploeeysInfoVo from the attendance package while the listener expects
        // GroupMemberBean, so success runs the conversion below instead of passing data through.
        YqApiClient.getAPIService().queryLogGroupMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
                // A nonzero status code skips the conversion entirely, and only the code and
                // message reach the listener.
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // Output keeps the server's department order with one GroupMemberBean per
                    // EmploeeysInfoVo, so an empty data list still produces a callback carrying an
                    // empty result list.
                    ArrayList<GroupMemberBean> list = new ArrayList<>();
                    for ( EmploeeysInfoVo vo : returnVo.getData()) {
                        GroupMemberBean bean = new GroupMemberBean();
                        // A fresh member list per department keeps each bean's people separate;
                        // reusing one list across iterations would merge every department into the
                        // same list.
                        ArrayList<OaSalaryOne> list1 = new ArrayList<>();
                        bean.setDepartmentname(vo.getDepartmentname());
                        for (EmploeeyVo vo1 :vo.getPeoplelist()) {
                            // Each EmploeeyVo becomes an OaSalaryOne whose constructor arguments
                            // are passed positionally as empid, image path, sex and name. For
                            // example, a department with three people and one with none give two
                            // beans holding lists of three and zero entries.
                            list1.add(new OaSalaryOne(vo1.getEmpid(),vo1.getImagePath(),vo1.getSex(),vo1.getEmpname()));
                        }
                        bean.setOnelist(list1);
                        list.add(bean);
                    }
                    // The listener is called once, after every department has been converted.
                    listener.getNetResult(list);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requesDeleteLogGroupMember(HashMap<String, String> map, final IrqListener<String> listener) {
        // The request goes to deleteLogGroupMember, and on success the String data from the reply
        // is relayed unchanged.
        YqApiClient.getAPIService().deleteLogGroupMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requesDeleteMsGroupMember(HashMap<String, String> map, final IrqListener<String> listener) {
        // The reply is typed ReturnVo of Object, but its data never reaches the String listener;
        // success is signalled with an empty string instead.
        YqApiClient.getAPIService().deleteMsGroupMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult("");
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestMixScoreGroupMember(HashMap<String, String> map, final IrqListener<ArrayList<GroupMemberBean>> listener) {
        // This is the same conversion as requestLogGroupMember, applied to the queryMsGroupMember
        // reply, so a change to the mapping has to be made in all three copies.
        YqApiClient.getAPIService().queryMsGroupMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    ArrayList<GroupMemberBean> list = new ArrayList<>();
                    for ( EmploeeysInfoVo vo : returnVo.getData()) {
                        GroupMemberBean bean = new GroupMemberBean();
                        ArrayList<OaSalaryOne> list1 = new ArrayList<>();
                        bean.setDepartmentname(vo.getDepartmentname());
                        for (EmploeeyVo vo1 :vo.getPeoplelist()) {
                            list1.add(new OaSalaryOne(vo1.getEmpid(),vo1.getImagePath(),vo1.getSex(),vo1.getEmpname()));
                        }
                        bean.setOnelist(list1);
                        list.add(bean);
                    }
                    listener.getNetResult(list);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requesDelete(HashMap<String, String> map, final IrqListener<String> listener) {
        // Like requestGroupMember, this call sends YqApplication.userCookie in addition to the
        // token, matching the deleteGroup signature.
        YqApiClient.getAPIService().deleteGroup(YqApplication.userCookie, YqApplication.getToken().getToken(), map, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // Success sends a fixed literal, and the raw ReturnVo's data is not read.
                    listener.getNetResult("成功");
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requesDeleteKq(HashMap<String, String> map, final IrqListener<String> listener) {
        // The request goes to addOrDleKqMember with the map exactly as given, and on success its
        // String data is relayed unchanged.
        YqApiClient.getAPIService().addOrDleKqMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestGroupMember(HashMap<String, String> map, final IrqListener<ArrayList<GroupMemberBean>> listener) {
        // This call sends the cookie and token to setGroupMember. Unlike the three query methods,
        // it expects the reply already shaped as GroupMemberBean, so no conversion runs.
        YqApiClient.getAPIService().setGroupMember(YqApplication.userCookie, YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<GroupMemberBean>>>() {
            @Override
            public void success(ReturnVo<ArrayList<GroupMemberBean>> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestKqGroupMember(HashMap<String, String> map, final IrqListener<ArrayList<GroupMemberBean>> listener) {
        // This is the third copy of the department-to-GroupMemberBean conversion, here for the
        // queryNeedKqMember reply.
        YqApiClient.getAPIService().queryNeedKqMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    ArrayList<GroupMemberBean> list = new ArrayList<>();
                    for ( EmploeeysInfoVo vo : returnVo.getData()) {
                        GroupMemberBean bean = new GroupMemberBean();
                        ArrayList<OaSalaryOne> list1 = new ArrayList<>();
                        bean.setDepartmentname(vo.getDepartmentname());
                        for (EmploeeyVo vo1 :vo.getPeoplelist()) {
                            list1.add(new OaSalaryOne(vo1.getEmpid(),vo1.getImagePath(),vo1.getSex(),vo1.getEmpname()));
                        }
                        bean.setOnelist(list1);
                        // Beans are appended in reply order, so index i in the result matches
                        // department i in the response.
                        list.add(bean);
                    }
                    listener.getNetResult(list);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
