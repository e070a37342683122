/*
 * Handles a first-time login. It reads account and password, checks them with the server using the
 * MD5 digest of the password, and on status 0 opens ModifyPasswordActivity with the account, the
 * typed password and type 1, then closes. The flow runs from onCreate, which wires the views, to
 * onClick, then login, then the async callback. A progress dialog is shown while the request is
 * pending and is dismissed on each callback path. Empty fields and a missing network stop the
 * request before any dialog appears.
 */
package com.mivara.app.account_mng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_login.ModifyPasswordActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.UserInfo;
import com.mivara.app.yiqi.utils.MD5;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class InitialLoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText loginTxtPassword;
    private EditText loginTxtAccount;
    private HintDialog dialog;
    private YqApiClient apiClient;
    private UserInfo user;
    /**
     * Filled on each submit and read later inside the async callback, so they hold the values from
     * the most recent tap.
     */
    private String useraccount,password;
	private TextView tv_title;
	private ImageView tab_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_login);
        isFullScreen(findViewById(R.id.tableRow1));
        loginTxtPassword = (EditText) findViewById(R.id.initLoginTxPassword);
        loginTxtAccount = (EditText) findViewById(R.id.initLoginTxtAccount);
        // The submit button and the title bar back arrow share onClick; the back arrow's listener
        // is attached in configActionBar.
        initListeners();
        configActionBar();
        setVersion();
    }

    private void setVersion() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        TextView textView =(TextView) findViewById(R.id.moPwdLabCopyright);
        textView.setText("Copyright © 2011-" + sdf.format(date) + "Example Corp.  版权所有");
    }

    private void configActionBar() {
        tab_back = (ImageView)findViewById(R.id.title_bar_back);
        tv_title = (TextView)findViewById(R.id.title_bar_tv_title);
        tv_title.setText("登录激励宝");
        tab_back.setOnClickListener(this);
    }

    /**
     * 在选择ActionBar Item 后出发事件
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is consumed; any other item returns false and is not treated as
        // handled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return false;
    }

    private void initListeners() {
        findViewById(R.id.initLoginBtnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow in the title bar closes the screen the same way the home item does.
        switch (v.getId()) {
            case R.id.initLoginBtnSubmit:
                login();
                break;
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    private void login() {
        // A new UserInfo is built on each submit; only the two strings below are passed to
        // checkPassword.
        user = new UserInfo();
        useraccount = loginTxtAccount.getText().toString();
        password = loginTxtPassword.getText().toString();
        // 判断是否为空
        if ((!TextUtils.isEmpty(useraccount) && !TextUtils.isEmpty(password))) {
            user.setUseraccount(useraccount);
            user.setPassword(MD5.md5(password));
            // The network check comes before the dialog, so an offline tap shows only a toast.
            if (YqApplication.isNetConnect()) {
                    // A new dialog and client are made on every submit, and the dialog field is
                    // overwritten, so the callback dismisses the most recent dialog.
                    dialog = new HintDialog(this);
                    dialog.show();
                    apiClient = new YqApiClient();
                    // The server receives the MD5 digest, not the typed text.
                    apiClient.checkPassword(useraccount, MD5.md5(password),
                            new retrofit.Callback<ReturnVo<String>>() {
                                @Override
                                public void success(ReturnVo<String> returnVo, Response response) {
                                    int statusCode = returnVo.getStatusCode();
                                    String message = returnVo.getMessage();
                                    // A null server message falls back to the default failure
                                    // text, so the toast below always has something to show.
                                    if (message == null) {
                                        message = "登录失败";
                                    }
                                    // Status 0 is the only success; any other status keeps the
                                    // user on this screen and shows the server's message.
                                    if (statusCode == 0) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(InitialLoginActivity.this, ModifyPasswordActivity.class);
                                        intent.putExtra("useraccount", useraccount);
                                        // The extras carry the typed password, not the digest sent
                                        // above.
                                        intent.putExtra("password", password);
                                        intent.putExtra("type", 1);//从初始化登录页面跳转
                                        startActivity(intent);
                                        // Finishing removes this screen, so back from the password
                                        // change screen does not return here.
                                        finish();
                                    } else {
                                        dialog.dismiss();
                                        Toast.makeText(InitialLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // On a transport failure the dialog is dismissed first, then
                                    // the error text goes to the base class's getNetError.
                                    dialog.dismiss();
                                    getNetError(error.toString());
                                }

                            });
            } else {
                Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        } else {
            showToast("用户名或密码不能为空");
        }

    }
}
