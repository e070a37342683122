/*
 * Screen where the user sets a new password. onCreate reads the account, access token, old
 * password and a type flag from the launching Intent, and the finish button checks the entered
 * password before sending it. The new password must be 8 to 20 characters with at least one letter
 * and one digit, and must equal the confirmation field. With type 1, the MD5 digests of the old
 * and new passwords go to the server through updatePasswordWithoutToken, and success opens
 * RegisterSuccessActivity; any other type sends the new digest and the access token through
 * findPassword. The privacy policy and service agreement links open ServiceProtocolActivity with a
 * title and a URL.
 */
package com.mivara.app.part_login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_mine.activity.ServiceProtocolActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.MD5;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 设置新密码
 * type 为 1 时按旧密码修改密码，其余按 accessToken 找回密码；type 为 2 时显示返回登录入口
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private ImageView tab_back;
    private ImageView title_bar_back;
    private EditText moPwdTxtPwd, moPwdTxtRetPwd;
    /**
     * Values from the launching Intent; password holds the old password in plain text and is
     * compared with the new one on the type 1 path.
     */
    private String password, useraccount, accessToken;
    private Intent intent;
    private TextView to_login;
    /**
     * Defaults to 0 when the extra is missing, which takes the reset path through findPassword.
     */
    int type;
    private YqApiClient apiClient;
    private HintDialog dialog;
    /**
     * MD5 digests sent to the server; oldPassword is computed once in onCreate, and newPassword is
     * set again on each submit that passes the checks.
     */
    private String oldPassword,newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        findViewById(R.id.tableRow1);
        title_bar_back = (ImageView) findViewById(R.id.title_bar_back);
        title_bar_back.setImageDrawable(getResources().getDrawable(R.drawable.back_black));
        // Lets the layout draw under the status bar and switches the status bar icons to their
        // dark variant for a light background.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Intent intent = getIntent();
        useraccount = intent.getStringExtra("useraccount");
        accessToken = intent.getStringExtra("accessToken");
        password = intent.getStringExtra("password");
        type = intent.getIntExtra("type", 0);
        // Hashes the old password up front so updatePassword can send the digest directly.
        oldPassword = MD5.md5(password);
        to_login = (TextView) findViewById(R.id.to_login);
        if(type == 2){
            to_login.setVisibility(View.VISIBLE);
        }else {
            to_login.setVisibility(View.GONE);
        }
        findViewById(R.id.moPwdBtnFinish).setOnClickListener(this);
        findViewById(R.id.tv_policy).setOnClickListener(this);
        findViewById(R.id.tv_service).setOnClickListener(this);
        findViewById(R.id.to_login).setOnClickListener(this);

        moPwdTxtPwd = (EditText) findViewById(R.id.moPwdTxtPwd);
        moPwdTxtRetPwd = (EditText) findViewById(R.id.moPwdTxtRetPwd);
        configActionBar();
    }

    /**
     * Builds the weak-password warning with an acknowledge button and a cancel button, and each of
     * them only dismisses the dialog.
     */
    private void showDialog(){
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("您设置的密码安全系数太低，密码需是8-20位字母+数字组合");
        alertDialog.setPositiveButton("我知道了", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setNegativeButton("取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    private void configActionBar() {
        tab_back = (ImageView) findViewById(R.id.title_bar_back);
        tv_title = (TextView) findViewById(R.id.title_bar_tv_title);
        tv_title.setText(R.string.title_szxmm);
        tab_back.setOnClickListener(this);
    }

    /**
     * Other menu items return false, so they are left to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // 响应ActionBar中Home按钮的事件
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moPwdBtnFinish: {
                String newPwd = moPwdTxtPwd.getText().toString();
                String confirmPwd = moPwdTxtRetPwd.getText().toString();

                //密码必须为8-20位字母+数字组合
                if(StringUtil.isEmpty(newPwd)){
                    Toast.makeText(this,"新密码不能为空，请重新输入",Toast.LENGTH_SHORT).show();;
                    return;
                }else{
                    // matches requires the whole string to match, hence the leading and trailing
                    // .* so that one letter or digit anywhere is enough. Example: abc12345 has
                    // length 8, a letter and a digit, and passes; abcdefgh fails because it has no
                    // digit.
                    boolean hasLetter=newPwd.matches(".*[a-zA-Z].*");
                    boolean hasNumber=newPwd.matches(".*[0-9].*");
                    if(newPwd.length() < 8 || !hasLetter || !hasNumber || newPwd.length() > 20){
                        showDialog();
                        return;
                    }
                }
                // Only a matching confirmation reaches the server; type then chooses between
                // changing the password with the old one and resetting it with the token.
                if(newPwd.equals(confirmPwd)){
                    //修改密码
                    if(type==1){
                        // Compares plain text, so reusing the exact old password is rejected on
                        // the device before any request is sent.
                        if(newPwd.equals(password)){
                            Toast.makeText(this,"与旧密码重复，请重新输入",Toast.LENGTH_SHORT).show();;
                            return;
                        }
                        newPassword = MD5.md5(newPwd);
                        updatePassword();
                    }else{
                        newPassword = MD5.md5(newPwd);
                        findPassword();
                    }
                }else{
                    Toast.makeText(this,"密码不一致，请重新输入",Toast.LENGTH_SHORT).show();;
                }

                break;
            }
            // Both the title bar back arrow and the back-to-login link simply close this screen.
            case R.id.title_bar_back:
            case R.id.to_login:
                finish();
                break;

            case R.id.tv_policy:
                // Reuses the intent field to open the in-app page with the given title and URL.
                intent = new Intent(this, ServiceProtocolActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("web_url", YqConstants.API_HIDE_POLICY);
                startActivity(intent);
                break;

            case R.id.tv_service:
                intent = new Intent(this, ServiceProtocolActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("web_url", YqConstants.API_SERVICE_POLICY);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the account, the old digest and the new digest while a progress dialog is shown. A
     * null reply or any non-zero status counts as failure; status 0 opens RegisterSuccessActivity
     * with the account as phone and closes this screen. Network errors dismiss the dialog and go
     * to getNetError.
     */
    private void updatePassword(){
        if (YqApplication.isNetConnect()) {
            dialog = new HintDialog(this);
            dialog.show();
            apiClient = new YqApiClient();
            apiClient.updatePasswordWithoutToken(useraccount, oldPassword,newPassword, new retrofit.Callback<ReturnVo<String>>(){
                @Override
                public void success(ReturnVo<String> returnVo, Response response) {
                    if(returnVo==null||returnVo.getStatusCode()!=0){
                        dialog.dismiss();
                        Toast.makeText(ModifyPasswordActivity.this, "修改失败" , Toast.LENGTH_SHORT).show();;
                    }else{
                        dialog.dismiss();
                        Intent intent = new Intent(ModifyPasswordActivity.this,RegisterSuccessActivity.class);
                        intent.putExtra("phone", useraccount);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    dialog.dismiss();
                    getNetError(retrofitError.toString());
                }
            });
        } else {
            Toast.makeText(this, "当前无网络连接，请检查网络设置" , Toast.LENGTH_SHORT).show();;
        }

    }
    /**
     * Sends the account, the new digest and the access token without a progress dialog, then
     * branches on the status code in the reply.
     */
    private void findPassword(){
        apiClient = new YqApiClient();
        if (YqApplication.isNetConnect()) {

            apiClient.findPassword(useraccount, newPassword, accessToken, new retrofit.Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> returnVo, Response response) {
                    // A null reply asks for a retry; status 999 means the token expired and
                    // prompts a new login; status 0 reports success and closes the screen.
                    if (returnVo == null) {
                        Toast.makeText(ModifyPasswordActivity.this, "密码修改失败，请重试", Toast.LENGTH_SHORT).show();
                    } else if (returnVo.getStatusCode() == 999) {
                        // token失效，需要重新登录
                        YqBizHelper.loginAgainDialog(ModifyPasswordActivity.this, returnVo.getMessage());
                    } else if (returnVo.getStatusCode() == 1999) {
                        // Status 1999 clears the stored token and replaces the in-memory token
                        // with an empty SysToken, then lets setNotWork report the server message.
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(), ModifyPasswordActivity.this);
                    } else if (returnVo.getStatusCode() == 0) {
                        Toast.makeText(ModifyPasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();;
                        finish();
                    } else {
                        // Any other code shows the server message, or a generic retry text when
                        // the message is null.
                        String message = returnVo.getMessage() == null ? "密码修改失败，请重试" : returnVo.getMessage();
                        Toast.makeText(ModifyPasswordActivity.this, message, Toast.LENGTH_SHORT).show();;
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    getNetError(retrofitError.toString());
                }
            });

        } else {
            Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();;
        }
    }
}
