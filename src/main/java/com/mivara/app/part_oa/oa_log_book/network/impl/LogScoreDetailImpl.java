/*
 * Fetches two score-related lists for logs, score detail entries and ProductionValue entries,
 * using the caller's parameters and the current session token. Both methods report in the same
 * way: the data on status 0, the server's code and message on any other status, and the error text
 * when the request fails. They differ only in the response shape. Score details come wrapped in a
 * Page, while the ProductionValue list comes back bare.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogScoreDetailModle;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.Page;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LogScoreDetailImpl implements ILogScoreDetailModle {
    @Override
    public void queryLogScoreDetail(HashMap<String, String> map, final IrqListener<List<JfQueryRank>> listener) {
        // The server returns a Page of JfQueryRank, but the listener is typed for a plain list.
        YqApiClient.getAPIService().getLogScoreDeailList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Page<JfQueryRank>>>() {
            @Override
            public void success(ReturnVo<Page<JfQueryRank>> listReturnVo, Response response) {
                if(listReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                }
                else {
                    // Only the Page's results list is passed on, so any other Page data is not
                    // forwarded to the caller.
                    listener.getNetResult(listReturnVo.getData().getResults());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The listener receives the error only as a string.
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void queryLogCzByXun(HashMap<String, String> map, final IrqListener<List<ProductionValue>> listener) {
        // This response is already a plain list, so on status 0 it is handed over without
        // unwrapping.
        YqApiClient.getAPIService().queryLogCzByXun(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<ProductionValue>>>() {
            @Override
            public void success(ReturnVo<List<ProductionValue>> listReturnVo, Response response) {
                if(listReturnVo.getStatusCode() != 0){
                    // A status other than 0 reports the server's code and message and delivers no
                    // data.
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                }
                else {
                    listener.getNetResult(listReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The listener receives the error only as a string.
                listener.getNetError(error.toString());
            }
        });
    }
}
