/*
 * Request interface with one method: a String-to-String parameter map goes in, and a
 * List<ProductionValue> comes back through the listener.
 */
package com.mivara.app.part_cz.cz_project.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface ICzProHistoryModle {

    void requestHistory(HashMap<String, String> param, IrqListener<List<ProductionValue>> iLisntener);
}
