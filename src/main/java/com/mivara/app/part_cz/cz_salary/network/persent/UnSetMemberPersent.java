/*
 * Fetches a list of OaSalaryOne records matching the conditions in a map through UnSetMemberImpl
 * and delivers it to a generic IBaseView's getNetInfo. iView is filled from weakReference on the
 * first call that finds it null. Each of the three callbacks checks viewIsExist() before using the
 * view.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.network.imodle.IUnSetMemberModle;
import com.mivara.app.part_cz.cz_salary.network.impl.UnSetMemberImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class UnSetMemberPersent extends BasePersenter<IBaseView<ArrayList<OaSalaryOne>>> {

    private IBaseView<ArrayList<OaSalaryOne>> iView;
    /**
     * Built once in the constructor and reused for every request.
     */
    private IUnSetMemberModle iModle;

    public UnSetMemberPersent() {
        iModle = new UnSetMemberImpl();
    }

    /**
     * 根据查询条件，获取用户的集合成员
     *
     * @param map
     */
    public void requestUnSetMember(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestUnSetMember(map, new IrqListener<ArrayList<OaSalaryOne>>() {
            @Override
            public void getNetResult(ArrayList<OaSalaryOne> modle) {
                if (viewIsExist()) {
                    // Receives the list exactly as the model returned it, with no filtering or
                    // copying here.
                    iView.getNetInfo(modle);
                }
            }

            @Override
            public void getNetResultCode(int dycode, String errMsg) {
                if (viewIsExist()) {
                    // Codes and messages pass through with no special handling of any value.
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
