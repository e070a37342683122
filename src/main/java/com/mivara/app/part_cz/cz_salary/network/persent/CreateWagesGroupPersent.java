/*
 * Creates or updates a salary group by handing an OaSalaryGroup to ICreateWagesGroupModle and
 * relaying the outcome to ICreateWagesGroupView, reading the view lazily from weakReference.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.network.imodle.ICreateWagesGroupModle;
import com.mivara.app.part_cz.cz_salary.network.impl.CreateWagesGroupImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.ICreateWagesGroupView;
import com.mivara.app.yiqi.base.BasePersenter;

public class CreateWagesGroupPersent extends BasePersenter<ICreateWagesGroupView>{
    private   ICreateWagesGroupView iView;

    private ICreateWagesGroupModle iModle = new CreateWagesGroupImpl();

    public void requestCreateOrUpdate(OaSalaryGroup oaSalaryGroup){
        if (null==iView){
            iView= weakReference.get();
        }
        // IrqCreate has only result-code and error callbacks, so the view learns the outcome
        // solely from the code and message; each is forwarded only when viewIsExist() returns
        // true.
        iModle.requestContanct(oaSalaryGroup, new ICreateWagesGroupModle.IrqCreate() {
            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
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
