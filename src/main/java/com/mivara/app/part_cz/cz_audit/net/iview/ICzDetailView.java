/*
 * Callbacks a detail view implements, one for each operation result from CzDetailPersent, plus two
 * shared ones: getNetResultCode for a nonzero server status and getNetError for transport
 * failures.
 */
package com.mivara.app.part_cz.cz_audit.net.iview;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.entity.NextGrantId;

public interface ICzDetailView {
	void addCzEventResult(String resultCz);
	void deleteCzEventResult(String resultCz);
	void getCzEventInfo(ProductionValue czValue);
	void getCheckEventResult(NextGrantId grantId);
	void getGrantInfo(ProductionValue agencyBean);
	void getCopyCzEvent2MouldResult(String resultCz);
	void getUoloadImgResult(String resultCz);
	void getNetResultCode(int netResultCode, String error);
	void getNetError(String error);
}
