/*
 * A first-launch guide gallery that advances every 5 seconds and then opens the login screen; a
 * later launch goes straight to login. A Timer task computes the next position and posts it to a
 * main-thread handler. From position 4 on, the task sets isExit and posts the switch to
 * LoginActivity instead. onPause stops the task by clearing timeCondition. A watcher thread wakes
 * every 1.5 s and resumes the task once onResume has cleared timeFlag. onDestroy sets isExit,
 * cancels the timer and wakes a waiting task so the task and the watcher both end.
 */
package com.mivara.app.a.lrf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.mivara.app.a.lrf.adapter.BannerAdapter;
import com.mivara.app.a.lrf.view.BannerGallery;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.ralledor.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class Splash1Activity extends Activity implements Handler.Callback{
	public BannerGallery images_ga;
	private Handler mHander;
	
	/**
	 * Cleared by onResume and set back to true by the watcher on each pass, so one resume produces
	 * one wake-up.
	 */
	public boolean timeFlag=true;
	public ImageTimerTask timeTaks=null;
	private Thread timeThread = null;
	private boolean isExit = false;
	
	/**
	 * Next gallery position, written on the timer thread.
	 */
	int gallerypisition=0;
	Timer autoGallery = new Timer();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_splash1);
		
		mHander = new Handler(this);
		// On a used install this posts message 1, which is handled after onCreate returns. The
		// timer and gallery below are still set up before the activity finishes.
		ifIsUsed();
		
		//5秒轮播一次 begin
		timeTaks=new ImageTimerTask();
		// First run after 5000 ms, then every 5000 ms.
		autoGallery.scheduleAtFixedRate(timeTaks,5000,5000);
        timeThread = new Thread(){
            public void run() {
            	while(!isExit){
                //每1.5秒检查一次是否需要恢复轮播
                	try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
	        	// The watcher takes timeTaks's monitor because notifyAll must be called while
	        	// holding it.
	        	synchronized(timeTaks){ 
		            if(!timeFlag)
		            {
		            	timeTaks.timeCondition=true;
		            	timeTaks.notifyAll();
		            }
	        	  }
                timeFlag=true;                                
            }
            }
        };
        timeThread.start();
		//5秒轮播一次 end		
		
		images_ga = (BannerGallery) findViewById(R.id.image_wall_gallery);
		images_ga.setImageActivity(this);
		BannerAdapter imageAdapter = new BannerAdapter(this);
		images_ga.setAdapter(imageAdapter);
	
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			Intent intent = new Intent(Splash1Activity.this, LoginActivity.class);
			startActivity(intent);
			Splash1Activity.this.finish();
			break;
		}
		return true;
	}
	
	private void ifIsUsed(){
		SharedPreferences sp = getSharedPreferences("yiqisharedata", Context.MODE_PRIVATE);
		// isUsed is false on the first launch, so the guide plays once.
		boolean isUsed = sp.getBoolean("isUsed", false);
		
		if(isUsed){
			//程序已经被使用过啦,读取其他初始信息
			YqConstants.MOVE_ON = sp.getBoolean("MOVE_ON", true);
			YqConstants.VOICE_ON = sp.getBoolean("VOICE_ON", true);
			mHander.sendEmptyMessage(1);
		}else{
			//程序还没被使用过，需要添加信息
			SharedPreferences.Editor et = sp.edit();
			// On the first launch, writes the flag and the defaults and lets the gallery run.
			et.putBoolean("isUsed", true);
			et.putBoolean("MOVE_ON", true);
			et.putBoolean("VOICE_ON", true);
			et.commit();
		}
	}
	
	/***
	 * 5秒自动轮播任务
	 * */
	public class ImageTimerTask extends TimerTask
	{   
		/*用作判断是否开始图片的轮播条件*/
        public volatile boolean timeCondition=true;
 
        @Override
        public void run() {     	
        	/*杜绝多线程访问*/
            synchronized (this) {
                    // Waits while paused. wait releases the monitor so the watcher or onDestroy
                    // can notify.
                    while(!timeCondition)
                    {
                            try {
                                    Thread.sleep(100);
                                    wait();
                            } catch (InterruptedException e) {
                                    // Clears the interrupt flag, and the loop checks timeCondition
                                    // again.
                                    Thread.interrupted();
                            }
                    }
            }
            // onDestroy wakes a waiting task only so that it ends; it advances nothing then.
            if (isExit) {
                return;
            }
            try{        
		        // The next position is the current one plus 1. For example, at 2 the task posts
		        // position 3; at 3 it gets 4 and ends the show.
		        gallerypisition=images_ga.getSelectedItemPosition()+1;
		        if(gallerypisition>=4){
		        	isExit = true;
		        	// isExit also ends the watcher loop. Login opens 100 ms later through message
		        	// 2.
		        	autoGalleryHandler.sendEmptyMessageDelayed(2, 100);
		        }else{
	        		Message msg = new Message();
			        Bundle date = new Bundle();
			        date.putInt("pos", gallerypisition);
			        msg.setData(date);
			        msg.what = 1;
			        autoGalleryHandler.sendMessage(msg);
		        	}
        	 }catch(Exception e)
        	 {
        		 e.printStackTrace();
        	 }
        	}
		}
	/***
	 * 处理自动轮播-------定时任务
	 * */
    final Handler autoGalleryHandler = new Handler(){
            public void handleMessage(android.os.Message msg) {
              super.handleMessage(msg);
                    switch(msg.what){
                    case 1:
                            // Runs on the main thread, where the gallery may be changed.
                            images_ga.setSelection(msg.getData().getInt("pos"));
                            break;
                    case 2:
						Intent intent = new Intent(Splash1Activity.this, LoginActivity.class);
						startActivity(intent);
						Splash1Activity.this.finish();
                            break;
                    }
            };	
    };
	
    public void endShow(){

    }
    
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		// Pausing makes the next timer run block until the watcher or onDestroy wakes it.
		timeTaks.timeCondition=false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		// The watcher notices this within about 1.5 s and lets the gallery move again.
		timeFlag=false;
	}

	@Override
	protected void onDestroy() {
		isExit = true;
		autoGallery.cancel();
		// notifyAll is called under the monitor so that a task blocked in wait wakes, sees isExit
		// and returns.
		synchronized(timeTaks){
			timeTaks.timeCondition=true;
			timeTaks.notifyAll();
		}
		super.onDestroy();
	}
}
