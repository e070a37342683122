/*
 * Recovers a password by SMS verification code. The account field is prefilled from the
 * "useraccount" extra and can be edited, and the header text comes from the "title" extra.
 * Requesting a code checks for 11 characters and a network connection, then calls the API. On
 * status 0 a background thread sends countdown messages to the shared handler, which relabels the
 * button and enables it again when the countdown ends. Checking the code sends the account and
 * code, and on status 0 it moves to ModifyPasswordActivity and finishes. In both calls, status 999
 * shows a log-in-again dialog and 1999 clears the stored token.
 */
package com.mivara.app.a.lrf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AccountInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.PopupDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RetrievePasswordActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Created only by showPopupWindow; handler message 1 dismisses it, so that message must come
	 * after the popup is built.
	 */
	private PopupDialog popDialog;

	/**
	 * Read again from the text field on each button press, so edits made after the prefill are
	 * used.
	 */
	private String account;
	private String password;
	private String verificationCode;
	private String newPassword;
	/**
	 * Must be non-null, because onCreate calls length() on it.
	 */
	private String useraccount;

	private TextView rtrPwdLabCopyright;
	private TableRow tab_back;
	private TextView title;

	private EditText rtrPwdTxtAccount;
	private EditText rtrPwdTxtVerifyCode;
	private TextView rtrPwdLabNewPassword;
	private EditText rtrPwdTxtNewPassword;
	private EditText rtrPwdTxtNewRetPassword;
	private Button rtrPwdBtnSubmit;
	private Button rtrPwdBtnCheckCode;
	private Button rtrPwdBtnVerifyCode;
	/**
	 * A new client is built for each request and stored here.
	 */
	private YqApiClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_password);
		Intent intent = getIntent();
		useraccount = intent.getStringExtra("useraccount");
		String titletv = intent.getStringExtra("title");
		rtrPwdTxtAccount = (EditText) findViewById(R.id.rtrPwdTxtAccount);
		rtrPwdTxtVerifyCode = (EditText) findViewById(R.id.rtrPwdTxtVerifyCode);
		rtrPwdLabNewPassword = (TextView) findViewById(R.id.rtrPwdLabNewPassword);
		title = (TextView) findViewById(R.id.title);
		rtrPwdTxtNewPassword = (EditText) findViewById(R.id.rtrPwdTxtNewPassword);
		rtrPwdTxtNewRetPassword = (EditText) findViewById(R.id.rtrPwdTxtNewRetPassword);
		rtrPwdBtnSubmit = (Button) findViewById(R.id.rtrPwdBtnSubmit);
		rtrPwdBtnCheckCode = (Button) findViewById(R.id.rtrPwdBtnCheckCode);
		rtrPwdBtnVerifyCode = (Button) findViewById(R.id.rtrPwdBtnVerifyCode);
		rtrPwdTxtAccount.setText(useraccount);
		// Puts the cursor at the end, but no later than position 11. For example, a 13-character
		// account leaves the cursor after the 11th character. A shorter one puts it after the last
		// character.
		if (useraccount.length() <= 11) {
			rtrPwdTxtAccount.setSelection(useraccount.length());
		} else {
			rtrPwdTxtAccount.setSelection(11);
		}
		title.setText(titletv);
		this.findViewById(R.id.rtrPwdBtnVerifyCode).setOnClickListener(this);
		this.findViewById(R.id.rtrPwdBtnSubmit).setOnClickListener(this);
		this.findViewById(R.id.rtrPwdBtnCheckCode).setOnClickListener(this);
		// 添加了返回键
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		configActionBar();
		setVersion();
	}

	/**
	 * The action bar is hidden completely, so going back depends on the tab_back row, which
	 * finishes the screen.
	 */
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.hide();

		tab_back = (TableRow) this.findViewById(R.id.tab_back);
		tab_back.setOnClickListener(this);
	}

	private void setVersion() {
		Date d = new Date();
		System.out.println(d);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year = sdf.format(d);
		rtrPwdLabCopyright = (TextView) findViewById(R.id.rtrPwdLabCopyright);
		rtrPwdLabCopyright.setText("Copyright © 2011-" + year
				+ "样本工作室  版权所有");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;

		}
		// Returning false leaves any item other than home to the default handling.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_back:
			finish();
			break;
		case R.id.rtrPwdBtnVerifyCode:
			getVerCode();
			break;
		case R.id.rtrPwdBtnCheckCode:
			checkVerCode();
			break;
		default:
			break;
		}
	}

	private void checkVerCode() {
		String verCode = rtrPwdTxtVerifyCode.getText().toString();
		account = rtrPwdTxtAccount.getText().toString();
		// The empty-code check runs before the network check, so an empty field shows its toast
		// even when offline.
		if (StringUtil.isEmpty(verCode)) {
			Toast.makeText(this, "验证码不能为空，请重新输入", Toast.LENGTH_SHORT).show();
		} else if (!YqApplication.isNetConnect()) {
			Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT)
					.show();
		} else {
			apiClient = new YqApiClient();
			apiClient.checkVerificationCode(account, verCode,
					new Callback<ReturnVo<String>>() {
						@Override
						public void success(ReturnVo<String> returnVo,
								Response resp) {
							// The status codes are 999, which shows a log-in-again dialog, and
							// 1999, which deletes the stored token and puts an empty SysToken in
							// memory before calling setNotWork.
							if (returnVo != null && returnVo.getStatusCode() == 999) {
								YqBizHelper.loginAgainDialog(
										RetrievePasswordActivity.this,
										returnVo.getMessage());
							} else if (returnVo != null && returnVo.getStatusCode() == 1999) {
								clearTokenDb();
								YqApplication.setToken(new SysToken());

								setNotWork(returnVo.getMessage(),
										RetrievePasswordActivity.this);
							} else if (returnVo != null
									&& returnVo.getStatusCode() == 0) {
								Intent intent = new Intent(
										RetrievePasswordActivity.this,
										ModifyPasswordActivity.class);
								// This passes the account that was checked, with an empty
								// password.
								intent.putExtra("useraccount", account);
								intent.putExtra("password", "");
								intent.putExtra("type", 2);
								startActivity(intent);
								finish();
							} else {
								// When the body is null, a fixed wrong-code message takes the
								// place of the server's message.
								String s = (returnVo != null ? returnVo.getMessage()
										: "验证码错误");
								Toast.makeText(RetrievePasswordActivity.this, s,
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void failure(RetrofitError error) {
							Toast.makeText(RetrievePasswordActivity.this,
									"连接服务器失败", Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	private void getVerCode() {
		apiClient = new YqApiClient();
		account = rtrPwdTxtAccount.getText().toString();
		AccountInfo accountInfo = new AccountInfo();
		accountInfo.setAccount(account);
		String regExp = "/^0?(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57])[0-9]{8}$/";
		Pattern.compile(regExp);
		// Only the length is checked, so any 11 characters pass and the request is sent.
		if (account == null || account.length() != 11) {
			Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
		} else if (!YqApplication.isNetConnect()) {
			Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT)
					.show();
		} else {
			apiClient.getVerificationCode(accountInfo,
					new Callback<ReturnVo<String>>() {
						@Override
						public void success(ReturnVo<String> returnVo,
								Response resp) {
							if (returnVo.getStatusCode() == 999) {
								YqBizHelper.loginAgainDialog(
										RetrievePasswordActivity.this,
										returnVo.getMessage());
							} else if (returnVo.getStatusCode() == 1999) {
								clearTokenDb();
								YqApplication.setToken(new SysToken());

								setNotWork(returnVo.getMessage(),
										RetrievePasswordActivity.this);
							} else {
								// The cookie is saved only on this path, not for status 999 or
								// 1999.
								YqBizHelper.setCookie(resp);
								if (returnVo != null
										&& returnVo.getStatusCode() == 0) {
									// The button stays disabled until handler message 3 arrives,
									// which blocks repeated requests during the countdown.
									rtrPwdBtnVerifyCode.setEnabled(false);
									new Thread() {
										@Override
										public void run() {
											// Sends 60 messages, one second apart, with arg1
											// running from 60 down to 1. After about 60 seconds,
											// message 3 resets the button.
											for (int i = 60; i > 0; i--) {
												Message msg = new Message();
												msg.what = 2;
												msg.arg1 = i;
												handler.sendMessage(msg);
												try {
													Thread.sleep(1000);
												} catch (InterruptedException e) {
													e.printStackTrace();
												}
											}
											handler.sendEmptyMessage(3);
										}
									}.start();
								}
							}
						}

						@Override
						public void failure(RetrofitError error) {
							Toast.makeText(RetrievePasswordActivity.this,
									"连接服务器失败", Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	/**
	 * Created while the activity is built on the main thread, so handleMessage runs there and may
	 * touch views. Message 1 comes from showPopupWindow, and messages 2 and 3 come from the
	 * countdown thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				popDialog.dismiss();
				finish();
				break;
			case 2:
				String t = String.valueOf(msg.arg1);
				// For example, arg1 45 shows "(45S)" on the button.
				rtrPwdBtnVerifyCode.setText("(" + t + "S)");
				break;
			case 3:
				rtrPwdBtnVerifyCode.setText("重新获取");
				rtrPwdBtnVerifyCode.setEnabled(true);
				break;
			}
		}

	};

	private void showPopupWindow() {
		popDialog = new PopupDialog(this);
		popDialog.setText("密码修改成功");
		popDialog.show();
		// Waits 1500 ms off the main thread, then sends message 1 so the handler dismisses the
		// popup and finishes on the main thread.
		Thread thread = new Thread() {

			@Override
			public void run() {
				super.run();
				try {
					Thread.sleep(1500);
					handler.sendEmptyMessage(1);
				} catch (Exception m) {

				}
			}
		};
		thread.start();
	}
}
