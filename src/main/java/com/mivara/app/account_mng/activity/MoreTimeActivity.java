/*
 * Lets the user pick one of three options and submits the matching count (3, 7 or 15) as a request
 * with apply type 2 and the enterprise id of the stored employee record. onClick keeps type and
 * applyNumber in step and calls setRadioButton to redraw the indicators. Confirm in the action bar
 * calls commit, and status 0 closes the screen. Status 999 opens a login-again dialog, and status
 * 1999 clears the stored and in-memory token before calling setNotWork.
 */
package com.mivara.app.account_mng.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.account_mng.entity.MorePeopleDay;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MoreTimeActivity extends BaseActivity implements View.OnClickListener {
	private TableRow tab_1, tab_2, tab_3;
	private ImageView img_1, img_2, img_3;
	/**
	 * Selected row, from 1 to 3; it drives only which indicator is highlighted.
	 */
	private int type;
	private Intent intent;
	/**
	 * Count sent to the server. Each tap pairs it with type: 1 gives 3, 2 gives 7, and 3 gives 15.
	 */
	private int applyNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_time);
		isFullScreen(findViewById(R.id.rl_title));
		initView();
		configActionBar();
	}

	private void initView() {
		// The screen opens with the first row selected and a count of 3, matching the tab_1 case
		// in onClick.
		type = 1;
		tab_1 = (TableRow) findViewById(R.id.tab_1);
		tab_2 = (TableRow) findViewById(R.id.tab_2);
		tab_3 = (TableRow) findViewById(R.id.tab_3);
		img_1 = (ImageView) findViewById(R.id.img_1);
		img_2 = (ImageView) findViewById(R.id.img_2);
		img_3 = (ImageView) findViewById(R.id.img_3);
		tab_1.setOnClickListener(this);
		tab_2.setOnClickListener(this);
		tab_3.setOnClickListener(this);
		applyNumber = 3;
		setRadioButton(type);
	}

	/**
	 * All three indicators are reset before one is highlighted, so exactly one is ever shown as
	 * selected. Any value other than 1 or 2 highlights the third.
	 */
	private void setRadioButton(int type) {
		img_1.setBackground(getResources().getDrawable(R.drawable.chk_circle));
		img_2.setBackground(getResources().getDrawable(R.drawable.chk_circle));
		img_3.setBackground(getResources().getDrawable(R.drawable.chk_circle));
		if (type == 1) {
			img_1.setBackground(getResources().getDrawable(
					R.drawable.chk_circle_selected));

		} else if (type == 2) {
			img_2.setBackground(getResources().getDrawable(
					R.drawable.chk_circle_selected));
		} else {
			img_3.setBackground(getResources().getDrawable(
					R.drawable.chk_circle_selected));
		}
	}

	private void configActionBar() {
		TextView textView = (TextView) findViewById(R.id.msgActionBarLabTitle);
		textView.setText(R.string.title_sqycsj);
		// 确认
		findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
		findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			//返回
			finish();
			break;
		case R.id.msgActionBarconfirm:
			commit();
			break;
		case R.id.tab_1:
			type = 1;
			applyNumber = 3;
			setRadioButton(1);
			break;
		case R.id.tab_2:
			type = 2;
			applyNumber = 7;
			setRadioButton(2);
			break;
		case R.id.tab_3:
			type = 3;
			applyNumber = 15;
			setRadioButton(3);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back key event closes the screen; repeats from a held key go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			//返回
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void commit() {
		YqApiClient yqApiClient = new YqApiClient();
		MorePeopleDay mpd = new MorePeopleDay();
		// The apply type is fixed at 2; only applyNumber changes with the user's choice.
		mpd.setApplyType(2);
		mpd.setApplyNumber(applyNumber);
		// The enterprise id is read from the locally stored employee record when the request is
		// built.
		mpd.setOrgId(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
		yqApiClient.getMorePeopleDay(mpd, new retrofit.Callback<ReturnVo<String>>() {
			@Override
			public void success(ReturnVo<String> stringReturnVo,
					Response response) {
				// A null body is reported as a server connection error and goes no further.
				if (stringReturnVo == null) {
					Toast.makeText(getApplicationContext(), "连接服务器出错",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (stringReturnVo.getStatusCode() == 999) {
					YqBizHelper
							.loginAgainDialog(
									(Activity) MoreTimeActivity.this,
									stringReturnVo.getMessage());
					return;

				} else if (stringReturnVo.getStatusCode() == 1999) {
					// The stored token is cleared first, then the in-memory token is replaced with
					// an empty SysToken, and only then does setNotWork show the message.
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(stringReturnVo.getMessage(),
							MoreTimeActivity.this);
					return;
				}
				// Only status 0 closes the screen; any other status not handled above shows the
				// server's message as a toast.
				if (stringReturnVo != null
						&& stringReturnVo.getStatusCode() == 0) {
					finish();
				} else {
					Toast.makeText(getApplicationContext(),
							stringReturnVo.getMessage(), Toast.LENGTH_SHORT)
							.show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				// Transport failures go to the base class's getNetError; the screen stays open so
				// the user can retry.
				getNetError(error.toString());
			}
		});

	}

}
