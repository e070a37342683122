/*
 * Same timed splash as Splash2Activity, but it writes the year into time_hint and after 2 seconds
 * opens the guide gallery, Splash1Activity, then finishes itself.
 */
package com.mivara.app.a.lrf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Splash3Activity extends Activity implements Handler.Callback {

	private Handler mHander;
	private TextView time_hint;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash3);
		
		mHander = new Handler(this);
		// Message 1 arrives in handleMessage on the main thread after 2000 ms.
		mHander.sendEmptyMessageDelayed(1, 2000);
		setVersion();
	}

	private void setVersion(){
		Date d = new Date();
		System.out.println(d);
		// The "yyyy" pattern gives the four-digit year of the device clock.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy"); 
		String year=sdf.format(d);
		time_hint = (TextView)findViewById(R.id.time_hint);
		time_hint.setText("Copyright © 2011-"+ year + "样例软件集团  版权所有");
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			Intent intent = new Intent(Splash3Activity.this, Splash1Activity.class);
			// With CLEAR_TOP, an existing Splash1Activity in the task is reused and anything above
			// it is closed.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			Splash3Activity.this.finish();
			break;
		}
		return true;
	}

}
