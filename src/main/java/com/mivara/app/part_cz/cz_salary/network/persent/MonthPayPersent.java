/*
 * Relays three salary requests from a screen to a MonthDetailImpl model and hands each reply back
 * to the screen. Each public method first fills iView from the base class's weakReference if it is
 * still null. It then passes the model a new IrqListener whose three callbacks map to a
 * request-specific success method on IMonthPayView, a shared result-code method and a shared error
 * method. Every callback forwards only while viewIsExist() returns true, so a reply that arrives
 * when that check fails is dropped. The three requests are independent and can be called in any
 * order.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.MonthPayListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IMonthDetailModle;
import com.mivara.app.part_cz.cz_salary.network.impl.MonthDetailImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IMonthPayView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class MonthPayPersent extends BasePersenter<IMonthPayView> {


    /**
     * Created once in the constructor and shared by all three requests.
     */
    private IMonthDetailModle iModle;
    /**
     * Filled lazily by whichever request runs first, then reused without reading weakReference
     * again; while it stays null, each request tries again.
     */
    private IMonthPayView iView;

    public MonthPayPersent() {
        iModle = new MonthDetailImpl();
    }

    /**
     * The query parameters in map go unchanged to requestMonthDetail, and the parsed
     * MonthPayListModle is delivered to getSalaryList.
     */
    public void requestSalaryList(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestMonthDetail(map, new IrqListener<MonthPayListModle>() {
            @Override
            public void getNetResult(MonthPayListModle monTotalModle) {
                // The check is repeated inside every callback rather than made once before the
                // request, because it must hold when the reply is delivered.
                if (viewIsExist()) {
                    iView.getSalaryList(monTotalModle);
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

    /**
     * Takes no parameters, and the department options come back as a QueryConditionModle for
     * getDepartmentList.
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

    /**
     * Sends map to requestReset and hands the model's String reply to resetSuccess as is; its
     * failure paths match those of the list request.
     */
    public void resetSalary(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestReset(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String monTotalModle) {
                if (viewIsExist()) {
                    iView.resetSuccess(monTotalModle);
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
