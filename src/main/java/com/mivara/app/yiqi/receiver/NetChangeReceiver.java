/*
 * On each broadcast, checks whether Wi-Fi or mobile data is connected. It pushes that result to
 * the application-wide network flag and, while it still exists, to a WorkFragment.
 */
package com.mivara.app.yiqi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mivara.app.home.part_work.WorkFragment;
import com.mivara.app.yiqi.YqApplication;

import java.lang.ref.WeakReference;

public class NetChangeReceiver extends BroadcastReceiver {
	
	/**
	 * A weak reference lets the fragment be collected while this receiver lives. Once it is gone,
	 * only the application flag is updated.
	 */
	private WeakReference<WorkFragment> reference;
	public NetChangeReceiver(WorkFragment workFragment){
		reference=new WeakReference<>(workFragment);
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobNetworkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		WorkFragment workFragment = reference.get();
		// Offline means Wi-Fi is not connected and mobile info is absent or not connected. For
		// example, Wi-Fi off with mobile connected counts as online.
		if (!wifiNetworkInfo.isConnected() && (mobNetworkInfo == null || !mobNetworkInfo.isConnected())) {
			if (workFragment != null) {
				workFragment.setNetChange(false);
			}
			YqApplication.setNetConnect(false);
		} else {
			if (workFragment != null) {
				workFragment.setNetChange(true);
			}
			YqApplication.setNetConnect(true);
		}

	}
}
