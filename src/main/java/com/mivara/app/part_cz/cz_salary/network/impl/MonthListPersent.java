/*
 * Presenter that asks MonthListImpl for the month list and relays each outcome to a view. An
 * outcome is dropped whenever viewIsExist() reports false at the moment it arrives.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.MonthModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IMonthModle;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class MonthListPersent extends BasePersenter<IBaseView<List<MonthModle>>> {

    private IMonthModle iModle;
    /**
     * Cached from weakReference on the first request. If that lookup yields null, the check runs
     * again on every call, so the next request retries it.
     */
    private IBaseView<List<MonthModle>> iView;

    public MonthListPersent() {
        iModle = new MonthListImpl();
    }

    public void requestMonthList(HashMap<String, String> map) {
        if (iView == null)
            iView = this.weakReference.get();

        // The three listener callbacks map onto the view: getNetResult to getNetInfo, and
        // getNetResultCode and getNetError to their namesakes.
        iModle.requestMonth(map, new IrqListener<List<MonthModle>>() {
            @Override
            public void getNetResult(List<MonthModle> returnVo) {
                if (viewIsExist())
                    iView.getNetInfo(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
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
