/*
 * Declares result callbacks for creating mould events: a network error, a result code with
 * message, an image result, the add, edit and delete messages, and the loaded ProductionValue.
 */
package com.mivara.app.part_cz.cz_mould.net.view;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;

public interface ICzMouldCreateView {

    void getNetError(String msg);

    void getNetResultCode(int flag, String msg);

    void getImgResult(String msg);

    void getAddCzEventMuoldResult(String msg);

    void getCzMouldInfo(ProductionValue value);

    void deleteCzMouldResult(String msg);

    void getAddCzEventResult(String msg);

    void getEditCzEventResult(String msg);
}
