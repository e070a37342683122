/*
 * Receives a fetched ProductionRemark, a non-zero status code with its message, or a network error
 * text.
 */
package com.mivara.app.part_cz.cz_mine.net.iview;

import com.mivara.app.part_cz.cz_audit.entity.ProductionRemark;

public interface ICzMemoView {
    void getCzMemoAndInvalide(ProductionRemark productionRemark);

    void getNetError(String toString);

    void getNetResultCode(int statusCode, String message);
}
