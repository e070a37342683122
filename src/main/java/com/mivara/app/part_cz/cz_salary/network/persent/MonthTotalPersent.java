/*
 * Connects a month-total salary screen to MonthTotallImpl through two requests. One fetches the
 * totals for the conditions in a map, and the other fetches the department options. Both fill
 * iView from weakReference the first time it is null, then give the model a new IrqListener. That
 * listener's success, code and error callbacks forward to IMonthTotalView only while viewIsExist()
 * returns true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IMonthTotalModle;
import com.mivara.app.part_cz.cz_salary.network.impl.MonthTotallImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IMonthTotalView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class MonthTotalPersent extends BasePersenter<IMonthTotalView> {


    private IMonthTotalModle iModle;
    /**
     * Read from weakReference only while null, so once set it is kept for the rest of this
     * presenter's life.
     */
    private IMonthTotalView iView;

    public MonthTotalPersent() {
        iModle = new MonthTotallImpl();
    }

    /**
     * The map is forwarded unchanged to requestMonthTotal, and the MonthTotalModle result goes to
     * getSalaryList.
     */
    public void requestSalaryTotal(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestMonthTotal(map, new IrqListener<MonthTotalModle>() {
            @Override
            public void getNetResult(MonthTotalModle monTotalModle) {
                if (viewIsExist()) {
                    iView.getSalaryList(monTotalModle);
                }
            }

            @Override
            public void getNetResultCode(int dycode, String errMsg) {
                // The code and message reach the view without any handling of particular values.
                if (viewIsExist()) {
                    iView.getNetResultCode(dycode, errMsg);
                }
            }

            @Override
            public void getNetError(String errMsg) {
                if (viewIsExist()) {
                    iView.getNetError(errMsg);
                }
            }
        });
    }

    /**
     * Takes no parameters and delivers the QueryConditionModle to getDepartmentList.
     */
    public void requestDepartment() {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestDepartment(new IrqListener<QueryConditionModle>() {
            @Override
            public void getNetResult(QueryConditionModle modle) {
                if (viewIsExist()) {
                    iView.getDepartmentList(modle);
                }
            }

            @Override
            public void getNetResultCode(int dycode, String errMsg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(dycode, errMsg);
                }
            }

            @Override
            public void getNetError(String errMsg) {
                if (viewIsExist()) {
                    iView.getNetError(errMsg);
                }
            }
        });
    }
}
