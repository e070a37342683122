/*
 * Declares three asynchronous calls that each take request fields as string key/value pairs and
 * answer through an IrqListener instead of returning a value.
 */
package com.mivara.app.part_cz.cz_invalid.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionFinance;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IAddDutyModle {

    void addDuty(HashMap<String, String> stringHashMap, IrqListener<String> listener);

    void queryAreaCz(HashMap<String, String> stringHashMap, IrqListener<ProductionFinance> listener);

    void deleteDuty(HashMap<String, String> stringHashMap, IrqListener<String> listener);

}
