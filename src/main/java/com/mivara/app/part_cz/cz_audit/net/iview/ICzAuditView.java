/*
 * Callbacks a list view implements to receive ProductionValue entries, a RedDotMessage, a nonzero
 * server status with its message, or a network error text.
 */
package com.mivara.app.part_cz.cz_audit.net.iview;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.entity.RedDotMessage;

import java.util.List;

public interface ICzAuditView {
	void getCzEvent(List<ProductionValue> proValues);
	void getRedDotMessage(RedDotMessage message);
	void getNetResultCode(int netResultCode, String error);
	void getNetError(String error);
}
