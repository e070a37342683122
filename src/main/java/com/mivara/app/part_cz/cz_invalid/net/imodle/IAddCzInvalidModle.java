/*
 * Declares the asynchronous operations around a ProductionValue record: submit it, fetch its event
 * and details, mark it read, check it for a next grant id, and upload an image. Each one reports
 * back only through the IrqListener passed in, never by a return value.
 */
package com.mivara.app.part_cz.cz_invalid.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.io.File;

public interface IAddCzInvalidModle {

    void addCzInvalid(ProductionValue productionValue, IrqListener<String> listener);

    void getEventInfo(ProductionEvent event, IrqListener<ProductionEvent> listener);

    void requestCzApplyEvent(ProductionValue productionValue, IrqListener<ProductionValue> listener);
    void toReadProduction(ProductionValue productionValue, IrqListener<Object> listener);

    void checkCzInvalid(ProductionValue productionValue, IrqListener<NextGrantId> listener);

    void uploadImage(File file,  IrqListener<ImagePath> listener);
}
