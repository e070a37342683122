/*
 * Presenter that fetches one event detail through a ScoreEventDetailImpl model and relays the
 * outcome to an IScoreEventDetailView. It caches the view from the inherited weakReference on
 * first use. The view's three methods are called only while viewIsExist() returns true.
 */
package com.mivara.app.part_score.score_search.network.persent;

import com.mivara.app.part_score.score_search.entity.ScoreEventDetailVo;
import com.mivara.app.part_score.score_search.network.imodle.IScoreEventDetailModle;
import com.mivara.app.part_score.score_search.network.impl.ScoreEventDetailImpl;
import com.mivara.app.part_score.score_search.network.iview.IScoreEventDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class ScoreEventDetailPersent extends BasePersenter<IScoreEventDetailView> {
    //获取具体要执行的view实例对象
    private IScoreEventDetailView iView;
    //获取引用模型实例对象
    private IScoreEventDetailModle iModle = new ScoreEventDetailImpl();

    /**
     * The params map goes to the model unchanged, and the presenter adds no keys of its own.
     */
    public void requestScoreDetail(HashMap<String,String> params) {
        // The view is fetched only while none is cached. A null from get() leaves iView null, so
        // the lookup repeats on the next request.
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.requestScoreEventDetail(params, new IrqListener<ScoreEventDetailVo>() {
            @Override
            public void getNetResult(ScoreEventDetailVo returnVo) {
                // Success is routed to getScoreEventDetail, not to a getNetInfo method, because
                // that is the name the detail view declares. When viewIsExist() is false the
                // result is dropped.
                if(viewIsExist()) {
                    iView.getScoreEventDetail(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()) {
                    iView.getNetError(error);
                }

            }
        });
    }




}
