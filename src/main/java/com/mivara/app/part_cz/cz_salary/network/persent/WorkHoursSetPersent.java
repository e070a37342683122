/*
 * Reads and updates monthly work hours through a WorkHoursSetImpl model and reports to an
 * IWorkHoursSetView. requestWorkHourSet delivers the fetched WorkMonthModle to getWorkHourModle.
 * updateWorkHour sends an edited WorkMonthModle back and reports a fixed message when it succeeds.
 * Both methods fill the cached iView from weakReference when it is null, check viewIsExist()
 * before each view call, and pass result codes and errors through unchanged.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.WorkMonthModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWorkHoursSetModle;
import com.mivara.app.part_cz.cz_salary.network.impl.WorkHoursSetImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IWorkHoursSetView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class WorkHoursSetPersent extends BasePersenter<IWorkHoursSetView> {
    private IWorkHoursSetModle iModle = new WorkHoursSetImpl();
    private IWorkHoursSetView iView;

    /**
     * map carries the query parameters unchanged; the presenter adds none of its own.
     */
    public void requestWorkHourSet(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestWorkHours(map, new IrqListener<WorkMonthModle>() {
            @Override
            public void getNetResult(WorkMonthModle returnVo) {
                if (viewIsExist()) {
                    iView.getWorkHourModle(returnVo);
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

    public void updateWorkHour(WorkMonthModle modle) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The model's String reply is ignored: every successful update is shown as "修改成功" through
        // getUpdateResult, while result codes go to getNetResultCode and error texts to
        // getNetError.
        iModle.updateWorkHours(modle, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getUpdateResult("修改成功");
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
