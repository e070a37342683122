package com.mivara.app.a.lrf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.mivara.app.a.yiqi.ui.MainActivity;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Splash2Activity extends Activity implements Handler.Callback {

	private Handler mHander;
	private TextView loginLabCopyright;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash2);
		
		mHander = new Handler(this);
		// Message 1 arrives in handleMessage on the main thread after 2000 ms.
		mHander.sendEmptyMessageDelayed(1, 2000);
		setVersion();
	}
	
	private void setVersion(){
		Date d = new Date();
		System.out.println(d);
		// The "yyyy" pattern gives only the four-digit year of the device clock.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy"); 
		String year=sdf.format(d);
		loginLabCopyright = (TextView)findViewById(R.id.loginLabCopyright);
		loginLabCopyright.setText("Copyright © 2011-"+ year + "样例软件集团  版权所有");
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			Intent intent = new Intent(Splash2Activity.this, MainActivity.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought
			// forward and any activities above it are closed.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			Splash2Activity.this.finish();
			break;
		}
		return true;
	}

}
