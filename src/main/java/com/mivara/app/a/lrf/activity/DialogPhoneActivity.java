/*
 * Shows a full-width panel anchored to the bottom of the screen with a contact number. Tapping the
 * number row opens the phone dialer with the number filled in, and the cancel button closes the
 * panel with an exit animation.
 */
package com.mivara.app.a.lrf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralledor.app.R;

@SuppressLint("SdCardPath")
public class DialogPhoneActivity extends Activity implements View.OnClickListener {
	DialogPhoneActivity context;

	private RelativeLayout rl_photobycamer;
	private Button button_cancle;
	private TextView tv_phone;

	Intent intent;

	/**
	 * This is static, so it is shared by every instance and rewritten each time initView runs.
	 */
	private static int screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dialog_phone);
		context = this;
		initView();
	}

	private void initView() {
		// 获取屏幕尺寸
		screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.BOTTOM;
		// The panel is one fifth of the screen height, so a 1920 px screen gives 384 px. The
		// cancel button is then set to a sixth of that, which is 64 px.
		lp.height = screenHeight / 5;
		getWindow().setAttributes(lp);

		button_cancle = (Button) findViewById(R.id.button_cancle);
		rl_photobycamer = (RelativeLayout) findViewById(R.id.rl_photobycamer);
		tv_phone = (TextView) findViewById(R.id.tv_phone);

		tv_phone.setText("400-000-0000");
		button_cancle.setOnClickListener(this);
		rl_photobycamer.setOnClickListener(this);

		button_cancle.setHeight(lp.height / 6);
	}

	@Override
	public void finish() {
		super.finish();
		// This is called after super.finish so that the exit animation replaces the default one
		// for each close that goes through finish.
		context.overridePendingTransition(0, R.anim.dialog_phone_exit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_cancle:
			finish();
			break;
		case R.id.rl_photobycamer:
			// ACTION_DIAL only fills in the dialer and needs no call permission, so the user still
			// places the call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:4000000000");
			intent.setData(data);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
