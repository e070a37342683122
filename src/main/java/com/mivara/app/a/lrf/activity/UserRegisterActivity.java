/*
 * Runs a phone-number registration screen. One button asks the server to send a verification code
 * to the typed number, and the other submits the typed code for checking. A code request goes out
 * only when the number matches the mobile pattern and a connection is reported. When the server
 * accepts it, a background thread posts a 60-second countdown to the handler, which re-enables the
 * request button at the end. A passed check opens CompanyRegisterActivity with the number and
 * closes this screen.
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
import android.widget.ImageView;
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
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 新用户注册
 */
public class UserRegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText userRegTxtAccount;  //注册手机号
    private EditText userRegTxtVerifyCode; //验证码
    private Button userRegBtnSubmit; //下一步（验证码验证）
    private Button userRegBtnVerifyCode; //从新获取

    private ImageView tab_back;
    private TextView tv_title;

    /**
     * Holds the number read from the input at the latest request; the check callback later passes
     * it as the "phone" extra, so it must be set before the call.
     */
    private String account;
    /**
     * Replaced by a new client on every request rather than reused.
     */
    private YqApiClient apiClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        userRegTxtAccount = (EditText) findViewById(R.id.userRegTxtAccount);
        userRegTxtVerifyCode= (EditText) findViewById(R.id.userRegTxtVerifyCode);
        userRegBtnSubmit= (Button) findViewById(R.id.userRegBtnSubmit);
        userRegBtnVerifyCode= (Button) findViewById(R.id.userRegBtnVerifyCode);
        // Wires the submit and code buttons here; configActionBar adds the back image, so all
        // three clicks end up in onClick.
        initListeners();
        setVersion();
        configActionBar();
    }

    /**
     * 设置版权信息
     */
    private void setVersion() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(d);
        TextView loginLabCopyright = (TextView) findViewById(R.id.moPwdLabCopyright);
        loginLabCopyright.setText("Copyright ©"+" 2011-"+year+"Example Ltd.  版权所有");

    }

    private void configActionBar(){
        // The support action bar is hidden and the layout's own title bar is used instead; its
        // back image closes the screen through onClick.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.hide();
        tab_back = (ImageView) findViewById(R.id.title_bar_back);
        tv_title = (TextView) findViewById(R.id.title_bar_tv_title);
        tv_title.setText("新用户注册");
        tab_back.setOnClickListener(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled; any other item returns false so it is left to other
        // handlers.
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                result = true;
                break;
        }
        return result;
    }

    private void initListeners() {
        findViewById(R.id.userRegBtnSubmit).setOnClickListener(this);
        findViewById(R.id.userRegBtnVerifyCode).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.userRegBtnVerifyCode:
                getVerCode();
                break;
            case R.id.userRegBtnSubmit:
                checkVerCode();
                break;
            case R.id.title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /*
    * 验证验证码
    * */

    private void checkVerCode(){
        String verCode = userRegTxtVerifyCode.getText().toString();
        // The network test comes before the empty-code test, so with no connection only the
        // network message shows.
        if (!YqApplication.isNetConnect()) {
            Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
        }else if(StringUtil.isEmpty(verCode)){
            Toast.makeText(this, "验证码不能为空，请重新输入", Toast.LENGTH_SHORT).show();
        }else {
            apiClient = new YqApiClient();
            // The number is read again at submit time, not taken from the code request.
            account = userRegTxtAccount.getText().toString();
            apiClient.checkVerificationCode(account, verCode, new retrofit.Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> returnVo, Response response) {
                    // Statuses 999 and 1999 are handled before the switch; 999 opens the
                    // login-again dialog with the server message.
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(UserRegisterActivity.this, returnVo.getMessage());
                    } else if (returnVo.getStatusCode() == 1999) {
                        // Clears the stored token, resets the in-memory token to an empty
                        // SysToken, then shows the server message through setNotWork.
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(), UserRegisterActivity.this);
                    } else {
                        // Only 0 and 1 have cases; any other status gives no feedback.
                        switch (returnVo.getStatusCode()) {
                            case 0://验证通过
                                Intent intent = new Intent(UserRegisterActivity.this, CompanyRegisterActivity.class);
                                intent.putExtra("phone",account);
                                startActivity(intent);
                                finish();
                                break;
                            case 1://验证失败
                                Toast.makeText(UserRegisterActivity.this, "验证码错误，请重试", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Every transport failure shows the same string resource, whatever the cause.
                    Toast.makeText(UserRegisterActivity.this, R.string.not_interent, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * 获取验证码
     */
    private void getVerCode() {
        apiClient = new YqApiClient();
        account = userRegTxtAccount.getText().toString();
        // Built before validation, but only sent when the number passes.
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setAccount(account);
        // Requires a leading 1, a second digit from 3 to 9, then nine more digits. For example,
        // "13800000000" matches, while "12800000000" fails at the second digit.
        String regExp = "^1[3-9][0-9]{9}$";
        Pattern pattern = Pattern.compile(regExp);
        // The length and the number pattern are checked here. Only a matching 11-character input
        // is sent as the account.
        if(account==null||account.length()!=11||!pattern.matcher(account).matches()){
            Toast.makeText(UserRegisterActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
        }else {
                if (!YqApplication.isNetConnect()) {
                    Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
                } else {
                    apiClient.getVerificationCode(accountInfo, new retrofit.Callback<ReturnVo<String>>() {
                        @Override
                        public void success(ReturnVo<String> returnVo, Response response) {
                            // The cookie is stored before the status is tested, so it is kept even
                            // when the status is not 0.
                            YqBizHelper.setCookie(response);
                            if (returnVo.getStatusCode() == 0) {
                                // Disabled before the thread starts, so further taps cannot start
                                // a second countdown while one is running.
                                userRegBtnVerifyCode.setEnabled(false);
                                new Thread() {
                                    @Override
                                    public void run() {
                                        // Posts what=1 with arg1 counting from 60 down to 1, one
                                        // second apart, then what=2. The button therefore shows
                                        // "(60S)" first and "(1S)" last, then resets after about
                                        // 60 seconds. Views are changed only through the handler,
                                        // never from this thread.
                                        for (int i = 60; i > 0; i--) {
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.arg1 = i;
                                            handler.sendMessage(msg);
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        handler.sendEmptyMessage(2);
                                    }
                                }.start();
                            }

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            Toast.makeText(UserRegisterActivity.this, R.string.not_interent, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
    }

    /**
     * Created with the no-argument constructor during field initialization, so it is bound to the
     * looper of the thread building the activity and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // For example, arg1 45 makes the button read "(45S)".
                    String t = String.valueOf(msg.arg1);
                    userRegBtnVerifyCode.setText("(" + t + "S)");
                    break;
                case 2:
                    // Restores the label and re-enables the button so a new code can be requested.
                    userRegBtnVerifyCode.setText("重新获取");
                    userRegBtnVerifyCode.setEnabled(true);
                    break;
            }
        }

    };
}
