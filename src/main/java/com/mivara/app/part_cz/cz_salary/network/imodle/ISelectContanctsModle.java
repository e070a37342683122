/*
 * Declares a contact request that takes a Contacts object and reports through its own nested
 * callback instead of IrqListener.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.home.part_contact.entity.Contacts;
import com.mivara.app.home.part_contact.entity.DepartmentEmployee;

import java.util.List;

public interface ISelectContanctsModle {

    /**
     * The callback has three outcomes: a list of DepartmentEmployee, an error string, or a numeric
     * result code with a message.
     */
    interface IrqContancts {
        public void getContactInfo(List<DepartmentEmployee> info);

        public void getNetError(String error);

        public void getNetResultCode(int code, String msg);

    }

    /**
     * 请求联系人
     */
    void requestContanct(Contacts contants, IrqContancts listener);
}
