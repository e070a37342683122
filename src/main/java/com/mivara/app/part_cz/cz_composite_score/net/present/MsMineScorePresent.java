/*
 * Presenter for the leader's personal score home: requestMsPersonalVo sends a parameter map
 * through MsPersonalScoreImpl and forwards the MsPersonalScoreVo to IMsMineView.
 * MsPersonalScorePresent uses the same model and request. The view is taken from the base class's
 * weakReference on first use, and results, result codes and errors reach it only while
 * viewIsExist() is true.
 */
package com.mivara.app.part_cz.cz_composite_score.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsPersonalScoreModle;
import com.mivara.app.part_cz.cz_composite_score.net.impl.MsPersonalScoreImpl;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsMineView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * @Description 我的编号-积分的首页Present
 */
public class MsMineScorePresent extends BasePersenter<IMsMineView> {

    private IMsMineView iView;
    /**
     * Typed by the shared personal-score interface, though this presenter calls only
     * requestMsPersonalScore on it.
     */
    private IMsPersonalScoreModle iModle;

    public MsMineScorePresent() {
        iModle = new MsPersonalScoreImpl();
    }

    /**
     * 资管综合打分--领导界面个人积分首页
     */
    public void requestMsPersonalVo(HashMap<String, String> map) {
        // If the reference yields null, iView stays null and the next call looks again.
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.requestMsPersonalScore(map, new IrqListener<MsPersonalScoreVo>() {
            @Override
            public void getNetResult(MsPersonalScoreVo returnVo) {
                if (viewIsExist()) {
                    iView.getMsPersonalScoreVo(returnVo);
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
