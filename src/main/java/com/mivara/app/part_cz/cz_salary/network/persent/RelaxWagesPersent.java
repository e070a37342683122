/*
 * Loads a list of RelaxWagesParentModle entries for the conditions in a map through RelaxWagesImpl
 * and hands the list to IRelaxWagesView's getRelaxWagesDetail. iView is filled from weakReference
 * on the first call that finds it null. Result codes and errors go to the view through the same
 * viewIsExist() guard as the success path.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IRelaxWagesModle;
import com.mivara.app.part_cz.cz_salary.network.impl.RelaxWagesImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IRelaxWagesView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class RelaxWagesPersent extends BasePersenter<IRelaxWagesView> {

    /**
     * Set from weakReference only when null, so later calls keep the first view obtained.
     */
    private IRelaxWagesView iView;
    private IRelaxWagesModle iModle;

    public RelaxWagesPersent() {
        iModle = new RelaxWagesImpl();
    }

    public void requestRelaxDetal(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestRelaxList(map, new IrqListener<List<RelaxWagesParentModle>>() {
            @Override
            public void getNetResult(List<RelaxWagesParentModle> modle) {
                if (viewIsExist()) {
                    // The whole List is handed over in one call, with no copying or filtering
                    // here.
                    iView.getRelaxWagesDetail(modle);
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
