/*
 * Presenter for the leader home screen: requestMsMngHomeVo passes a parameter map to MsMngHomeImpl
 * and forwards the MsMngHomeVo, a result code with message, or an error string to IMsMngHomeView.
 * On first use it reads the view from the base class's weakReference, and each callback is skipped
 * unless viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_composite_score.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.MsMngHomeVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsMngHomeModle;
import com.mivara.app.part_cz.cz_composite_score.net.impl.MsMngHomeImpl;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsMngHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * @Description 综合打分管理-首页
 */
public class MsMngHomePresent extends BasePersenter<IMsMngHomeView> {

    /**
     * Filled by the first call that finds it null, then kept.
     */
    private IMsMngHomeView iView;
    private IMsMngHomeModle iModle;

    public MsMngHomePresent() {
        iModle = new MsMngHomeImpl();
    }

    /**
     * 领导的首页接口信息
     */
    public void requestMsMngHomeVo(HashMap<String, String> map) {
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.requestMsMngHomeVo(map, new IrqListener<MsMngHomeVo>() {
            @Override
            public void getNetResult(MsMngHomeVo returnVo) {
                // The result object is passed on as received, without checks or changes.
                if (viewIsExist()) {
                    iView.getMsHomeVo(returnVo);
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
