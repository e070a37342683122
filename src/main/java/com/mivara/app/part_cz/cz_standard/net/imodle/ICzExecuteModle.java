/*
 * Declares the fetch of production events for a parameter map, with the result or failure
 * delivered later through the listener rather than returned.
 */
package com.mivara.app.part_cz.cz_standard.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface ICzExecuteModle {

    void queryCzExecute(HashMap<String, String> params, IrqListener<List<ProductionEvent>> listener);

}
