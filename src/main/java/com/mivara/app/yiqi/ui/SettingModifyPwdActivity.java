/*
 * Lets the user change the password for the account passed in the "account" extra. onClick checks
 * the three fields in order: none empty, new password of 8 to 20 characters with a letter and a
 * digit, repeat equal to new, and new different from old. It then stores MD5.md5 of old and new,
 * and updatePassword sends them with the account. On status 0, showPopupWindow shows a success
 * popup and, a second later, ends the session and opens the login screen.
 */
package com.mivara.app.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.MD5;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.PopupDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 处理修改密码
 */
public class SettingModifyPwdActivity extends BaseActivity implements OnClickListener {

	private EditText setModOldPwdTv;
	private EditText setModNewPwdTv;
	private EditText setModRetPwdTv;

	/**
	 * Read from the intent extra in setView and sent unchanged with the password request.
	 */
	private String userAccount;
	/**
	 * Holds the MD5.md5 form, not the typed text; set in onClick just before updatePassword reads
	 * it.
	 */
	private String oldPassword;
	private String newPassword;

	private PopupDialog popDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_modify_pwd);
		isFullScreen(findViewById(R.id.rl_title));
		setView();
		findViewById(R.id.setModPwdConfirm).setOnClickListener(this);
		configActionBar();
	}

	/**
	 * initial view
	 */
	private void setView() {
		setModOldPwdTv = (EditText) findViewById(R.id.setModOldPwdTv);
		setModNewPwdTv = (EditText) findViewById(R.id.setModNewPwdTv);
		setModRetPwdTv = (EditText) findViewById(R.id.setModRetPwdTv);
		final TextView setModPhoneTv = (TextView) findViewById(R.id.setModPhoneTv);

		userAccount = getIntent().getStringExtra("account");
		setModPhoneTv.setText(userAccount);
	}

	/**
	 * main top TitleBar
	 */
	private void configActionBar() {
		final TextView txtTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
		txtTitle.setText("密码修改");
		// Only the back control and the title stay visible in the bar.
		findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
		findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
		findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
	}

	/**
	 * 密码强度不足提示弹窗
	 */
	private void showDialog(){
		final AlertDialog dialog = new AlertDialog(this);
		dialog.setTitle("提示");
		dialog.setMessage("您设置的密码安全系数太低，密码需是8-20位字母+数字组合");
		dialog.setPositiveButton("我知道了", true, v -> dialog.dismiss());
		dialog.setNegativeButton("取消", false, v -> dialog.dismiss());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.msgActionBarBoxBack:
				finish();
				break;
			case R.id.setModPwdConfirm:
				final String oldPassTv = setModOldPwdTv.getText().toString();
				final String newPassTv = setModNewPwdTv.getText().toString();
				final String retPassTv = setModRetPwdTv.getText().toString();
				if (StringUtil.isEmpty(oldPassTv) ||
						StringUtil.isEmpty(newPassTv) ||
						StringUtil.isEmpty(retPassTv)) {
					Toast.makeText(this, "密码不能为空，请重新输入", Toast.LENGTH_SHORT).show();
					return;
				} else {
					// matches needs the whole string to match, hence the .* on both sides.
					// Example: "abc12345" has 8 characters with a letter and a digit and passes.
					// "12345678" has no letter and "abc1" is too short, so both open the warning
					// dialog.
					boolean isLetter = newPassTv.matches(".*[a-zA-Z].*");
					boolean isDigit = newPassTv.matches(".*[0-9].*");
					if (newPassTv.length() < 8 || !isLetter || !isDigit || newPassTv.length() > 20){
						showDialog();
						return;
					}else {
						// Strength is checked only on the new password; the repeat field must then
						// equal it exactly, case included.
						if (newPassTv.equals(retPassTv)) {    //新密码和确定密码相同
							// This comparison uses the typed text, before any hashing.
							if (newPassTv.equals(oldPassTv)) {    //新密码和旧密码相同
								Toast.makeText(this, "新旧密码相同，请重新输入", Toast.LENGTH_SHORT).show();
								return;
							}
							else {
								oldPassword = MD5.md5(oldPassTv);
								newPassword = MD5.md5(newPassTv);
								updatePassword();    //请求网络数据
							}
						}
						else {
							Toast.makeText(this, "密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
		}
	}

	/**
	 * 请求网络，修改用户密码
	 */
	private void updatePassword() {
		// Without a connection, nothing is sent and the fields keep their input.
		if (YqApplication.isNetConnect()) {
			YqApiClient restClient = new YqApiClient();
			restClient.updatePassword(userAccount, oldPassword, newPassword, new Callback<ReturnVo<String>>() {
				@Override
				public void success(ReturnVo<String> returnVo, Response response) {
					// 999 shows a log-in-again dialog and stops there.
					if (returnVo.getStatusCode() == 999) {
						YqBizHelper.loginAgainDialog(SettingModifyPwdActivity.this, returnVo.getMessage());
						return;
					}

					final int srcCode = returnVo.getStatusCode();
					// 0 is success and 1 means the old password was wrong; any other code is
					// ignored without a message.
					switch (srcCode) {
						case 0:
							showPopupWindow();
							break;
						case 1:
							Toast.makeText(SettingModifyPwdActivity.this, "旧密码错误", Toast.LENGTH_SHORT).show();
							break;
						default:
							break;
					}
				}

				@Override
				public void failure(RetrofitError error) {
					// getNetError receives the error text, and the form stays filled for another
					// try.
					getNetError(error.toString());
				}
			});
		}
		else {
			Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 修改密码成功，弹窗提示
	 */
	private void showPopupWindow() {
		popDialog = new PopupDialog(this);
		popDialog.show();
		// RESULT_OK is set at once, so the caller sees success even though the screen closes only
		// after the delay.
		setResult(RESULT_OK);
		// After 1000 ms the popup closes and the main screen is finished if it exists.
		// JPushInterface.setAlias is then called with an empty alias, the token table is cleared,
		// and the login screen starts with FLAG_ACTIVITY_CLEAR_TOP before this screen finishes.
		setModOldPwdTv.postDelayed(() -> {
			if (popDialog != null) {
				popDialog.dismiss();
				if (NewMainActivity.mainActivity != null) {
					NewMainActivity.mainActivity.finish();
				}
				JPushInterface.setAlias(SettingModifyPwdActivity.this, "", (i, s, set) -> {});
				clearTokenDb();    //清空表中的数据，退出登录
				Intent intent = new Intent(SettingModifyPwdActivity.this, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		}, 1000);
	}
}
