/*
 * Fetches two kinds of detail through LogScoreDetailImpl and relays them to ILogScoreDetailView:
 * ProductionValue lists from queryLogCzByXun and JfQueryRank lists from queryLogScoreDetail. Both
 * methods share a view field filled lazily from the base class's weak reference, and each listener
 * forwards only when viewIsExist() holds. Server codes and network errors from either request
 * reach the same two view callbacks.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogScoreDetailModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogScoreDetailImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogScoreDetailView;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class LogCzScoreDetailPersent extends BasePersenter<ILogScoreDetailView> {

    /**
     * Null until either query runs; the first method called fills it for both.
     */
    private ILogScoreDetailView iView;

    private ILogScoreDetailModle iModle = new LogScoreDetailImpl();

    /**
     * Success goes to getLogCzDetail, and the map is passed to the model unchanged.
     */
    public void queryLogCzByXun(HashMap<String, String> map) {

        if (iView == null) {

            iView = weakReference.get();
        }

        iModle.queryLogCzByXun(map, new IrqListener<List<ProductionValue>>() {

            @Override
            public void getNetResult(List<ProductionValue> returnVo) {

                // 每次请求都进行判断，view是否被销毁了
                if (viewIsExist()) {

                    iView.getLogCzDetail(returnVo);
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

    /**
     * Same flow as queryLogCzByXun, but success goes to getLogScoreDetail with the JfQueryRank
     * list.
     */
    public void queryLogScoreDetail(HashMap<String, String> map) {

        if (iView == null) {

            iView = weakReference.get();
        }

        iModle.queryLogScoreDetail(map, new IrqListener<List<JfQueryRank>>() {

            @Override
            public void getNetResult(List<JfQueryRank> returnVo) {

                // 每次请求都进行判断，view是否被销毁了
                if (viewIsExist()) {

                    iView.getLogScoreDetail(returnVo);
                }
            }

            // Shared with the other query's failure path, so resultCode and msg are all that tell
            // the two apart.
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
