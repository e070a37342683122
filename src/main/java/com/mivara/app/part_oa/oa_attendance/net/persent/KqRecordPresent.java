/*
 * Connects the attendance-record screen to its model. Each public query passes its parameter map
 * to the KqRecordImpl model and sends the asynchronous reply back to the view. Every method first
 * fills the cached view field from the base class's weakReference if the field is still null. It
 * then registers a listener whose three callbacks (data, server result code, network error)
 * forward to the view only when viewIsExist() holds. All three queries report result codes and
 * errors through the same two view methods, so the view cannot tell from those calls which request
 * failed.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqRecordDateVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqRecordModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.KqRecordImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqRecordView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * 考勤记录
 */
public class KqRecordPresent extends BasePersenter<IKqRecordView> {

    /**
     * Cached view, read from weakReference on the first query call and reused afterwards; it stays
     * null until one of the query methods runs.
     */
    private IKqRecordView iView;
    private IKqRecordModle iModle;

    public KqRecordPresent() {
        iModle = new KqRecordImpl();
    }

    /**
     * Calls the model's queryWorkClasses with the caller's map and delivers the AttendanceVo to
     * getKqRecord; the map's keys are not checked here.
     */
    public void queryKqRecord(HashMap<String, String> hashMap) {
        if (iView == null) {
            iView = weakReference.get();
        }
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
     * Fetches the dates that have records; the list goes to getKqRecordDate as received, so an
     * empty list reaches the view unchanged.
     */
    public void queryRecordDate(HashMap<String, String> hashMap) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryRecordDate(hashMap, new IrqListener<List<KqRecordDateVo>>() {
            @Override
            public void getNetResult(List<KqRecordDateVo> returnVo) {
                if (viewIsExist()) {
                    iView.getKqRecordDate(returnVo);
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
     * Sends the check-attendance query and hands the KqChangeCheckResult to getKqCheckAttendance.
     */
    public void queryKqCheckAttendance(HashMap<String, String> hashMap) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryKqCheckAttendance(hashMap, new IrqListener<KqChangeCheckResult>() {
            @Override
            public void getNetResult(KqChangeCheckResult returnVo) {
                if (viewIsExist()) {
                    iView.getKqCheckAttendance(returnVo);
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
