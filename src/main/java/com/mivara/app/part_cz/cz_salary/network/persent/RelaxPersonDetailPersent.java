/*
 * Requests a RelaxPersonDetailModle for the parameters in a map through RelaxPersonDetailImpl and
 * passes it to a generic IBaseView's getNetInfo. iView is read from weakReference only while it is
 * null. Each of the three listener callbacks forwards only when viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.RelaxPersonDetailModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IRelaxPersonDetailModle;
import com.mivara.app.part_cz.cz_salary.network.impl.RelaxPersonDetailImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class RelaxPersonDetailPersent extends BasePersenter<IBaseView<RelaxPersonDetailModle>> {
    private IBaseView<RelaxPersonDetailModle> iView;
    private IRelaxPersonDetailModle iModle;

    public RelaxPersonDetailPersent() {
        iModle = new RelaxPersonDetailImpl();
    }

    /**
     * 查询休假工资详细
     *
     * @param modle
     */
    public void requestWagesDetai(HashMap<String, String> modle) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestDetail(modle, new IrqListener<RelaxPersonDetailModle>() {
            @Override
            public void getNetResult(RelaxPersonDetailModle modle) {
                // The callback parameter modle shadows the method's map parameter of the same
                // name, so here it refers to the returned detail object.
                if (viewIsExist()) {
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
