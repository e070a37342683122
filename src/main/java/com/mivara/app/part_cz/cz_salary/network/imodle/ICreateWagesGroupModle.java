/*
 * Declares a group-creation request that reports through its own nested callback instead of the
 * shared IrqListener.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;

public interface ICreateWagesGroupModle {

    /**
     * The callback has two paths: one for an error string, and one that carries a numeric result
     * code with a message.
     */
    interface IrqCreate {
        public void getNetError(String error);

        public void getNetResultCode(int code, String msg);

    }

    /**
     * 新建组
     */
    void requestContanct(OaSalaryGroup createWages, IrqCreate listener);
}
