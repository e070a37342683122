/*
 * Callbacks a screen implements to receive production events, a transport error message, or a
 * non-zero status with its message.
 */
package com.mivara.app.part_cz.cz_standard.net.iview;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;

import java.util.List;

public interface ICzExecuteView {

    void getCzExecute(List<ProductionEvent> events);

    void getNetError(String msg);

    void getNetResultCode(int code, String msg);

}
