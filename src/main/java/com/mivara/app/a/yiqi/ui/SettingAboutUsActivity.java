package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.a.lrf.activity.DialogPhoneActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.utils.VersionUtil;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingAboutUsActivity extends BaseActivity implements View.OnClickListener {
	// 版本号
	TextView setUsLabVersion;
	TextView moPwdLabCopyright;
	TextView setUsLabPhone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_setting_about_us );
		setUsLabVersion = (TextView) findViewById( R.id.setUsLabVersion );
		// This text is overwritten further down, with "for\tAndroid\tV" plus the simple version
		// name, so only that second value stays on screen; a simple name of 1.2 would show as for,
		// Android and V1.2 separated by tabs.
		setUsLabVersion.setText( VersionUtil.getVersionName() );
		configActionBar();
		setVersion();
		setUsLabVersion = (TextView) findViewById( R.id.setUsLabVersion );
		setUsLabVersion.setText("for\tAndroid\tV" + VersionUtil.getVersionNameSimple());

		setUsLabPhone = (TextView)findViewById(R.id.setUsLabPhone);
		setUsLabPhone.setOnClickListener(this);
	}
	
	// 设置版权信息
	private void setVersion() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(date);
		moPwdLabCopyright = (TextView) findViewById(R.id.moPwdLabCopyright);
		moPwdLabCopyright.setText("Copyright © 2011-" + year + "示范网络集团  版权所有");
	}

	// 设置ACTIONBAR
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText( "关于团队激励宝" );
		// Both the filter and plus boxes are hidden; the plus listener falls to the default branch
		// and does nothing.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this); // 返回
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.msgActionBarBoxBack:
			finish();
			break;

		// Tapping the phone label opens DialogPhoneActivity through an explicit intent, without
		// passing any extras.
		case R.id.setUsLabPhone:
			Intent intent = new Intent();
			intent.setClass(SettingAboutUsActivity.this,DialogPhoneActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

}
