/*
 * Shows a full-width window anchored to the bottom that offers to dial a fixed phone number or
 * cancel. onCreate requests no title before setContentView, because window features can't be
 * requested once content is set. initView then sizes the window to a fifth of the screen height.
 * Every close goes through the overridden finish, which plays dialog_phone_exit.
 */
package com.mivara.app.account_mng.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralledor.app.R;

public class DialogPhoneActivity extends Activity implements View.OnClickListener {

	private Button button_cancle;
	private RelativeLayout rl_photobycamer;
	/**
	 * Static, so all instances share this value and each initView overwrites it.
	 */
	private static int screenHeight;
	DialogPhoneActivity context;
	Intent intent;
	private TextView tv_phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// 全屏设置,隐藏窗口所有装饰
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dialog_phone);
		context = this;
		initView();
	}

	private void initView() {
		@SuppressWarnings("deprecation")
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.gravity = Gravity.BOTTOM;
		// For example, a display 1920 pixels high gives a window 384 pixels high.
		params.height = screenHeight / 5;
		getWindow().setAttributes(params);

		button_cancle = (Button) findViewById(R.id.button_cancle);
		rl_photobycamer = (RelativeLayout) findViewById(R.id.rl_photobycamer);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_phone.setText("400-000-0000");
		button_cancle.setOnClickListener(this);
		rl_photobycamer.setOnClickListener(this);
		// The cancel button gets a sixth of the window height: 64 pixels in the 1920 example.
		button_cancle.setHeight(params.height/6);
	}
	

	/**
	 * 关闭时使用退出动画
	 */
	@Override
	public void finish() {
		super.finish();
		// Must come right after finish to apply to this close; 0 means the screen below gets no
		// enter animation.
		context.overridePendingTransition(0, R.anim.dialog_phone_exit);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_photobycamer:
			//点击拨打号码
			Intent intent = new Intent(android.content.Intent.ACTION_DIAL);
			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call.
			intent.setData(Uri.parse("tel:" + "4000000000"));
			startActivity(intent);
			break;
		case R.id.button_cancle:
			finish();
			break;
		default:
			break;
		}
	}

	
}
