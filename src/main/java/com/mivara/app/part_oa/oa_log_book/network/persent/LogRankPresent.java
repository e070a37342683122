/*
 * Requests log rank data using the caller's parameter map and hands the resulting List<LogRankVo>
 * to the view's getLogRankList.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogRankVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogRankModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogRankImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogRankView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class LogRankPresent extends BasePersenter<ILogRankView> {


    /**
     * Filled from the base class's weakReference the first time queryLogRankModle runs while it is
     * null, then kept for later calls.
     */
    private ILogRankView iView ;
    private ILogRankModle iModle = new LogRankImpl() ;


    public void queryLogRankModle(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The model method called here is queryLostRank; result codes and error strings are
        // forwarded as well, each only when viewIsExist() returns true.
        iModle.queryLostRank(map, new IrqListener<List<LogRankVo>>() {
            @Override
            public void getNetResult(List<LogRankVo> returnVo) {
                if (viewIsExist()) {
                    iView.getLogRankList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }
}
