/*
 * Counts seconds: each handled message adds one to stayVideoTime and reposts itself a second
 * later, so one sent message starts a steady per-second tick.
 */
package com.mivara.app.account_mng;

import android.os.Handler;
import android.os.Message;

public class VideoPlayTimeHandler extends Handler{
	
	private int stayVideoTime;
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		stayVideoTime++;
		sendEmptyMessageDelayed(0, 1000);
	}

	public int getStayVideoTime() {
		return stayVideoTime;
	}

	public void setStayVideoTime(int stayVideoTime) {
		this.stayVideoTime = stayVideoTime;
	}
	

}
