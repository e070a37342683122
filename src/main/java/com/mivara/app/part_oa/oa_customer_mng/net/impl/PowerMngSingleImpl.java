/*
 * Implements six receiver-power and member calls that share one pattern: read the session token,
 * call the endpoint with a Retrofit callback, then route the reply. Status 0 goes to getNetResult,
 * any other status goes to getNetResultCode with its message, and transport failures go to
 * getNetError. The map-taking methods forward the caller's map, while queryAllotPowerMembers and
 * queryReceiveCtmMemeber send an empty map. The delete, match and stop actions return no data and
 * report success with an empty string.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.impl;

import com.mivara.app.part_oa.oa_customer_mng.entity.EInfoVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.MatchReceiveEmpVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.IPowerMngSingleModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PowerMngSingleImpl implements IPowerMngSingleModle {
    @Override
    public void queryMatchReceiveMember(HashMap<String, String> map, final IrqListener<List<MatchReceiveEmpVo>> netCallback) {
        // The callback is typed for an ArrayList reply, and that ArrayList is passed to a listener
        // declared for a List.
        YqApiClient.getAPIService().matchReceiveCtmMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<MatchReceiveEmpVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<MatchReceiveEmpVo>> returnVo, Response response) {
                // Returning early on a nonzero code means the listener never receives both an
                // error code and a result for one request.
                if (returnVo.getStatusCode() != 0) {
                    netCallback.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                netCallback.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                netCallback.getNetError(error.toString());
            }
        });
    }

    @Override
    public void deleteReceiverPower(HashMap<String, String> map, final IrqListener<String> netCallback) {
        // The callback uses the raw ReturnVo type because the reply's data is never read; only the
        // status code and message are used.
        YqApiClient.getAPIService().deleteReceiverPowerMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    netCallback.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                // There is no data to pass, so an empty string signals success. For example,
                // status 0 calls getNetResult(""), while status 2 calls getNetResultCode(2,
                // message).
                netCallback.getNetResult("");
            }

            @Override
            public void failure(RetrofitError error) {
                netCallback.getNetError(error.toString());
            }
        });
    }

    @Override
    public void matchReceiverMember(HashMap<String, String> map, final IrqListener<String> netCallback) {
        // Calls matchReceiveCtmMemberChange, which is separate from the matchReceiveCtmMember
        // endpoint used by queryMatchReceiveMember, and ignores the Object-typed data.
        YqApiClient.getAPIService().matchReceiveCtmMemberChange(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    netCallback.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                netCallback.getNetResult("");
            }

            @Override
            public void failure(RetrofitError error) {
                netCallback.getNetError(error.toString());
            }
        });
    }

    @Override
    public void stopReceiverPower(HashMap<String, String> map, final IrqListener<String> netCallback) {
        // Has the same shape as deleteReceiverPower, raw ReturnVo included, but calls
        // stopReceiverPowerMember.
        YqApiClient.getAPIService().stopReceiverPowerMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    netCallback.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                netCallback.getNetResult("");
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the string form of the error reaches the listener.
                netCallback.getNetError(error.toString());
            }
        });
    }

    @Override
    public void queryAllotPowerMembers(final IrqListener<List<EInfoVo>> netCallback) {
        // The endpoint takes a map, but this query has no inputs, so an empty HashMap is sent.
        YqApiClient.getAPIService().queryAllotPowerMember(YqApplication.getToken().getToken(), new HashMap<>(), new Callback<ReturnVo<List<EInfoVo>>>() {
            @Override
            public void success(ReturnVo<List<EInfoVo>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    netCallback.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                // The list from the reply goes to the listener unchanged.
                netCallback.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                netCallback.getNetError(error.toString());
            }
        });
    }

    @Override
    public void queryReceiveCtmMemeber(final IrqListener<List<EInfoVo>> netCallback) {
        // Uses the same empty-map pattern as queryAllotPowerMembers, against
        // queryCtmReceiveMember, and likewise yields an EInfoVo list.
        YqApiClient.getAPIService().queryCtmReceiveMember(YqApplication.getToken().getToken(), new HashMap<>(), new Callback<ReturnVo<List<EInfoVo>>>() {
            @Override
            public void success(ReturnVo<List<EInfoVo>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    netCallback.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                netCallback.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                // On a network or conversion failure only the error text reaches the listener, and
                // neither result method is called.
                netCallback.getNetError(error.toString());
            }
        });
    }
}
