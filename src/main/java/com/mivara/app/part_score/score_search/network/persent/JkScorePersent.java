/*
 * Presenter that passes two event requests to one JkScoreImpl model and relays each outcome to an
 * IJkScoreView. Before each request it takes the view from the inherited weakReference if none is
 * cached yet. It then hands the params map and an IrqListener to the model. The listener maps
 * success, custom result code and network error onto the view's three matching methods, and calls
 * the view only while viewIsExist() returns true.
 */
package com.mivara.app.part_score.score_search.network.persent;

import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.part_score.score_search.network.imodle.IJkScoreModle;
import com.mivara.app.part_score.score_search.network.impl.JkScoreImpl;
import com.mivara.app.part_score.score_search.network.iview.IJkScoreView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class JkScorePersent extends BasePersenter<IJkScoreView> {

    //获取具体要执行的view实例对象
    private IJkScoreView iView;
    //获取引用模型实例对象
    private IJkScoreModle iModle = new JkScoreImpl();

    /**
     * 搜索赛事信息的方法
     * @param params
     */
    public void requestJkEvent(HashMap<String,String> params) {
        // The view is looked up only while none is cached, so a stored non-null view is reused for
        // every later request. If get() yields null, iView stays null and the next request tries
        // again.
        if(iView == null) {
            iView = weakReference.get();
        }
        // The outcome comes back through this listener rather than as a return value, so the view
        // callbacks run whenever the model invokes them.
        iModle.requestJkScoreEvent(params, new IrqListener<ArrayList<ScoreJkEventVo>>() {
            @Override
            public void getNetResult(ArrayList<ScoreJkEventVo> returnVo) {
                // When viewIsExist() is false the result is dropped. Nothing is kept for a view
                // that attaches later.
                if(viewIsExist()) {
                    iView.getNetInfo(returnVo);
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

    /**
     * 请求赛事信息中的积分表
     * @param params
     */
    public void requestJkEventTable(HashMap<String,String> params) {
        if(iView == null) {
            iView = weakReference.get();
        }
        // Calls the table endpoint but sends its list to the same getNetInfo callback as
        // requestJkEvent, so the view gets both kinds of result through one method.
        iModle.requestJkScoreEventTable(params, new IrqListener<ArrayList<ScoreJkEventVo>>() {
            @Override
            public void getNetResult(ArrayList<ScoreJkEventVo> returnVo) {
                if(viewIsExist()) {
                    iView.getNetInfo(returnVo);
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
