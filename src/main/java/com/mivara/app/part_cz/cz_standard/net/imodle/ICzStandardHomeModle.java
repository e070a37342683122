/*
 * Declares the home screen's three asynchronous lookups: a message count, the list of production
 * types and module permissions. Each reports through its listener and returns nothing.
 */
package com.mivara.app.part_cz.cz_standard.net.imodle;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;
import java.util.List;

public interface ICzStandardHomeModle {

    void requestMessageCount(MessageCount messageCount, IrqListener<MessageCount> listener);

    void queryCzType(HashMap<String, String> params, IrqListener<List<ProductionType>> listener);

    void queryMkPermission(HashMap<String,String> params, IrqListener<AppPermissionMk> listener);
}
