/*
 * Contract for fetching a list of ProductionValue entries filtered by string pairs, delivered
 * asynchronously through an IrqListener.
 */
package com.mivara.app.part_cz.cz_audit.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface ICzAuditModle {
	void queryCzAuditList(HashMap<String,String> hmFilter, boolean isWxBgCz, IrqListener<List<ProductionValue>> listener);
}
