/*
 * Requests a ScoreHomeVo for the conditions in a map through ScoreHomeImpl and delivers it to
 * IScoreHomeView's getNetInfo. Although this class sits in the salary package, its model, view and
 * entity types come from the score search module. iView is filled from weakReference on first use,
 * and each callback forwards only while viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_score.score_search.entity.ScoreHomeVo;
import com.mivara.app.part_score.score_search.network.imodle.IScoreHomeModle;
import com.mivara.app.part_score.score_search.network.impl.ScoreHomeImpl;
import com.mivara.app.part_score.score_search.network.iview.IScoreHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class ScoreHomePersent extends BasePersenter<IScoreHomeView> {

    private IScoreHomeView iView;
    /**
     * Created in the constructor, so every call on this presenter goes through the same
     * ScoreHomeImpl instance.
     */
    private IScoreHomeModle iModle;

    public ScoreHomePersent() {
        iModle = new ScoreHomeImpl();
    }

    public void queryScoreVo(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryScoreVo(map, new IrqListener<ScoreHomeVo>() {
            @Override
            public void getNetResult(ScoreHomeVo modle) {
                if (viewIsExist()) {
                    iView.getNetInfo(modle);
                }
            }

            @Override
            public void getNetResultCode(int dycode, String errMsg) {
                if (viewIsExist()) {
                    // The code and message reach the view unchanged.
                    iView.getNetResultCode(dycode, errMsg);
                }
            }

            @Override
            public void getNetError(String errMsg) {
                if (viewIsExist()) {
                    iView.getNetError(errMsg);
                }
            }
        });

    }

}
