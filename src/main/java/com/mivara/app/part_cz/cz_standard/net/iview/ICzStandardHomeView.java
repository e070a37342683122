/*
 * Callbacks for the home screen: message count, production types and module permission results,
 * plus transport error text and non-zero status codes with their messages.
 */
package com.mivara.app.part_cz.cz_standard.net.iview;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.List;

public interface ICzStandardHomeView {

    void getMessageCount(MessageCount messageCount);

    void getCztype(List<ProductionType> czList);

    void getNetError(String msg);

    void getNetResultCode(int code, String msg);

    void getMkPermission(AppPermissionMk mk);
}
