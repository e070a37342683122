/*
 * Contract for single-entry operations on a ProductionValue: add, delete, fetch, check, copy by
 * filter, and upload an image file. Every method returns at once and reports its outcome later
 * through the given IrqListener, typed by what that call yields.
 */
package com.mivara.app.part_cz.cz_audit.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.io.File;
import java.util.HashMap;

public interface ICzDetailModle {
	void addCzApplyEvent(ProductionValue agencyBean, IrqListener<String> listener);
	void deleteCzApplyEvent(ProductionValue agencyBean, IrqListener<String> listener);
	void requestCzApplyEvent(ProductionValue agencyBean, IrqListener<ProductionValue> listener);
	void checkCzApplyEvent(ProductionValue agencyBean, IrqListener<NextGrantId> listener);
	void copyCzEvent2Mould(HashMap<String,String> hmFilter, IrqListener<String> listener);
	void uploadCzImg(File file, IrqListener<ImagePath> listener);
}
