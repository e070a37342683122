/*
 * Receives the list InvalidCzPersent fetches, or its status code with tip, or its network error
 * text.
 */
package com.mivara.app.part_cz.cz_invalid.net.iview;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;

import java.util.List;

public interface ICzInvalidView {
    void getInvalidList(List<ProductionValue> list);

    void getNetResultCode(int code, String tip);

    void getNetError(String tip);
}
