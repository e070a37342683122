/*
 * Callbacks AddDutyPersent fires for duty add, edit, delete and area amount results, plus shared
 * status-code and error paths.
 */
package com.mivara.app.part_cz.cz_invalid.net.iview;

import com.mivara.app.part_cz.cz_audit.entity.ProductionFinance;

public interface IAddDutyView {
    void getAddResult(String result);

    void getDeleteResult(String result);

    void getAraeMoney(ProductionFinance finance);

    void getEditResult(String result);

    void getNetResultCode(int code, String tip);

    void getNetError(String tip);

}
