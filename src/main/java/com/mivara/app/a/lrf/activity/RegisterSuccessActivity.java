package com.mivara.app.a.lrf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterSuccessActivity extends Activity implements View.OnClickListener {

	/**
	 * Read once from the "phone" intent extra; used both for the refresh request and for what the
	 * go button saves.
	 */
	private String phone;
	private HintDialog hintDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_success);
		phone = getIntent().getStringExtra("phone");
		initListeners();
		setVersion();
		reFresh();
	}

	// 刷新账号信息
	private void reFresh() {
		// The dialog is dismissed in both the success and failure callbacks, so it never stays up
		// after the request ends.
		hintDialog = new HintDialog(RegisterSuccessActivity.this);
		hintDialog.setText("账号初始化...");
		hintDialog.show();
		YqApiClient apiClient = new YqApiClient();
		apiClient.getToRefresh(phone, new Callback<ReturnVo<List<String>>>() {

					@Override
					public void success(
							ReturnVo<List<String>> returnVo, Response resp) {
						hintDialog.dismiss();
						// The cookie from the response is stored before the status code is
						// checked, so it is kept whatever the server answered.
						YqBizHelper.setCookie(resp);
						if (returnVo.getStatusCode() == 0) {
							Toast.makeText(RegisterSuccessActivity.this,
									returnVo.getMessage(), Toast.LENGTH_SHORT)
									.show();
							
						} else {
							Toast.makeText(RegisterSuccessActivity.this,
									returnVo.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}
					
					@Override
					public void failure(RetrofitError error) {
						hintDialog.dismiss();
						Toast.makeText(RegisterSuccessActivity.this,
								"连接服务器失败", Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	
	// 设置版权信息
	private void setVersion() {
		Date d = new Date();
		// The pattern "yyyy" gives the current four-digit year from the device clock in the
		// default time zone and locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(d);
		TextView loginLabCopyright = (TextView) findViewById(R.id.moPwdLabCopyright);
		loginLabCopyright.setText("Copyright © 2011-" + year
				+ "样本工作室  版权所有");
	}

	private void initListeners() {
		this.findViewById(R.id.regSucBtnGo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regSucBtnGo:
			// The phone is stored twice: in the application's static state and in shared
			// preferences under "PHONE", so it is still there after the process restarts.
			YqApplication.setPhone(phone);
			YqApplication.getInstance().spUtilPhone.putString("PHONE", phone);
			Intent intent = new Intent(RegisterSuccessActivity.this,
					ExperienceVideoActivity.class);
			// This extra carries the literal "1", not the phone number held in the field.
			intent.putExtra("phone", "1");
			startActivity(intent);
			// Finishing removes this screen, so Back from the next screen does not return here.
			finish();
			break;
		default:
			break;
		}
	}

}
