/*
 * Wraps a set of remote member and permission endpoints so that callers get results through an
 * IrqListener instead of dealing with Retrofit callbacks. Every public method follows the same
 * path. It reads the current session token from YqApplication, passes it together with the
 * caller's parameter map to one method of the shared API service from YqApiClient, and then
 * converts the asynchronous reply into exactly one listener call. A reply with status code 0 goes
 * to getNetResult, a reply with any other status code goes to getNetResultCode with that code and
 * message, and a transport failure goes to getNetError. The class holds no state of its own, so a
 * single instance can serve many requests.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqGroupMemberModle;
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
 * Has no fields and no constructor logic, so calls never share data through this object. The only
 * shared inputs are the static token holder and the static API client, and both are read again on
 * every call.
 */
public class KqGroupMemberImpl implements IKqGroupMemberModle {

    /**
     * Asks the server for member records and hands the list to the listener. The listener is final
     * so the anonymous callback can capture it, and the same holds for every method below.
     */
    @Override
    public void requestGroupMember(HashMap<String, String> params,
                                   final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {

        // The token is read when the request is built, not when the reply arrives. A session must
        // therefore exist before this call; if the token is refreshed later, requests already in
        // flight still carry the old one.
        YqApiClient.getAPIService().queryNeedKqMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
                        // Treats any nonzero status as a business error. For example, a reply
                        // whose code is 3 or -1 ends in getNetResultCode(3, message) or
                        // getNetResultCode(-1, message), and getNetResult is not called.
                        if (returnVo.getStatusCode() != 0) {
                            // Passes the server's own code and message through unchanged, so the
                            // listener decides how to show or map them.
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // Status 0 is the only success case. getData() is handed on without a
                            // null or empty check, so the listener must accept whatever list the
                            // body held.
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Reached when Retrofit could not obtain a usable reply, for example on a
                        // network or conversion error. Only the error's toString text reaches the
                        // listener; the status code and raw response are not forwarded.
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches a member list from the queryCtmAllotPowerMember endpoint, using the same token,
     * status and error handling as requestGroupMember.
     */
    @Override
    public void requestCtmAllotPower(HashMap<String, String> params,
                                     final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {

        YqApiClient.getAPIService().queryCtmAllotPowerMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
                        // A nonzero code goes to getNetResultCode; only code 0 delivers the list.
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
     * Sends an add request and reports success to the listener as an empty string, because the
     * reply body is typed as Object and its data is not read.
     */
    @Override
    public void addCustomerReceiveMember(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().addAllotPowerCtmMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<Object>>() {

                    @Override
                    public void success(ReturnVo<Object> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // Emits "" rather than returnVo.getData(), so listeners of this call
                            // learn only that the status was 0, not what the server returned.
                            listener.getNetResult("");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Requests a member list from the allotPowerCtmMember endpoint and forwards the list on status
     * 0.
     */
    @Override
    public void requestCustomerAllotMember(HashMap<String, String> params,
                                           final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {

        YqApiClient.getAPIService().allotPowerCtmMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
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
     * Posts the caller's parameters to setAllotPowerMember and reports success as an empty string.
     * The callback takes ReturnVo without a type argument, so only its status code and message are
     * read here.
     */
    @Override
    public void requestCustomerAllotPower(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().setAllotPowerMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo>() {

                    @Override
                    public void success(ReturnVo response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult("");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Calls the unNeedKqMember endpoint and, on status 0, forwards the server's data field as a
     * String. This differs from the setter-style methods that send "".
     */
    @Override
    public void requesCheckPower(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().unNeedKqMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<String>>() {

                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // The String payload is whatever the server placed in data; it may be
                            // empty or absent, and the listener receives it unchanged.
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
     * Takes no parameters from the caller and sends a freshly built empty map, so the request
     * carries the token and no other fields.
     */
    @Override
    public void requestCreateGroupMember(final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {

        // A new HashMap is built on each call, so the API call never receives a map shared between
        // requests.
        YqApiClient.getAPIService().queryCreateKqGroupMember(YqApplication.getToken().getToken(), new HashMap<String, String>(),
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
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
     * Posts settings to queryCreateKqGroupMemberSet and forwards the returned String data on
     * status 0.
     */
    @Override
    public void requestCreatePower(HashMap<String, String> params, final IrqListener<String> listener) {

        YqApiClient.getAPIService().queryCreateKqGroupMemberSet(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<String>>() {

                    @Override
                    public void success(ReturnVo<String> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches a member list from queryGroupLogMember; the parameter map is passed to the API
     * method as given.
     */
    @Override
    public void queryLogGrowGroupMember(HashMap<String, String> params, final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {

        YqApiClient.getAPIService().queryGroupLogMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        // The same three-way split applies: nonzero status leads to
                        // getNetResultCode, zero leads to getNetResult, and a transport error
                        // leads to getNetError.
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches the member list from queryLogCreateMember and forwards it on status 0.
     */
    @Override
    public void queryLogCreatePowerMember(HashMap<String, String> params, final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryLogCreateMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches the member list from queryLogMngMember and forwards it on status 0.
     */
    @Override
    public void queryLogMngPowerMember(HashMap<String, String> params, final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryLogMngMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches the member list from queryLogReadMember and forwards it on status 0.
     */
    @Override
    public void queryLogReadPowerMember(HashMap<String, String> params, final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryLogReadMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Posts an update to updateLogCreateMember and forwards the server's String data on status 0,
     * not a fixed value.
     */
    @Override
    public void setLogCreateMember(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateLogCreateMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<String>>() {

                    @Override
                    public void success(ReturnVo<String> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Posts an update to updateLogUnNeedMember and returns the server's String data on status 0.
     */
    @Override
    public void setLogUnNeedMember(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateLogUnNeedMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<String>>() {

                    @Override
                    public void success(ReturnVo<String> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            // Whether the listener gets a message or an empty value depends only
                            // on what the server sent in data.
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Queries the member list from the endpoint with the same name, queryLogUnNeedMember; the
     * names match but the two methods are on different types.
     */
    @Override
    public void queryLogUnNeedMember(HashMap<String, String> params, final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryLogUnNeedMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches a member list from queryMsUnNeedMember and forwards it on status 0.
     */
    @Override
    public void queryNoNeedMixScoreMember(HashMap<String, String> params,
                                          final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryMsUnNeedMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Posts to setMsUnNeedMember and reports success as an empty string. The Object-typed data in
     * the reply is ignored.
     */
    @Override
    public void setNoNeedMixScoreMember(HashMap<String, String> params, final IrqListener<String> listener) {

        YqApiClient.getAPIService().setMsUnNeedMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<Object>>() {

                    @Override
                    public void success(ReturnVo<Object> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // An empty string here means the call succeeded with status 0. It does
                            // not mean the server returned nothing.
                            listener.getNetResult("");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches a member list from queryMsGroupScorePowerMember and forwards it on status 0.
     */
    @Override
    public void queryMixScorePowerMember(HashMap<String, String> params,
                                         final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryMsGroupScorePowerMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Calls the API method of the same name, queryMixScoreDetailPowerMember, and forwards the list
     * on status 0.
     */
    @Override
    public void queryMixScoreDetailPowerMember(HashMap<String, String> params,
                                               final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryMixScoreDetailPowerMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches a member list from queryMsGroupZhMember and forwards it on status 0.
     */
    @Override
    public void queryMixScoreZhMember(HashMap<String, String> params, final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryMsGroupZhMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches a member list from queryMsGroupCreateMember and forwards it on status 0.
     */
    @Override
    public void queryMixScoreCreateMember(HashMap<String, String> params,
                                          final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryMsGroupCreateMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches a member list from queryMsGroupUnSetMember and forwards it on status 0.
     */
    @Override
    public void queryMixScoreUnSetMember(HashMap<String, String> params,
                                         final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryMsGroupUnSetMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Posts to updateMsGroupDetailMember. On status 0 the listener gets "" and the Object data is
     * dropped; on a nonzero status it gets the code and message.
     */
    @Override
    public void updateMixScoreDetailMember(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateMsGroupDetailMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<Object>>() {

                    @Override
                    public void success(ReturnVo<Object> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            listener.getNetResult("");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Posts to updateMsGroupCreateMember and reports success as "", following the same pattern as
     * updateMixScoreDetailMember.
     */
    @Override
    public void updateMixScoreCreateMember(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateMsGroupCreateMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<Object>>() {

                    @Override
                    public void success(ReturnVo<Object> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            listener.getNetResult("");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Posts to addVoucherDeductPower. Unlike the other setters, on status 0 it passes a fixed
     * non-empty message instead of "" or server data.
     */
    @Override
    public void addVoucherDeductPower(HashMap<String, String> params, final IrqListener<String> listener) {

        YqApiClient.getAPIService().addVoucherDeductPower(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<Object>>() {
                    @Override
                    public void success(ReturnVo<Object> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            // This text is built into the client, so the listener shows the same
                            // message whatever the server put in data. Changing the text changes
                            // what callers receive.
                            listener.getNetResult("添加成功");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Transport failures still go to getNetError, so the fixed message above
                        // is sent only when a reply arrives with status 0.
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches a member list from queryVoucherDeductPowerUnsetMember, forwarding the list on status
     * 0 and the code and message otherwise.
     */
    @Override
    public void queryVoucherDeductPowerUnsetMember(HashMap<String, String> params,
                                                   final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryVoucherDeductPowerUnsetMember(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {

                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> response, Response response2) {
                        if (response.getStatusCode() != 0) {
                            listener.getNetResultCode(response.getStatusCode(), response.getMessage());
                        } else {
                            listener.getNetResult(response.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // As in every method here, a failed request produces only getNetError, and
                        // getNetResult is not called.
                        listener.getNetError(error.toString());
                    }
                });
    }
}
