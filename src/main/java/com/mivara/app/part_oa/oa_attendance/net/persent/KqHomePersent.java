/*
 * Drives the attendance home screen. One request loads the person's attendance info and another
 * queries a check-attendance result, both through a model built in the constructor. Each method
 * caches the view from the base class's weakReference on first use, forwards the caller's map to
 * the model, and relays the reply only while viewIsExist() holds. The info arrives through the
 * generic getNetInfo and the check result through its own callback, while both share the
 * result-code and error paths.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqHomeVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqHomeModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.KqHomeImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class KqHomePersent extends BasePersenter<IKqHomeView> {
    /**
     * The model for both home requests is created once and never replaced.
     */
    private IKqHomeModle iMole;
    private IKqHomeView iView;
    public KqHomePersent() {
        iMole = new KqHomeImpl();
    }

    /**
     * 请求考勤信息
     */
    public void requestKqPerson(HashMap<String, String> parames) {
        // The lookup is lazy: after the first non-null view, later calls skip weakReference.
        if(iView == null) {
            iView = weakReference.get();
        }
        iMole.requestKqPerson(parames, new IrqListener<KqHomeVo>() {
            @Override
            public void getNetResult(KqHomeVo returnVo) {
                if(viewIsExist()) {
                    iView.getNetInfo(returnVo);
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
     * 查询考勤打卡结果
     * @param parames
     */
    public void queryKqCheckAttendance(HashMap<String, String> parames){
        if(iView == null) {
            iView = weakReference.get();
        }
        iMole.queryKqCheckAttendance(parames, new IrqListener<KqChangeCheckResult>() {
            @Override
            public void getNetResult(KqChangeCheckResult returnVo) {
                if(viewIsExist()) {
                    // This callback is kept apart from getNetInfo so the view can tell a check
                    // result from the info load when both requests are pending.
                    iView.getKqCheckAttendance(returnVo);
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
