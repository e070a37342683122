/*
 * Runs the password-recovery screen. The user enters an 11-digit mobile number and an image
 * captcha, requests an SMS code, then submits that code to move on to ModifyPasswordActivity.
 * getVerCode checks the inputs and calls one of two code-request endpoints depending on the launch
 * extra type. It stores the returned access token and starts a 60-second countdown thread that
 * drives the request button through the shared Handler. checkVerCode sends the typed code with
 * that stored token and, on status 0, passes the newer token forward.
 */
package com.mivara.app.part_login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivara.app.account_mng.entity.TokenCode;
import com.mivara.app.home.part_mine.activity.ServiceProtocolActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.AccountInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RetrievePasswordActivity extends BaseActivity implements  View.OnClickListener{

    /**
     * Read from the launching intent with default 0; the value 1 selects getVerificationCodeUnSafe
     * and any other value selects getVerificationCode.
     */
    private int type;
      private EditText  rtrPwdTxtAccount;
      private EditText  rtrPwdTxtVerifyCode;
      private TextView  rtrPwdBtnVerifyCode;
      private TextView title;
      /**
       * accessToken is set by each successful code request and then sent by checkVerCode, so it is
       * still null if the user checks a code without having requested one. account is re-read from
       * the text field on every request and every check.
       */
      private String accessToken,useraccount,account,newPassword;
      private YqApiClient apiClient;
      private ImageView title_bar_back;
      private Intent intent;
      /**
       * Starts unchecked, so the check button refuses to submit until the user taps img_agree at
       * least once.
       */
      private boolean isAgree=false;
      /**
       * These three fields are filled by ButterKnife.bind in onCreate, so they are null until
       * setContentView and bind have both run.
       */
      @BindView(R.id.img_agree) ImageView imgAgree;
      @BindView(R.id.etImageCode) EditText etImageCode;
      @BindView(R.id.imgCode) ImageView imgCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        useraccount = intent.getStringExtra("useraccount");
        String title = intent.getStringExtra("title");
        type= intent.getIntExtra("type",0);
        title_bar_back = (ImageView) findViewById(R.id.title_bar_back);
        title_bar_back.setImageDrawable(getResources().getDrawable(R.drawable.back_black));
        rtrPwdTxtAccount =(EditText)findViewById(R.id.rtrPwdTxtAccount);
        View rl_title =findViewById(R.id.rl_title);
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        rtrPwdTxtVerifyCode =(EditText)findViewById(R.id.rtrPwdTxtVerifyCode);
        this.title =findViewById(R.id.title);
        rtrPwdBtnVerifyCode =(TextView) findViewById(R.id.rtrPwdBtnVerifyCode);
        rtrPwdTxtAccount.setText(useraccount);
        // Places the cursor at the end of the prefilled account, capped at 11: a 13-character
        // value puts it at 11, a 5-character one at 5. A null or empty value leaves the default
        // position.
        if(useraccount!=null&&!useraccount.equals("")){
            if(useraccount.length()<=11){
                rtrPwdTxtAccount.setSelection(useraccount.length());
            }else{
                rtrPwdTxtAccount.setSelection(11);
            }
        }
        // Seeds the captcha phone from the prefilled text, which is empty when no extra was
        // passed, before the first image load.
        imgCodeAccount=rtrPwdTxtAccount.getText().toString();
        initImageCode();
        rtrPwdTxtAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads the captcha only when the text is exactly 11 characters, so typing or
                // deleting below that length sends no request. Each time the length returns to 11,
                // a new image is fetched.
                if(s.toString().length()==11){
                    imgCodeAccount=s.toString();
                    initImageCode();
                }
            }
        });
        findViewById(R.id.rtrPwdBtnVerifyCode).setOnClickListener(this);
        findViewById(R.id.rtrPwdBtnCheckCode).setOnClickListener(this);
        findViewById(R.id.tv_policy).setOnClickListener(this);
        findViewById(R.id.tv_service).setOnClickListener(this);
        findViewById(R.id.to_login).setOnClickListener(this);
        findViewById(R.id.imgCode).setOnClickListener(this);
        configActionBar();
        setAgree();
    }
    /**
     * Phone number sent with the captcha request. The initial value is always replaced in onCreate
     * before initImageCode first runs.
     */
    private String imgCodeAccount="11111111111";
    private void initImageCode(){
        // The current-time parameter makes every URL distinct, so each call fetches a new image
        // instead of reusing Glide's cached one. The number from the phone field is sent along as
        // the phone parameter.
        Glide
                .with(this)
                .load(YqConstants.getSERVER()+"/ImgCodeController/verifycode/img.html?t="+System.currentTimeMillis()+"&phone="+imgCodeAccount)
                .into(imgCode);
    }
    //设置隐私政策，服务协议勾选样式
    private void setAgree() {
        imgAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAgree=!isAgree;
                setShowAgree();
            }
        });
        // Draws the initial unchecked state once; after that, each tap flips the flag and redraws.
        setShowAgree();
    }
    //显示隐私政策，服务协议勾选样式
    private void setShowAgree() {
        if(isAgree){
            imgAgree.setImageDrawable(getResources().getDrawable(R.drawable.check_on_32px));
        }else{
            imgAgree.setImageDrawable(getResources().getDrawable(R.drawable.check_off_32px));
        }
    }

    /**
     * 配置ActionBar
     */
    private void configActionBar() {
        ImageView title_bar_back = (ImageView) findViewById(R.id.title_bar_back);
        title_bar_back.setImageDrawable(getResources().getDrawable(R.drawable.back_black));
        title_bar_back.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled: it closes the screen like the back arrow and returns
        // true, while any other item returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtrPwdBtnVerifyCode:
                getVerCode();
                break;
            case R.id.rtrPwdBtnCheckCode:
                // Agreement is checked before any input validation, so an unchecked box shows this
                // toast even when the code field is empty.
                if(isAgree==false){
                    Toast.makeText(this, "请确认阅读并接受《激励宝服务协议》与《隐私政策》",Toast.LENGTH_SHORT).show();
                    return;
                }
                checkVerCode();

                break;


            case R.id.imgCode:
                initImageCode();
                break;

            case R.id.to_login:
                finish();
                break;
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.tv_policy:
                // Both links reuse the intent field and open the same protocol screen, differing
                // only in the title and web_url extras.
                intent = new Intent(this, ServiceProtocolActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("web_url", YqConstants.API_HIDE_POLICY);
                startActivity(intent);

                break;
            case R.id.tv_service:
                intent = new Intent(this, ServiceProtocolActivity.class);
                intent.putExtra("title","服务协议");
                intent.putExtra("web_url", YqConstants.API_SERVICE_POLICY);
                startActivity(intent);

                break;

        }
    }

    /**
     * Receives messages from the countdown thread started in getVerCode and updates the button on
     * the main thread. what 2 shows arg1 with an S suffix (arg1 42 becomes "42S"), what 3 restores
     * the label and re-enables the button, and what 1 closes the screen.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 1:
                    finish();
                    break;
                case 2:
                    String s = String.valueOf(msg.arg1);
                    rtrPwdBtnVerifyCode.setText(s + "S");
                    break;
                case 3:
                    rtrPwdBtnVerifyCode.setText("重新获取");
                    rtrPwdBtnVerifyCode.setEnabled(true);

            }
        }
    };

    /**
     * Written on the main thread in onDestroy and read by the countdown thread, hence volatile;
     * setting it ends the countdown loop early so no further ticks are posted.
     */
    private volatile boolean destroyed = false;

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Drops ticks already queued, so the handler does not update the button after the screen
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Checks the typed SMS code against the server. An empty code or a missing network is rejected
     * locally with a toast, and the request carries the token from the last successful getVerCode.
     */
    private void checkVerCode() {
        String verCode=rtrPwdTxtVerifyCode.getText().toString();
        account=rtrPwdTxtAccount.getText().toString();
        if(StringUtil.isEmpty(verCode)){
            Toast.makeText(RetrievePasswordActivity.this,"验证码不能为空，请重新输入",Toast.LENGTH_SHORT).show();
            return;
        }
        if (!YqApplication.isNetConnect()) {
            Toast.makeText(RetrievePasswordActivity.this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }
        apiClient = new YqApiClient();
        apiClient.checkVerificationCode(accessToken,verCode,new Callback<ReturnVo<TokenCode>>() {
            @Override
            public void success(ReturnVo<TokenCode> returnVo, Response response) {
                // Status 999 asks the user to log in again. 1999 clears the stored token, installs
                // an empty SysToken and shows the not-working notice. 0 means the code matched,
                // and any other status or a null body shows the server message or the default
                // error text.
                if (returnVo != null && returnVo.getStatusCode()==999){
                    YqBizHelper.loginAgainDialog(RetrievePasswordActivity.this, returnVo.getMessage());

                } else if (returnVo != null && returnVo.getStatusCode()==1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),RetrievePasswordActivity.this);
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {

                    // The token from this response replaces the one from the code request, and it
                    // is the one ModifyPasswordActivity receives together with type 2 and an empty
                    // password. This screen then finishes, so back does not return here.
                    accessToken = returnVo.getData().getAccessToken();
                    Intent intent = new Intent(RetrievePasswordActivity.this, ModifyPasswordActivity.class);
                    intent.putExtra("useraccount",account);
                    intent.putExtra("password","");
                    intent.putExtra("accessToken",accessToken);
                    intent.putExtra("type",2);
                    startActivity(intent);
                    finish();

                } else {
                    String s = "验证码错误";
                    if (returnVo != null) {
                        s = returnVo.getMessage();
                    }
                    Toast.makeText(RetrievePasswordActivity.this, s, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Transport and HTTP errors are passed to getNetError as the error's text.
                getNetError(error.toString());

            }
        });

    }


    /**
     * Requests an SMS code after checks run in order: phone format, then a non-empty image
     * captcha, then network. The first failure shows a toast and nothing is sent.
     */
    private void getVerCode() {
        apiClient = new YqApiClient();
        account = rtrPwdTxtAccount.getText().toString();
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setMobile(account);
        // Accepts 1, then a digit from 3 to 9, then nine more digits; for example 13912345678
        // matches and 12912345678 does not.
        Pattern p = Pattern.compile("^1[3-9][0-9]{9}$");
        // The length and the mobile pattern are checked, so only an 11-digit mobile number passes.
        if (account==null||account.length()!=11||!p.matcher(account).matches()){
            Toast.makeText(RetrievePasswordActivity.this,"请输入正确手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(etImageCode.getText().toString())){
            Toast.makeText(this,"请输入图片验证码",Toast.LENGTH_SHORT).show();

            return;
        }
        if (!YqApplication.isNetConnect()) {
            Toast.makeText(RetrievePasswordActivity.this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }
        accountInfo.setImgCode(etImageCode.getText().toString());
        // Both branches handle the response in the same way and differ only in the endpoint
        // called.
        if (type==1) {
            apiClient.getVerificationCodeUnSafe(accountInfo, new Callback<ReturnVo<TokenCode>>() {
                @Override
                public void success(ReturnVo<TokenCode> returnVo, Response response) {
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(RetrievePasswordActivity.this, returnVo.getMessage());

                    } else if (returnVo.getStatusCode() == 1999) {
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(), RetrievePasswordActivity.this);
                    }
                    else {
                        // The response cookie is stored for every status other than 999 and 1999,
                        // including error statuses, before status 0 is checked.
                        YqBizHelper.setCookie(response);

                        if (returnVo.getStatusCode() == 0) {

                            accessToken = returnVo.getData().getAccessToken();
                            // Disabling the button blocks a second request until the countdown's
                            // what 3 message re-enables it.
                            rtrPwdBtnVerifyCode.setEnabled(false);
                            new Thread(){
                                @Override
                                public void run() {
                                    // Posts 60 ticks one second apart, counting 60 down to 1, and
                                    // stops early once destroyed is set. The what 3 message after
                                    // the loop restores the button about 60 seconds after the
                                    // request succeeded.
                                    for (int i=60;i>0 && !destroyed;i--){
                                        Message message=new Message();
                                        message.what=2;
                                        message.arg1=i;

                                        handler.sendMessage(message);

                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    handler.sendEmptyMessage(3);
                                }
                            }.start();
                        } else {

                            Toast.makeText(RetrievePasswordActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    getNetError(error.toString());
                }
            });
        }
        else{
            // Same status handling, cookie storing and 60-second countdown as the type 1 branch.
            apiClient.getVerificationCode(accountInfo, new Callback<ReturnVo<TokenCode>>() {
                @Override
                public void success(ReturnVo<TokenCode> returnVo, Response response) {
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(RetrievePasswordActivity.this, returnVo.getMessage());

                    } else if (returnVo.getStatusCode() == 1999) {
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(), RetrievePasswordActivity.this);
                    } else {
                        YqBizHelper.setCookie(response);

                        if (returnVo.getStatusCode() == 0) {
                            accessToken = returnVo.getData().getAccessToken();
                            rtrPwdBtnVerifyCode.setEnabled(false);
                            new Thread() {
                                @Override
                                public void run() {
                                    for (int i = 60; i > 0 && !destroyed; i--) {
                                        Message message = new Message();
                                        message.what = 2;
                                        message.arg1 = i;

                                        handler.sendMessage(message);

                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    handler.sendEmptyMessage(3);
                                }
                            }.start();
                        } else {

                            Toast.makeText(RetrievePasswordActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    getNetError(error.toString());
                }
            });
        }
    }



}
