/*
 * Serves a personal salary list screen with three independent requests to PersonalListPersent's
 * model, PersonalListImpl. They fetch the list for a set of query conditions, the filter
 * conditions, and the count of unset salaries. Each request lazily fills iView from weakReference
 * and hands the model a fresh IrqListener. Success goes to a request-specific view method, while
 * result codes and network errors all go to the shared getNetResultCode and getNetError. No call
 * order is needed among the three, and every callback drops the reply when viewIsExist() returns
 * false.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.PersonalListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IPersonalListModle;
import com.mivara.app.part_cz.cz_salary.network.impl.PersonalListImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IPersonalListView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class PersonalListPersent extends BasePersenter<IPersonalListView> {

    /**
     * Filled on the first request that finds it null and reused by all later requests and
     * callbacks.
     */
    private IPersonalListView iView;
    private IPersonalListModle iModle;

    public PersonalListPersent() {
        iModle = new PersonalListImpl();
    }

    /**
     * 查询工资列表的信息
     *
     * @param map
     */
    public void requestWagesList(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // map is passed through as given; this class neither adds nor checks any keys.
        iModle.requestPersonalList(map, new IrqListener<PersonalListModle>() {
            @Override
            public void getNetResult(PersonalListModle modle) {
                if (viewIsExist()) {
                    iView.getPersonalList(modle);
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
     * 查询工资条件
     */
    public void requestConditon() {
        // Each method repeats the same null check, so whichever one is called first fills iView.
        if (iView == null) {
            iView = weakReference.get();
        }
        // The conditions are fetched with the model's requestDepartment and delivered to
        // getDepartmentList.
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
     * 查询未设置的工资的个数
     */
    public void requestUnSetNumber() {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The count arrives as a String and is handed to setUnSetNumber without parsing, so an
        // empty or non-numeric value reaches the view as is.
        iModle.requestUnSetNumber(new IrqListener<String>() {
            @Override
            public void getNetResult(String modle) {
                if (viewIsExist()) {
                    iView.setUnSetNumber(modle);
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
