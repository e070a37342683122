/*
 * Presenter that loads an employee's personal score: queryMsEmpScore passes a parameter map to
 * MsEmpImpl and forwards the EmpPersonalScoreVo, a result code with message, or an error string to
 * IMsEmpView. It takes the view from the base class's weakReference when none is cached, and each
 * callback reaches the view only while viewIsExist() is true.
 */
package com.mivara.app.part_cz.cz_composite_score.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.EmpPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsEmpModle;
import com.mivara.app.part_cz.cz_composite_score.net.impl.MsEmpImpl;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsEmpView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * @Description 资管综合打分--员工个人积分的Present
 */
public class MsEmpPresent extends BasePersenter<IMsEmpView> {

    /**
     * Cached after the first non-null lookup and reused by later queries.
     */
    private IMsEmpView iView;
    private IMsEmpModle iModle;

    public MsEmpPresent() {
        iModle = new MsEmpImpl();
    }

    /**
     * 员工获取个人积分信息
     */
    public void queryMsEmpScore(HashMap<String, String> map) {
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.queryMsEmpScore(map, new IrqListener<EmpPersonalScoreVo>() {
            @Override
            public void getNetResult(EmpPersonalScoreVo returnVo) {
                // If the view check fails, the result is dropped with no retry or buffering.
                if (viewIsExist()) {
                    iView.getEmpPersonalScoreVo(returnVo);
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
