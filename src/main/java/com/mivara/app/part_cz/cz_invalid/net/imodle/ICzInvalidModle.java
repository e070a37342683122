/*
 * Declares one asynchronous query that turns string key/value filters into a ProductionValue list
 * delivered to a listener.
 */
package com.mivara.app.part_cz.cz_invalid.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface ICzInvalidModle {

    void requestCzInvalid(HashMap<String, String> stringHashMap, IrqListener<List<ProductionValue>> listener);
}
