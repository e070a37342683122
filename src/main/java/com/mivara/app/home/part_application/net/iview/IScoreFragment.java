/*
 * Receives the permission and message-count results, plus two paths shared by both requests for a
 * non-zero server status and for a network failure.
 */
package com.mivara.app.home.part_application.net.iview;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.yiqi.entity.AppPermissionMk;

public interface IScoreFragment {
    public void getAppPermissionMk(AppPermissionMk permissionMk);
    public void getMessageCount(MessageCount count);
    public void getNetError(String anError);
    public void getNetResultCode(int code, String message);
}
