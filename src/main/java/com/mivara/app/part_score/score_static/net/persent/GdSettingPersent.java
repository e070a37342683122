/*
 * Drives the score setting screen, loading the setting list for caller parameters and the
 * department list through the GdSettingImpl instance it creates. Each method takes the view from
 * the base class's weak reference if it is not yet cached, then starts the request. When the reply
 * arrives it hands the data, the non-zero status code or the network error text to the view, but
 * only if viewIsExist() passes. The two requests are independent asynchronous calls, so their
 * replies may arrive in either order.
 */
package com.mivara.app.part_score.score_static.net.persent;

import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.part_score.score_static.modle.GdScoreSettingVo;
import com.mivara.app.part_score.score_static.net.iModle.IGdSettingModle;
import com.mivara.app.part_score.score_static.net.iView.IGdSettingView;
import com.mivara.app.part_score.score_static.net.impl.GdSettingImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class GdSettingPersent extends BasePersenter<IGdSettingView> {
    /**
     * Cached from weakReference on first use; while get() returns null it stays null and is looked
     * up again on the next call.
     */
    private IGdSettingView iView;
    private IGdSettingModle iModle = new GdSettingImpl();


    public void queryGdSetting(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestGdSettingList(params, new IrqListener<GdScoreSettingVo>() {
            @Override
            public void getNetResult(GdScoreSettingVo returnVo) {
                if (viewIsExist()) {
                    iView.getGdSettingList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
                }
            }

            @Override
            public void getNetError(String msg) {
                if (viewIsExist()) {
                    iView.getNetError(msg);
                }
            }
        });
    }


    public void requestDepartment() {
        if (iView == null) {
            iView = weakReference.get();
        }
        // No parameters are passed from here; the department request carries only the fixed type
        // value that GdSettingImpl adds itself.
        iModle.requestDepartmentList(new IrqListener<List<SleDeptModle>>() {
            @Override
            public void getNetResult(List<SleDeptModle> returnVo) {
                if (viewIsExist()) {
                    iView.getDeptList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
                }
            }

            @Override
            public void getNetError(String msg) {
                if (viewIsExist()) {
                    iView.getNetError(msg);
                }
            }
        });
    }
}
