/*
 * Requests the employees for a Contacts value through SelectContanctsImpl and passes the resulting
 * list of DepartmentEmployee to ISelectContactsView. Unlike the other presenters here, its
 * listener is the model's own IrqContancts interface, whose success method is getContactInfo
 * rather than getNetResult. iView is filled from weakReference on first use, and replies are
 * forwarded only while viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.home.part_contact.entity.Contacts;
import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.part_cz.cz_salary.network.imodle.ISelectContanctsModle;
import com.mivara.app.part_cz.cz_salary.network.impl.SelectContanctsImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.ISelectContactsView;
import com.mivara.app.yiqi.base.BasePersenter;

import java.util.List;

public class SelectContanctsPercent extends BasePersenter<ISelectContactsView> {

    private ISelectContactsView iView;

    private ISelectContanctsModle iModle;

    public SelectContanctsPercent() {
        iModle = new SelectContanctsImpl();
    }

    /**
     * 请求通讯员的信息
     *
     * @param modle
     */
    public void requestContancts(Contacts modle) {
        // This runs before the request so the callbacks below can use iView; if weakReference
        // yields null, the next call tries again.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestContanct(modle, new ISelectContanctsModle.IrqContancts() {
            @Override
            public void getContactInfo(List<DepartmentEmployee> contactList) {
                if (viewIsExist()) {
                    // The list goes to the view as received, and an empty list is forwarded like
                    // any other.
                    iView.getContactInfo(contactList);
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
