/*
 * Requests employer wage details and a wage check through an EmployerWagesImpl model, handing the
 * caller's parameter map straight through. Each request's listener has three outcomes, a data
 * result, a non-success status code with its message, and an error string, and each goes to a
 * matching view method. Every forward is skipped when viewIsExist() returns false. The view is
 * taken from the inherited weak reference on first use and then held in a field.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.EmployeWageModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IEmployerWagesModle;
import com.mivara.app.part_cz.cz_salary.network.impl.EmployerWagesImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IEmployerWagesView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class EmployerWagesPersent extends BasePersenter<IEmployerWagesView> {
    /**
     * Model that performs both requests; created with the presenter, so each presenter instance
     * has its own.
     */
    private IEmployerWagesModle iModle = new EmployerWagesImpl();

    /**
     * Cached view, filled by whichever request method runs first and reused by later calls without
     * reading the weak reference again.
     */
    private IEmployerWagesView iView;


    public void requestWagesDetail(HashMap<String,String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestEmployerWagesDetial(params, new IrqListener<EmployeWageModle>() {
            @Override
            public void getNetResult(EmployeWageModle returnVo) {
                if (viewIsExist()) {
                    iView.getEmployerWagesDetail(returnVo);
                }

            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist()) {
                    iView.getNetResultCode(statusCode, message);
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

    public void requestCheckWages(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCheckWages(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // The string returned by the model is ignored; on any data result the view
                    // receives this fixed confirmation text instead.
                    iView.getCheckResult("确定核查无误");
                }
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist()) {
                    iView.getNetResultCode(statusCode, message);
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
