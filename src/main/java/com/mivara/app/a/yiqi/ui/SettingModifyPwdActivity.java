/*
 * Changes the account's password: an old password and a new one typed twice are checked locally,
 * then sent as MD5 digests together with the account taken from the launching intent. onClick
 * applies the checks in order (all three filled, new one at least 8 characters with a letter and a
 * digit, repeat matches, new differs from old), and only the first failing check is reported.
 * updatePassword then calls the server. On status 0 a popup is shown, and a worker thread posts
 * message 1 to the handler after 1500 ms. That message closes the popup, sets RESULT_OK and
 * finishes the activity.
 */
package com.mivara.app.a.yiqi.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.MD5;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.PopupDialog;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 密码修改
 */
public class SettingModifyPwdActivity extends BaseActivity implements View.OnClickListener {
    private EditText setModOldPwdTv,setModNewPwdTv,setModRetPwdTv;
    private TextView setModAccountTv;
    /**
     * Account from the "account" intent extra, shown in a TextView and sent as-is with the update
     * request.
     */
    private String userAccount;
    private YqApiClient apiClient;
    /**
     * MD5 digests set in onClick just before updatePassword reads them, since that method takes no
     * arguments.
     */
    private String oldPassword;
    private String newPassword;
    private PopupDialog popDialog;

    /**
     * Created as a field with the no-argument constructor, so it binds to the looper of the thread
     * constructing the activity, the main thread, and handleMessage can touch views and finish the
     * activity.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // popDialog is assigned in showPopupWindow before the thread starts, so it is
                    // set when message 1 arrives.
                    popDialog.dismiss();
                    // Lets a caller that used startActivityForResult know the password was
                    // changed.
                    setResult(RESULT_OK);
                    finish();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_modify_pwd);
        setView();
        findViewById(R.id.setModPwdConfirm).setOnClickListener(this);
        configActionBar();


    }

    /**
     * 设置控件文本显示
     */
    private void setView(){
        setModOldPwdTv=(EditText)findViewById(R.id.setModOldPwdTv);
        setModNewPwdTv=(EditText)findViewById(R.id.setModNewPwdTv);
        setModRetPwdTv=(EditText)findViewById(R.id.setModRetPwdTv);
        setModAccountTv=(TextView)findViewById(R.id.setModPhoneTv);
        userAccount=getIntent().getStringExtra("account");
        setModAccountTv.setText(userAccount);

    }
    /**
     * 头部返回按钮
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title=(TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("密码修改");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }
    /**
     * Builds the weak-password alert; both buttons only dismiss it and differ just in label and
     * the boolean passed to the widget.
     */
    private void showDialog() {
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
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.setModPwdConfirm://提交修改的密码到服务器
                String oldPwd=setModOldPwdTv.getText().toString();
                String newPwd=setModNewPwdTv.getText().toString();
                String retPwd=setModRetPwdTv.getText().toString();
                if(StringUtil.isEmpty(oldPwd)||StringUtil.isEmpty(newPwd)||StringUtil.isEmpty(retPwd)){
                    Toast.makeText(this,"密码不能为空，请重新输入",Toast.LENGTH_SHORT).show();
                }else if(newPwd.length()<8||!StringUtil.isOneLetter(newPwd)||!StringUtil.isOneDigit(newPwd)){
                    showDialog();
                } else if(!newPwd.equals(retPwd)){
                    Toast.makeText(this,"密码不一致，请重新输入",Toast.LENGTH_SHORT).show();
                }else if(newPwd.equals(oldPwd)){
                    Toast.makeText(this,"新旧密码相同，请重新输入",Toast.LENGTH_SHORT).show();
                }else{
                    oldPassword= MD5.md5(oldPwd);
                    newPassword=MD5.md5(newPwd);
                    updatePassword();
                }
                break;
        }
    }

    /**
     * 更新密码向服务器发送请求
     */
    private void updatePassword(){
        // YqApplication.isNetConnect is checked first, so no request is built while offline.
        if(YqApplication.isNetConnect()){
            apiClient=new YqApiClient();
            apiClient.updatePassword(userAccount, oldPassword, newPassword, new retrofit.Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> returnVo, Response response) {
                    // Status 999 goes to the re-login dialog with the server message, 0 shows the
                    // success popup, and 1 reports a wrong old password; any other code produces
                    // no feedback.
                    if(returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(SettingModifyPwdActivity.this,returnVo.getMessage());
                    }else{
                        int statusCode=returnVo.getStatusCode();
                        switch (statusCode){
                            case 0:
                               showPopupWindow();
                                break;
                            case 1:
                                Toast.makeText(SettingModifyPwdActivity.this,"旧密码错误",Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    Toast.makeText(SettingModifyPwdActivity.this,"连接服务器失败",Toast.LENGTH_SHORT).show();

                }
            });
        }else{
            Toast.makeText(this,"当前无网络连接，请检查网络设置",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 修改密码成功显示信息提示框
     */
    private void showPopupWindow(){
        popDialog=new PopupDialog(this);
        popDialog.show();
        // The 1500 ms wait runs on a worker thread so the UI is not blocked while the popup is
        // visible; the handler then does the closing work back on the main thread.
        Thread thread=new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1500);
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                }

            }
        };
        thread.start();
    }
}
