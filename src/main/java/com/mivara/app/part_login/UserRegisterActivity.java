/*
 * Shows a screen that either registers an enterprise account or completes a WeChat login, chosen
 * by the "type" extra, by sending a phone number, an SMS code and a token to the server. Typing an
 * 11-character account reloads the image captcha for that number. The captcha answer is then sent
 * with the number to request an SMS code. The returned access token is kept in a field, and a
 * 60-second countdown disables the request button. Submitting needs the agreement checkbox, a
 * non-empty account and code, and that token; a successful reply goes back to the caller through
 * setResult before the screen finishes.
 */
package com.mivara.app.part_login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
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
import com.mivara.app.yiqi.entity.LogiResultVo;
import com.mivara.app.yiqi.entity.UserInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.UserLoginInfo;
import com.mivara.app.yiqi.utils.LogUtils;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 注册页面
 */
public class UserRegisterActivity extends BaseActivity implements
        OnClickListener {
    /**
     * Shown while the submit request runs and dismissed in both of its callbacks.
     */
    private HintDialog dialog;
    private EnterpriseInfo enterprise;
    @BindView(R.id.etImageCode)
    EditText etImageCode;
    @BindView(R.id.imgCode)
    ImageView imgCode;
    @BindView(R.id.tv_company_hint)
    TextView tvCompanyHint;
    private ImageView tab_back;
    private TextView tv_title;
    private ImageView title_bar_back;
    private EditText userRegTxtAccount, userRegTxtVerifyCode;
    private TextView tvRegister;
    private TextView userRegBtnVerifyCode, userRegBtnSubmit;
    private String account;
    private String useraccount;
    private YqApiClient apiClient;
    /**
     * Set only when type is 2 and sent with the submit request; switching to type 1 does not clear
     * it.
     */
    private String authId;
    private UserLoginInfo userLoginInfo;
    private TextView to_register, to_login;// 注册登录
    private TableRow tab_to_login;// 注册登录
    private ImageView imgWeChat, imgPhone, imgAccount, imgGuide;// 注册登录
    private Intent intent;
    /**
     * 1 means registration and 2 means WeChat login; 1 is used when the extra is absent.
     */
    private int type;// 注册登录类型
    /**
     * Comes from the intent in WeChat mode or from the SMS-code response; loginCode refuses to
     * submit while it is empty.
     */
    private String accessToken;// 短信验证码
    /**
     * Phone value appended to the captcha URL; it keeps this initial value until the account field
     * first reaches 11 characters, then holds the last such text.
     */
    private String imgCodeAccount = "11111111111";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        ButterKnife.bind(this);
        // Passed to isFullScreen from BaseActivity after the window is set to lay out under the
        // status bar.
        View tableRow1 = this.findViewById(R.id.tableRow1);


        img_agree = (ImageView) this.findViewById(R.id.img_agree);

        title_bar_back = (ImageView) this.findViewById(R.id.title_bar_back);

        Resources resources = this.getResources();
        Drawable btnDrawable = resources
                .getDrawable(R.drawable.back_black);
        title_bar_back.setImageDrawable(btnDrawable);


        tvRegister = (TextView) this.findViewById(R.id.tv_register);
        // Layout-fullscreen lets the content draw under the status bar, and the light-status-bar
        // flag makes the status bar icons dark.
        this.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        isFullScreen(tableRow1);//设置白底黑字看的见
        imgPhone = (ImageView) this.findViewById(R.id.img_phone);
        imgWeChat = (ImageView) this.findViewById(R.id.img_wechat);
        imgAccount = (ImageView) this.findViewById(R.id.img_account);
        tab_to_login = (TableRow) this.findViewById(R.id.tab_to_login);
        to_register = (TextView) this.findViewById(R.id.to_register);
        to_login = (TextView) this.findViewById(R.id.to_login);
        userRegTxtAccount = (EditText) this
                .findViewById(R.id.userRegTxtAccount);
        userRegTxtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads the captcha whenever the text becomes exactly 11 characters, so the
                // image is requested for the number that will ask for the SMS code; any other
                // length keeps the previous image.
                if (s.toString().length() == 11) {
                    imgCodeAccount = s.toString();
                    initImageCode();
                }
            }
        });

        userRegTxtVerifyCode = (EditText) this
                .findViewById(R.id.userRegTxtVerifyCode);

        userRegBtnSubmit = (TextView) this.findViewById(R.id.userRegBtnSubmit);
        imgGuide = (ImageView) this.findViewById(R.id.img_guide);

        userRegBtnVerifyCode = (TextView) this
                .findViewById(R.id.userRegBtnVerifyCode);

        if (getIntent() != null) {
            // A missing extra falls back to 1, the registration mode.
            type = getIntent().getIntExtra("type", 1);

            setType(type);
        }
        initListeners();
        configActionBar();
        // Attaches the checkbox toggle and also draws its initial unchecked state.
        setAgree();
        // The first load uses the initial imgCodeAccount because no 11-character number has been
        // typed yet.
        initImageCode();
        initImageGuide();
    }

    private void initImageCode() {
        // The current time in the query makes every URL different, so a refresh fetches a new
        // image instead of reusing a cached one.
        Glide.with(this).load(YqConstants.getSERVER()+"/ImgCodeController/verifycode/img.html?t=" + System.currentTimeMillis() + "&phone=" + imgCodeAccount).into(imgCode);
    }

    private void initImageGuide() {
        // Example: on a 1080-pixel-wide display the guide becomes 1000 by 730 pixels, since (1080
        // - 80) × 0.73 = 730.
        int width = getWindowManager().getDefaultDisplay().getWidth();
//        图片宽高比1.3:1
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - 80, (int) ((width - 80) * 0.73));
        imgGuide.setLayoutParams(params);
        imgGuide.setBackground(getResources().getDrawable(R.drawable.reg_instruction));
    }


    private ImageView img_agree;

    /**
     * Starts false, so submit is blocked until the user taps the checkbox; each tap flips it.
     */
    private boolean isAgree = false;

    private void setAgree() {
        img_agree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isAgree = !isAgree;
                setShowAgree();
            }
        });
        setShowAgree();
    }

    private void setShowAgree() {
        if (isAgree) {
            img_agree.setImageDrawable(getResources().getDrawable(
                    R.drawable.check_on_32px));
        } else {
            img_agree.setImageDrawable(getResources().getDrawable(
                    R.drawable.check_off_32px));
        }
    }

    /**
     * 根据类型切换微信登录或企业账号注册界面
     */
    private void setType(int type) {
        // All three method icons are made visible first, so a later call does not leave an icon
        // hidden by an earlier mode; each branch then hides the icon of its own mode. A type other
        // than 1 or 2 leaves all three visible and the other views unchanged.
        this.imgWeChat.setVisibility(View.VISIBLE);
        this.imgPhone.setVisibility(View.VISIBLE);
        this.imgAccount.setVisibility(View.VISIBLE);
        if (type == 2) {// 微信
            // In WeChat mode the token arrives from the caller, so loginCode's empty-token check
            // can pass without an SMS request.
            accessToken = getIntent().getStringExtra("accessToken");
            authId = getIntent().getStringExtra("authId");
            tvRegister.setText("微信登录");
            userRegBtnSubmit.setText("登录");
            tvCompanyHint.setVisibility(View.INVISIBLE);
            imgWeChat.setVisibility(View.GONE);
            tab_to_login.setVisibility(View.GONE);
            to_register.setVisibility(View.VISIBLE);

//            微信登录，无法跳转企业注册地址
            findViewById(R.id.ll_guide).setVisibility(View.GONE);
        } else if (type == 1) {// 注册
            tvRegister.setText("企业账号注册");
            tvCompanyHint.setVisibility(View.VISIBLE);
            userRegBtnSubmit.setText("下一步");
            imgAccount.setVisibility(View.GONE);
            tab_to_login.setVisibility(View.VISIBLE);
            to_register.setVisibility(View.GONE);
            findViewById(R.id.ll_guide).setVisibility(View.VISIBLE);
        }
    }

    private void configActionBar() {
        // Looks up the same view as title_bar_back, so its clicks reach onClick under the
        // title_bar_back id.
        tab_back = (ImageView) this.findViewById(R.id.title_bar_back);
        tv_title = (TextView) this.findViewById(R.id.title_bar_tv_title);
        tv_title.setText(R.string.title_qyzhzc);
        tab_back.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// 标题栏的返回键事件
        int id = item.getItemId();
        switch (id) {
            // The action bar's up button closes the screen; any other item returns false so
            // default handling continues.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 设置监听
     */
    private void initListeners() {
        // Every listed view shares this activity's onClick, which dispatches on the view id.
        this.findViewById(R.id.userRegBtnSubmit).setOnClickListener(this);
        this.findViewById(R.id.userRegBtnVerifyCode).setOnClickListener(this);
        this.findViewById(R.id.img_wechat).setOnClickListener(this);
        this.findViewById(R.id.img_phone).setOnClickListener(this);
        this.findViewById(R.id.img_account).setOnClickListener(this);
        this.findViewById(R.id.to_login).setOnClickListener(this);
        this.findViewById(R.id.to_register).setOnClickListener(this);
        this.findViewById(R.id.tv_policy).setOnClickListener(this);
        this.findViewById(R.id.tv_service).setOnClickListener(this);
        this.findViewById(R.id.ll_guide).setOnClickListener(this);
        this.findViewById(R.id.tv_company_register).setOnClickListener(this);
        this.findViewById(R.id.tv_link_manager).setOnClickListener(this);
        this.findViewById(R.id.imgCode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.userRegBtnSubmit:// 注册
                // 协议是否选择判断
                if (!isAgree) {
                    Toast.makeText(this, "请确认阅读并接受《激励宝服务协议》与《隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                loginCode();
                break;
            case R.id.userRegBtnVerifyCode:// 获取验证码
                getVerCode();
                break;
            case R.id.tv_policy:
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
            case R.id.img_wechat:
                // Result codes 1, 2 and 3 tell the caller which other method (WeChat, phone,
                // account) to open; the returned Intent carries no data.
                setResult(1, new Intent());
                finish();
                break;
            case R.id.img_phone:
                setResult(2, new Intent());
                finish();
                break;
            case R.id.img_account:
                setResult(3, new Intent());
                finish();
                break;
            case R.id.to_login:
                finish();
                break;
            case R.id.to_register:
                // Switching to registration keeps any token and authId already read in WeChat
                // mode.
                type = 1;
                setType(type);
                break;
            case R.id.tv_company_register: {
                // 隐藏企业注册引导
                findViewById(R.id.ll_guide).setVisibility(View.GONE);
            }
            break;
            case R.id.tv_link_manager: {
                finish();
            }
            break;
            case R.id.imgCode: {
                // Tapping the captcha reloads it for the current imgCodeAccount.
                initImageCode();
            }
            break;
            default:
                break;
        }
    }


    /**
     * 注册
     */
    private void loginCode() {
        UserInfo userInfo = new UserInfo();
        userLoginInfo = new UserLoginInfo();
        useraccount = userRegTxtAccount.getText().toString();
        String verificationCode = userRegTxtVerifyCode.getText().toString();
        // Empty fields are reported first, so a missing SMS request is reported only once both
        // fields are filled.
        if (StringUtil.isEmpty(userRegTxtAccount.getText().toString())
                || StringUtil.isEmpty(userRegTxtVerifyCode.getText().toString())) {
            Toast.makeText(this, "用户名或验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(accessToken)) {
                Toast.makeText(this, "请获取验证码", Toast.LENGTH_SHORT).show();
                return;
            }

            /* 执行部账号的末尾必须为大写A */
            if (!useraccount.equals("")) {


                // Only the last character is checked: "abc123a" is rejected, while "abc123A" or
                // any other ending passes. The equals("") test keeps charAt(length - 1) from
                // running on an empty string.
                String val = String.valueOf(useraccount.charAt(useraccount.length() - 1));
                if (val.equals("a")) {
                    Toast.makeText(UserRegisterActivity.this, "执行部账号请输入大写A", Toast.LENGTH_SHORT).show();
                    return;
                }
            }


            userInfo.setUseraccount(useraccount);
            userInfo.setCode(verificationCode);
            userInfo.setAuthId(authId);
            userInfo.setAccessToken(accessToken);
            // The platform is the CHANNEL meta-data value, or "" if the package lookup fails.
            userInfo.setPlatform(getChannel(this));
            // Refreshes the shared connectivity flag right before it is read.
            ifIsNetConnect();
            LogUtils.e("当前服务器", YqConstants.getSERVER());
            if (YqApplication.isNetConnect()) {
                dialog = new HintDialog(this);
                dialog.show();
                YqApiClient client = new YqApiClient();
                client.toLoginCode(userInfo, new Callback<ReturnVo<LogiResultVo>>() {
                    @Override
                    public void success(final ReturnVo<LogiResultVo> returnVo, Response response) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Only status -1 is treated as failure, and only its message is shown.
                        // Every other code, including other non-zero values, is returned to the
                        // caller with the data, code and message, so the caller must interpret it.
                        if (returnVo.getStatusCode() == -1) {
                            Toast.makeText(UserRegisterActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            YqBizHelper.setCookie(response);
                            Intent intent = new Intent();
                            intent.putExtra("result", returnVo.getData());
                            intent.putExtra("statusCode", returnVo.getStatusCode());
                            intent.putExtra("message", returnVo.getMessage());
                            // The account goes back exactly as typed.
                            intent.putExtra("registerUerAccount", useraccount);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dialog.dismiss();
                        // The error text goes to getNetError and the screen stays open.
                        getNetError(error.toString());
                    }
                });
            } else {
                Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Reads the CHANNEL string from the application's manifest meta-data and returns "" when the
     * package cannot be found.
     */
    public String getChannel(Context context) {
        String channelName = "";
        PackageManager packageManager;
        ApplicationInfo applicationInfo;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return channelName;
        }
        return channelName;
    }

    /**
     * Sets the application-wide flag to true as soon as any network reports CONNECTED. It sets
     * false when none does or no ConnectivityManager is available. getVerCode reads this flag
     * without calling this method.
     */
    private void ifIsNetConnect() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] nwi = cm.getAllNetworkInfo();
            // 第一个已连接的网络决定结果
            for (NetworkInfo networkInfo : nwi) {
                State state = networkInfo.getState();
                if (State.CONNECTED == state) {
                    YqApplication.setNetConnect(true);
                    return;
                }
            }
        }
        YqApplication.setNetConnect(false);
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        apiClient = new YqApiClient();
        account = userRegTxtAccount.getText().toString();

        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setMobile(account);

        // Example: "13812345678" matches (1, then 3, then nine digits), while "12812345678" fails
        // on the second digit.
        Pattern p = Pattern.compile("^1[3-9][0-9]{9}$");
        // The length and the mobile pattern are validated, so only an 11-digit mobile number
        // passes.
        if (account != null && account.length() == 11 && p.matcher(account).matches()) {
            // The captcha answer is required before any network call.
            if (TextUtils.isEmpty(etImageCode.getText().toString())) {
                Toast.makeText(this, "请输入图片验证码", Toast.LENGTH_SHORT).show();
            } else {
                if (YqApplication.isNetConnect()) {
                    accountInfo.setImgCode(etImageCode.getText().toString());
                    apiClient.getLoginCode(accountInfo,
                            new Callback<ReturnVo<TokenCode>>() {
                                @Override
                                public void failure(RetrofitError arg0) {
                                    Toast.makeText(UserRegisterActivity.this, R.string.not_interent, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void success(ReturnVo<TokenCode> returnVo,
                                                    Response response) {
                                    YqBizHelper.setCookie(response);
                                    if (returnVo.getStatusCode() == 0) {
                                        // Storing the token here lets loginCode pass its
                                        // empty-token check.
                                        accessToken = returnVo.getData().getAccessToken();
                                        // Stays disabled during the countdown until message 2
                                        // enables it again.
                                        userRegBtnVerifyCode.setEnabled(false);
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                // Posts 60, 59, down to 1, one second apart, so the
                                                // button shows "60S" down to "1S". The loop stops
                                                // early once onDestroy sets destroyed, and message 2
                                                // is still sent after the loop ends.
                                                for (int i = 60; i > 0 && !destroyed; i--) {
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
                                    } else {
                                        Toast.makeText(UserRegisterActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * messages from the countdown thread are handled on the main thread, where the button can be
     * updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String text = String.valueOf(msg.arg1);
                    userRegBtnVerifyCode.setText(text + "S");
                    break;
                case 2:
                    userRegBtnVerifyCode.setText("重新获取");
                    userRegBtnVerifyCode.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Volatile so the countdown thread sees the write that onDestroy makes on the main thread.
     */
    private volatile boolean destroyed = false;

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Drops queued countdown messages so they are not handled after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
