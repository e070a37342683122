/*
 * Presenter for the composite-score screen, using one MsScoreImpl model built in the constructor.
 * queryMsScoreVo loads a list of ScoreMngVo and commitDirectScore sends a direct score request.
 * Each method takes the view from the base class's weakReference when none is cached, then
 * forwards the listener's outcome to IMsScoreView only while viewIsExist() is true. Result codes
 * and errors from both calls go to the same two view methods.
 */
package com.mivara.app.part_cz.cz_composite_score.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.ScoreMngVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsScoreModle;
import com.mivara.app.part_cz.cz_composite_score.net.impl.MsScoreImpl;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsScoreView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 资管综合打分--综合打分的Present
 */
public class MsScorePresent extends BasePersenter<IMsScoreView> {

    /**
     * Cached on first use and shared by both methods.
     */
    private IMsScoreView iView;
    private IMsScoreModle iModle;

    public MsScorePresent() {
        iModle = new MsScoreImpl();
    }

    /**
     * 资管综合打分
     */
    public void queryMsScoreVo(HashMap<String, String> map) {
        if (null == iView) {
            iView = weakReference.get();
        }
        // The list is handed to the view as received, with no sorting or filtering here.
        iModle.queryMsScoreVo(map, new IrqListener<List<ScoreMngVo>>() {
            @Override
            public void getNetResult(List<ScoreMngVo> returnVo) {
                if (viewIsExist()) {
                    iView.getMsScore(returnVo);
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
     * 直接进行人才调价
     */
    public void commitDirectScore(HashMap<String, String> map) {
        if (null == iView) {
            iView = weakReference.get();
        }
        // The server's string reply is ignored; the view only learns that the commit succeeded.
        iModle.requestDirectScore(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.directScoreSuccess();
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
