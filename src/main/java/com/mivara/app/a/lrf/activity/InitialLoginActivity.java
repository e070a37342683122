package com.mivara.app.a.lrf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.UserInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.MD5;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InitialLoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText loginTxtAccount;
    private EditText loginTxtPassword;

    private UserInfo user;
    private YqApiClient apiClient;
    /**
     * Kept in fields so the callback can still read the values typed at submit time. password
     * holds the plain text, not the hash.
     */
    private String useraccount;
    private String password;
    private HintDialog dialog;
    private ImageView tab_back;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_initial_login);
        loginTxtPassword = (EditText) findViewById(R.id.initLoginTxPassword);
        loginTxtAccount = (EditText) findViewById(R.id.initLoginTxtAccount);
        this.initListeners();
        configActionBar();
        //显示版权信息
        setVersion();
    }

    //显示版权信息
    private void setVersion() {

        Date date = new Date(); //获取Date对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(date);
        TextView loginLabCopyright  = (TextView) findViewById(R.id.moPwdLabCopyright);
        loginLabCopyright.setText("Copyright © 2011-"+year+"示例集团  版权所有");
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.hide();
        tab_back = (ImageView)findViewById(R.id.title_bar_back);
        tv_title =  (TextView) findViewById(R.id.title_bar_tv_title);
        tv_title.setText("登录团队激励宝");
        tab_back.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here. Any other item returns false so that other handlers
        // can still see it.
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                result = true;
                break;
        }
        return result;
    }

    private void initListeners() {
        this.findViewById(R.id.initLoginBtnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the submit button and the back arrow from configActionBar route through this one
        // listener, so the ids decide the action.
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

        // The UserInfo is filled with the account and the MD5 hash, but the request below takes
        // the account and hash directly as arguments.
        user = new UserInfo();
        useraccount = loginTxtAccount.getText().toString();
        password = loginTxtPassword.getText().toString();
        user.setUseraccount(useraccount);
        user.setPassword(MD5.md5(password));

        // With no connection, only a toast appears, and no dialog or request is started.
        if (YqApplication.isNetConnect()) {

            dialog = new HintDialog(this);
            dialog.show();
            // A new client is made on each submit. The response arrives through the anonymous
            // Callback instead of being returned here.
            apiClient = new YqApiClient();

            // 实现异步登录
            apiClient.checkPassword(useraccount, MD5.md5(password), new Callback<ReturnVo<String>>() {

                @Override
                public void success(ReturnVo<String> vo, Response response) {
                    int statusCode = vo.getStatusCode();
                    // This falls back to the local failure text when the server sends no message,
                    // so a non-zero status never shows an empty toast.
                    String message = vo.getMessage() != null ? vo.getMessage() : "登录失败";

                    if (statusCode == 0) {

                        dialog.dismiss();
                        Intent intent = new Intent(InitialLoginActivity.this, ModifyPasswordActivity.class);

                        intent.putExtra("useraccount", useraccount);
                        // The plain-text password is passed on, and ModifyPasswordActivity hashes
                        // it again to rebuild the old-password hash. type 1 tells that screen this
                        // is the initial-password flow.
                        intent.putExtra("password", password);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        // Finishing here means that going back from the next screen does not
                        // return to this login form.
                        InitialLoginActivity.this.finish();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(InitialLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    // This runs for network or conversion errors. The dialog must be dismissed
                    // here too, or it would stay on screen.
                    Toast.makeText(InitialLoginActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(InitialLoginActivity.this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }
}
