/*
 * Validates and submits a new password in one of two modes, chosen by the "type" intent extra.
 * Type 1 comes from the initial login and changes the password with the old-password hash. Any
 * other type calls findPassword with only the account and the new hash. onCreate reads the extras
 * and rebuilds oldPassword. A click on the finish button runs the local checks in order: empty,
 * then strength, then confirmation match, then, for type 1 only, sameness with the old password.
 * Server callbacks then show a toast, go to RegisterSuccessActivity, or handle the shared 999/1999
 * session codes.
 */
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
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.MD5;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText moPwdTxtPwd;
    private EditText moPwdTxtRetPwd;

    private String oldPassword;
    private String newPassword;
    private String useraccount;
    private YqApiClient apiClient;
    private HintDialog dialog;
    private ImageView tab_back;
    private TextView tv_title;
    private String password;
    /**
     * Defaults to 0 when the extra is missing, and 0 takes the findPassword branch in onClick.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_modify_password);
        //界面传过来的数据
        Intent intent = getIntent();
        useraccount = intent.getStringExtra("useraccount");
        password = intent.getStringExtra("password");
        type = intent.getIntExtra("type",0);
        // The plain password from the previous screen is hashed again, so oldPassword matches the
        // hash that checkPassword was given.
        oldPassword = MD5.md5(password);

        findViewById(R.id.moPwdBtnFinish).setOnClickListener(this);
        moPwdTxtPwd = (EditText) findViewById(R.id.moPwdTxtPwd);
        moPwdTxtRetPwd = (EditText) findViewById(R.id.moPwdTxtRetPwd);

        setVersion();

        configActionBar();
    }
    /**
     * Sets up an AlertDialog with a hint title, the password-strength message and two buttons,
     * each of which only dismisses the dialog.
     */
    private void showDialog() {
        final  AlertDialog alertDialog=new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("您设置的密码安全系数太低，密码需是8-20位字母+数字组合");
        alertDialog.setPositiveButton("我知道了", true,new View.OnClickListener() {

            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消", false,new View.OnClickListener() {

            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });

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
        tv_title.setText("设置新密码");
        tab_back.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                result = true;
                break;
        }
        return result;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.moPwdBtnFinish:

                // The checks below run in order, and only the first one that fails reports to the
                // user.
                String pwd = moPwdTxtPwd.getText().toString();
                String retPwd = moPwdTxtRetPwd.getText().toString();
                if (StringUtil.isEmpty(pwd)) {
                    Toast.makeText(ModifyPasswordActivity.this, "新密码不能为空，请重新输入", Toast.LENGTH_SHORT).show();
                } else if (pwd.length() < 8 || !(StringUtil.isOneLetter(pwd) && StringUtil.isOneDigit(pwd))) {
                    // This is reached when the length is under 8 or when either
                    // StringUtil.isOneLetter or isOneDigit returns false. For example, "12345678"
                    // has length 8 but no letter, while "abc12345" passes this check.
                    showDialog();
                } else if (!(pwd.equals(retPwd))) {
                    // The comparison is exact and case-sensitive, so "Abc12345" and "abc12345"
                    // count as a mismatch.
                    Toast.makeText(ModifyPasswordActivity.this, "密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the type-1 flow compares the new password with the old one. The
                    // comparison uses plain text against the password extra, before any hashing.
                    if (type == 1) {
                        //不能与旧密码重复
                        if(pwd.equals(password)){
                            // The request is skipped, and the user stays on the form to type
                            // another password.
                            Toast.makeText(ModifyPasswordActivity.this, "与旧密码重复，请重新输入", Toast.LENGTH_SHORT).show();
                        }else {
                            newPassword = MD5.md5(pwd);
                            updatePassword();
                        }
                    } else {
                        // Outside type 1 there is no old password to compare, so the new hash goes
                        // straight to findPassword.
                        newPassword = MD5.md5(pwd);
                        findPassword();
                    }
                }

                break;
        }
    }

    //修改初始密码
    private void updatePassword() {
        // This uses the same connectivity gate as the login screen, and no dialog or client is
        // created when offline.
        if (YqApplication.isNetConnect()) {
            dialog = new HintDialog(this);
            dialog.setText("修改密码");
            dialog.show();
            apiClient = new YqApiClient();
            // The account, old hash and new hash are sent without a session token, which fits a
            // user who has not finished the first login.
            apiClient.updatePasswordWithoutToken(useraccount, oldPassword, newPassword, new Callback<ReturnVo<String>>() {

                @Override
                public void success(ReturnVo<String> vo, Response response) {
                    // A null body and any non-zero status are both treated as failure. The dialog
                    // is dismissed and the form stays open for another try.
                    if (vo == null || vo.getStatusCode() != 0) {
                        dialog.dismiss();
                        Toast.makeText(ModifyPasswordActivity.this, "修改失败", Toast.LENGTH_SHORT).show();

                    } else {
                        dialog.dismiss();

                        // On success this moves to the success screen and finishes itself, so back
                        // does not return to the form.
                        Intent intent = new Intent(ModifyPasswordActivity.this, RegisterSuccessActivity.class);
                        startActivity(intent);
                        ModifyPasswordActivity.this.finish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    Toast.makeText(ModifyPasswordActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(ModifyPasswordActivity.this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }
    private void findPassword() {
        // The request is sent with a null notifyId.
        String notifyId = null;
        apiClient = new YqApiClient();
        // The client is created before the network check, but the request only goes out when
        // connected.
        if (!YqApplication.isNetConnect()) {
            Toast.makeText(ModifyPasswordActivity.this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
        } else {
            apiClient.findPassword(useraccount, newPassword, notifyId,new Callback<ReturnVo<String>>() {

                @Override
                public void success(ReturnVo<String> vo, Response response) {

                     if (vo == null) {
                        Toast.makeText(ModifyPasswordActivity.this, "密码修改失败，请重试", Toast.LENGTH_SHORT).show();
                    } else if (vo.getStatusCode() == 999) {
                        // Status 999 hands the server message to the shared re-login dialog.
                        YqBizHelper.loginAgainDialog(ModifyPasswordActivity.this, vo.getMessage());

                    } else if (vo.getStatusCode() == 1999) {
                        // Status 1999 clears the stored token database, swaps in an empty SysToken
                        // app-wide, and then passes the message to setNotWork.
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(vo.getMessage(), ModifyPasswordActivity.this);

                    } else if(vo.getStatusCode() == 0) {
                        // Only status 0 counts as success here. Any other status drops to the last
                        // branch, which shows the server message or a fallback.
                        Toast.makeText(ModifyPasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                         String message = vo.getMessage() != null ? vo.getMessage() : "密码修改失败，请重试";
                        Toast.makeText(ModifyPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // There is no HintDialog in this flow, so failure needs only the toast.
                    Toast.makeText(ModifyPasswordActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
