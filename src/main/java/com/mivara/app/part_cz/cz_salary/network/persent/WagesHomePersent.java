/*
 * Drives the salary home screen through one WagesHomeImpl model and an IWagesHomeView: it asks for
 * module permissions, loads the month total and requests a new salary. Each public method fills
 * iView from weakReference when it is null, and each callback forwards to the view only after
 * viewIsExist() passes. The month-total and create-salary requests both deliver a MonthTotalModle
 * to getSalaryList, so the view's handler cannot tell which request produced the data.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWagesHomeModle;
import com.mivara.app.part_cz.cz_salary.network.impl.WagesHomeImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IWagesHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;

public class WagesHomePersent extends BasePersenter<IWagesHomeView> {
    private IWagesHomeModle iModle=new WagesHomeImpl();
    private IWagesHomeView iView;

    /**
     * 权限
     * @param map
     */
    public void queryMkPermisstion(HashMap<String, String> map) {
        // iView is set by the first call that finds a view in weakReference and is then reused by
        // every later request on this presenter.
        if (iView==null){
            iView=weakReference.get();
        }
        // Only a successful permission result reaches the view; result codes and error texts from
        // this request are dropped, so the view gets no signal when it fails.
        iModle.queryMkPermission(map,new IrqListener<AppPermissionMk>(){
            @Override
            public void getNetResult(AppPermissionMk returnVo) {
                if (viewIsExist()) {
                    iView.getMkPermission(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {

            }

            @Override
            public void getNetError(String error) {

            }
        });
    }
    /**
     * 请求薪资主页面信息
     * @param map
     */
    public void requestWagesHomeInfo(HashMap<String,String> map){
        if (iView==null){
            iView=weakReference.get();
        }
        iModle.requestMonthTotal(map, new IrqListener<MonthTotalModle>() {
            @Override
            public void getNetResult(MonthTotalModle returnVo) {
                if (viewIsExist()) {
                    iView.getSalaryList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode , msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    public void requestCreateSalary(HashMap<String, String> map) {
        if (iView==null){
            iView=weakReference.get();
        }
        // Creating a salary answers with a MonthTotalModle, so the list is redrawn through the
        // same getSalaryList call that requestWagesHomeInfo uses.
        iModle.requestCreateSalary(map, new IrqListener<MonthTotalModle>() {
            @Override
            public void getNetResult(MonthTotalModle returnVo) {
                if (viewIsExist()) {
                    iView.getSalaryList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode , msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }
}
