/*
 * Contract for one fetch of a ProductionRemark whose outcome goes to the given listener.
 */
package com.mivara.app.part_cz.cz_mine.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionRemark;
import com.mivara.app.yiqi.base.IrqListener;

public interface ICzMemoModle {
    void queryCzMemeAndInvalide(IrqListener<ProductionRemark> iyqListener);
}
