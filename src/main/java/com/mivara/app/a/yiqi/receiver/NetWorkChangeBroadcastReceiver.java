/*
 * Tracks connectivity on each broadcast. It scans the reported networks, and on the first
 * connected one of type 1 (WIFI) or 0 (mobile) it sets YqApplication's net flag to true and shows
 * a toast. If the manager is null or no network is connected, control reaches the end, which sets
 * the flag to false and shows the no-network toast.
 */
package com.mivara.app.a.yiqi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.mivara.app.a.yiqi.YqApplication;

/**
 * 功能：网络变化监听类
 */
public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {

    /**
     * 网络状态变化广播
     *
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            @SuppressWarnings("deprecation")
            NetworkInfo[] networkInfos = manager.getAllNetworkInfo();  //网络状态
            // Array order matters, because the first connected entry decides the result and the
            // method returns right after handling it.
            for (int i = 0; i < networkInfos.length; i++) {
                NetworkInfo.State state = networkInfos[i].getState();
                int netType = networkInfos[i].getType();
                if (NetworkInfo.State.CONNECTED == state) {//网络连接
                    switch (netType) {
                        case 1://网络类型 WIFI
                            YqApplication.setNetConnect(true);
                            Toast.makeText(context, "已连接WIFI", Toast.LENGTH_SHORT).show();
                            return;
                        case 0://网络类型 移动网络
                            YqApplication.setNetConnect(true);
                            Toast.makeText(context, "已连接移动网络", Toast.LENGTH_SHORT).show();
                            return;
                        // A connected network of any other type returns at once. The flag keeps
                        // its previous value, no toast appears, and later WIFI or mobile entries
                        // are never checked.
                        default:
                            return;
                    }
                }
            }
        }
        YqApplication.setNetConnect(false);
        Toast.makeText(context, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
    }
}
