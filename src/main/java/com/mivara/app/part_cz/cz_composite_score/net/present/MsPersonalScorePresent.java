/*
 * Presenter serving IMsPersonalScoreView with two independent requests on one MsPersonalScoreImpl
 * model, each from a caller-built parameter map. queryMsPersonalDetail loads a MsPersonalDetailVo
 * and requestMsPersonalVo loads a MsPersonalScoreVo. Both methods lazily fetch the view from the
 * base class's weakReference and wrap the model call in an IrqListener that forwards only while
 * viewIsExist() is true. Their result codes and errors land in the same view methods, so the view
 * cannot tell from them which request they belong to.
 */
package com.mivara.app.part_cz.cz_composite_score.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalDetailVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsPersonalScoreModle;
import com.mivara.app.part_cz.cz_composite_score.net.impl.MsPersonalScoreImpl;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsPersonalScoreView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * @Description 通用积分的Present
 */
public class MsPersonalScorePresent extends BasePersenter<IMsPersonalScoreView> {

    /**
     * Shared by both requests; whichever runs first with a non-null reference sets it.
     */
    private IMsPersonalScoreView iView;
    private IMsPersonalScoreModle iModle;

    public MsPersonalScorePresent() {
        iModle = new MsPersonalScoreImpl();
    }

    /**
     * Loads the detail object; map keys come from the caller and are read by the model.
     */
    public void queryMsPersonalDetail(HashMap<String, String> map) {
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.requestMsPersonalDetail(map, new IrqListener<MsPersonalDetailVo>() {
            @Override
            public void getNetResult(MsPersonalDetailVo returnVo) {
                if (viewIsExist()) {
                    iView.getMsPersonalDetailVo(returnVo);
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
     * 资管综合打分--领导界面个人积分首页
     */
    public void requestMsPersonalVo(HashMap<String, String> map) {
        if (null == iView) {
            iView = weakReference.get();
        }
        // Same model request as MsMineScorePresent.requestMsPersonalVo, delivered here to
        // getMsPersonalScoreVo.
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
