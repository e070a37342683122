/*
 * Request interface for allotment work built around ProductionValue: most calls take one and
 * report through a typed IrqListener.
 */
package com.mivara.app.part_cz.cz_project.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.io.File;
import java.util.HashMap;

public interface ICzAllotModle {

    void allotCz(ProductionValue czTag, IrqListener<String> iListener);

    void requestCzStandard(IrqListener<ProductionEvent> iListener);

    /**
     * Unlike the other upload methods in this package, this one delivers an ImagePath object
     * instead of a String.
     */
    void uploadImage(File file, IrqListener<ImagePath> iListener);

    void requestCzApplyEvent(ProductionValue czTag, IrqListener<ProductionValue> iListener);

    /**
     * checkCz and quickCz both report a NextGrantId.
     */
    void checkCz(ProductionValue czTag, IrqListener<NextGrantId> iListener);

    void quickCz(ProductionValue value, IrqListener<NextGrantId> iListener);

    void getCzApplyInfo(ProductionValue value, IrqListener<ProductionValue> iListener);

    /**
     * The only method here that takes a HashMap; it reports an Integer.
     */
    void requestRestCz(HashMap<String, String> param, IrqListener<Integer> iListener);

    void deleteCzEvent(ProductionValue value, IrqListener<String> iListener);
}
