/*
 * Sends the hard-work ranking query, with the caller's map holding month, xun, page and filters,
 * and routes the reply to one of the listener's three outcomes.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.imodle.IHardWorkRankModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HardWorkRankImpl implements IHardWorkRankModle {
    @Override
    public void queryRankHardWork(HashMap<String, String> maps, final IrqListener<List<KqRankVo>> listener) {
        // The token is read fresh on every call rather than kept, so a changed login applies to
        // the next query.
        String token = YqApplication.getToken().getToken();
        YqApiClient.getAPIService().requestKqRankHardWork(token, maps, new Callback<ReturnVo<List<KqRankVo>>>() {
            @Override
            public void success(ReturnVo<List<KqRankVo>> returnVo, Response response) {
                // A zero status hands the row list to getNetResult. A non-zero status reports its
                // code and message, and a failed request reports the error's text through
                // getNetError.
                if (returnVo.getStatusCode() == 0) {
                    listener.getNetResult(returnVo.getData());
                } else {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
