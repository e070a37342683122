/*
 * Sets the application network flag from the device's networks and shows a short toast that
 * describes the result.
 */
package com.mivara.app.yiqi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.mivara.app.yiqi.YqApplication;

/**
 * 广播接收器
 *
 */
public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {
	@Override
    public void onReceive(Context context, Intent intent) {
    	ConnectivityManager mg = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	if (mg != null) {    
            NetworkInfo[] info = mg.getAllNetworkInfo();    
            // The first network in CONNECTED state ends the method. Mobile or Wi-Fi sets the flag
            // to true and shows its toast, while another connected type returns without changing
            // the flag or showing a toast.
            for (int i =0; i < info.length; i++) {    
                NetworkInfo.State state = info[i].getState();
                int type = info[i].getType(); 
                if (NetworkInfo.State.CONNECTED == state) {
	                	switch (type) {
						case ConnectivityManager.TYPE_MOBILE:
							YqApplication.setNetConnect(true);
							Toast.makeText(context, "已连接移动网络", Toast.LENGTH_SHORT).show();    
							break;
						case ConnectivityManager.TYPE_WIFI:  
							YqApplication.setNetConnect(true);
							Toast.makeText(context, "已连接WIFI", Toast.LENGTH_SHORT).show();    
					        break; 
						}
                    	 return;
                } 
            }    
        }
    	// Reached when the manager is null or no network is connected, for example with an empty
    	// info array.
    	YqApplication.setNetConnect(false);
    	Toast.makeText(context, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
    }
    
}
