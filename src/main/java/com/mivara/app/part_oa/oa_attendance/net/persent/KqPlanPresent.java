/*
 * Reads and writes an attendance schedule for a view through a model built in the constructor.
 * queryKqPlan forwards a String map and gets back a KqPlanVo. updatePlan sends a map from String
 * keys to lists of PlanDateVo and gets back a String on success. Both methods cache the view from
 * the base class's weakReference on first use and relay replies only while viewIsExist() holds.
 * They share getNetResultCode and getNetError for failures.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.KqPlanVo;
import com.mivara.app.part_oa.oa_attendance.entity.PlanDateVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqPlanModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.KqPlanImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqPlanView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class KqPlanPresent extends BasePersenter<IKqPlanView> {
    private IKqPlanModle iModle;
    private IKqPlanView iView;
    public KqPlanPresent() {
        iModle = new KqPlanImpl();
    }

    /**
     * 更新排班表
     * @param updateMap
     */
    public void updatePlan(HashMap<String, List<PlanDateVo>> updateMap) {
        // Each key in the update map carries its own list of dates, so several entries go out in
        // one call, and the map reaches the model unchanged.
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.updateKqPlan(updateMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()) {
                    // The String reply goes to the view unchanged, and this class does not reload
                    // the plan afterwards, so a caller that wants fresh data must call queryKqPlan
                    // itself.
                    iView.getUpdateSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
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
     * 获取排班表
     * @param parames
     */
    public void queryKqPlan(HashMap<String, String> parames) {
        if(iView == null) {
            iView = weakReference.get();
        }
        // The query map is forwarded as is, and the single KqPlanVo reply goes to getKqPlan.
        iModle.queryKqPlan(parames, new IrqListener<KqPlanVo>() {
            @Override
            public void getNetResult(KqPlanVo returnVo) {
                if(viewIsExist()) {
                    iView.getKqPlan(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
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
