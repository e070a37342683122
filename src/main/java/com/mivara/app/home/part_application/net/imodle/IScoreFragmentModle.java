/*
 * Declares two asynchronous requests, one sending a map of query parameters and one sending a
 * MessageCount, each handing its outcome to an IrqListener instead of returning it.
 */
package com.mivara.app.home.part_application.net.imodle;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;

public interface IScoreFragmentModle {
    public void queryMkPermission(HashMap<String, String> params, IrqListener<AppPermissionMk> listener);
    public void requestMessageCount(MessageCount count,IrqListener<MessageCount> listener);
}
