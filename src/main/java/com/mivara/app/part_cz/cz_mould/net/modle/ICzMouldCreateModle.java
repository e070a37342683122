/*
 * Declares the mould-form operations a presenter drives: delete and fetch by string parameters,
 * two submissions of a ProductionValue form, and a file upload returning an ImagePath, all
 * answered through IrqListener callbacks.
 */
package com.mivara.app.part_cz.cz_mould.net.modle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

public interface ICzMouldCreateModle {
    void deleteCzMould(HashMap<String, String> params, IrqListener<String> irqListener);

    void requestCzMould(HashMap<String, String> params, IrqListener<ProductionValue> irqListener);

    void addCzEvent(ProductionValue czMouldFormVo, IrqListener<String> irqListener);

    void addCzEventMould(ProductionValue czMouldFormVo, IrqListener<String> irqListener);

    void uploadAwardImage(File file, IrqListener<ImagePath> irqListener);
}
