/*
 * Serves the sign-in screen through the WorkSignInImpl model. One call loads the attendance record
 * and the other sends a check request. Both set the cached view from weakReference on first use
 * and forward replies only while viewIsExist() holds.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IWorkSignInModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.WorkSignInImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IWorkSignInView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 考勤相关
 */
public class WorkSignInPersent extends BasePersenter<IWorkSignInView> {

    private IWorkSignInView iView;
    private IWorkSignInModle iModle;

    public WorkSignInPersent() {
        iModle = new WorkSignInImpl();
    }

    /**
     * A server result code from this query goes to getKqRecordError instead of getNetResultCode,
     * so the view can handle a failed record load apart from a failed check.
     */
    public void queryKqRecord(HashMap<String, String> hashMap) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The model method is queryWorkClasses; its AttendanceVo is delivered through getKqRecord.
        iModle.queryWorkClasses(hashMap, new IrqListener<AttendanceVo>() {
            @Override
            public void getNetResult(AttendanceVo returnVo) {
                if (viewIsExist()) {
                    iView.getKqRecord(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getKqRecordError(resultCode, msg);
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
     * Passes the map to the model's requestKqCheck; the KqCheckVo goes to getKqCheckResult, while
     * codes and errors use the shared view methods.
     */
    public void requestKqCheck(HashMap<String, String> hashMap) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestKqCheck(hashMap, new IrqListener<KqCheckVo>() {
            @Override
            public void getNetResult(KqCheckVo returnVo) {
                if (viewIsExist()) {
                    iView.getKqCheckResult(returnVo);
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
