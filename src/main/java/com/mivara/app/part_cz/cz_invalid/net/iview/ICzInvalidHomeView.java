/*
 * Receives a message count, check data and a module permission on separate methods; a server
 * status code with its tip and network error text have their own paths.
 */
package com.mivara.app.part_cz.cz_invalid.net.iview;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.entity.CzInvalidCheckData;

public interface ICzInvalidHomeView {
    void getNetInfo(MessageCount count);

    void getCzInvalidCheckData(CzInvalidCheckData czInvalidCheckData);

    void getNetResultCode(int code, String tip);

    void getNetError(String tip);

    void getMkPermission(AppPermissionMk appPermissionMk);

}
