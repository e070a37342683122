/*
 * Presenter that requests a score ranking table through a ScoreTableImpl model and relays the
 * outcome to an IScoreTableView. On first use it caches the view from the inherited weakReference.
 * Success, custom result code and network error each go to the matching view method, but only
 * while viewIsExist() returns true.
 */
package com.mivara.app.part_score.score_search.network.persent;

import com.mivara.app.part_score.score_search.entity.TableVo;
import com.mivara.app.part_score.score_search.network.imodle.IScoreTableModle;
import com.mivara.app.part_score.score_search.network.impl.ScoreTableImpl;
import com.mivara.app.part_score.score_search.network.iview.IScoreTableView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class ScoreTablePersent extends BasePersenter<IScoreTableView> {
    //获取具体要执行的view实例对象
    private IScoreTableView iView;
    //获取引用模型实例对象
    private IScoreTableModle iModle = new ScoreTableImpl();


    /*
    * 根据赛事获取积分排名的方法
    * */
    public void requestScoreTable(HashMap<String,String> params) {
        // Once a non-null view is cached it is never replaced. A null from get() leaves iView
        // null, and the lookup runs again on the next call.
        if(iView == null) {
            iView = weakReference.get();
        }
        // The model receives the caller's params map as given and answers through this listener,
        // not through a return value.
        iModle.requestTable(params, new IrqListener<TableVo>() {
            @Override
            public void getNetResult(TableVo returnVo) {
                // Results that arrive while viewIsExist() is false are dropped, not stored.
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
