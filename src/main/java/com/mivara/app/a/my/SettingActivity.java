/*
 * Settings screen that wires each row's click to password change, update check, feedback, sharing,
 * about, logout or quit, and server switching. It keeps the vibrate and sound switches in sync
 * across the private preferences file "yiqisharedata", the static YqConstants flags and the JPush
 * notification builder. Every onResume queries the server's version description; a successful
 * reply sets desc and isNeedUpdate, which the update row reads when tapped. Logout clears stored
 * tokens, calls the server, then on either outcome resets the token, finishes the main screen,
 * logs out of the Hyphenate chat client and opens LoginActivity. Quitting passes through two
 * dialogs and sets exit, so onDestroy kills the process.
 */
package com.mivara.app.a.my;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.a.lrf.activity.LoginActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.Description;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.ChangeNetActivity;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.ui.SettingAboutUsActivity;
import com.mivara.app.a.yiqi.ui.SettingFeedbackActivity;
import com.mivara.app.a.yiqi.ui.SettingModifyPwdActivity;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.VersionUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqUpdateUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ralledor.app.R;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as its own click listener for all rows and action-bar buttons, and as ShareSDK's result
 * listener and share-content customizer.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, ShareContentCustomizeCallback {

    private Context context;
    /**
     * Each dialog field is reassigned whenever its dialog is shown, and that dialog's own button
     * handlers read the field back to dismiss it.
     */
    private AlertDialog mSetUpdateDialog, mSetQuit1Dialog, mSetQuit2Dialog;
    /**
     * Holds the description from the latest successful version query and stays null until one
     * arrives, which the update row checks before using it.
     */
    private Description desc;
    /**
     * Set to true only when the installed version code is below the server's code.
     */
    private boolean isNeedUpdate;
    private CheckBox moveSwitch;
    private CheckBox voiceSwitch;
    private Bitmap enableLogo;
    private String label;
    /**
     * Passed to the password screen and compared to decide whether the server-switch row is shown.
     */
    private String account;
    /**
     * Set only by the confirm button of the second quit dialog; onDestroy kills the process when
     * it is true.
     */
    private boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;
        findViewById(R.id.settingBoxModifyPwd).setOnClickListener(this);
        findViewById(R.id.settingBoxAppUpdate).setOnClickListener(this);
        findViewById(R.id.settingBoxFeedback).setOnClickListener(this);
        findViewById(R.id.settingBoxRecommended).setOnClickListener(this);
        findViewById(R.id.settingBoxAboutUs).setOnClickListener(this);
        findViewById(R.id.settingBoxQuit).setOnClickListener(this);
        findViewById(R.id.settingBoxchange).setOnClickListener(this);

        moveSwitch = (CheckBox) findViewById(R.id.switchMove);
        voiceSwitch = (CheckBox) findViewById(R.id.switchVoice);
        // Checked states are set before setSwitchListener attaches listeners, so restoring them
        // here writes nothing back to preferences.
        moveSwitch.setChecked(YqConstants.MOVE_ON);
        voiceSwitch.setChecked(YqConstants.VOICE_ON);
        setSwitchListener();

        configActionBar();

        // The equals call below dereferences account, so this lookup must yield a non-null
        // account.
        account = DbManager.getInstance().getEmployeeInfo(true).getAccount();

        // The server-switch row is made visible only for this one fixed account; for any other
        // account it keeps the visibility from the layout.
        if(account.equals("13800000000")){
            findViewById(R.id.settingBoxchange).setVisibility(View.VISIBLE);
        }

    }

    /**
     * 请求版本更新
     */
    private void queryVersion() {
        YqApiClient apiClient = new YqApiClient();
        apiClient.queryDescription(new retrofit.Callback<ReturnVo<Description>>() {
            @Override
            public void success(ReturnVo<Description> returnVo, Response response) {
                // Status codes are checked in this order: 999 shows the log-in-again dialog, 1999
                // wipes stored tokens, installs an empty SysToken and shows the not-working
                // notice, and 0 with data stores the description.
                if(returnVo.getStatusCode() == 999){
                    YqBizHelper.loginAgainDialog(SettingActivity.this,returnVo.getMessage());
                }else if(returnVo.getStatusCode() == 1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),SettingActivity.this);
                }else if (returnVo != null && returnVo.getStatusCode() == 0 && returnVo.getData() != null) {
                    desc = returnVo.getData();
                    // Example: installed code 12 and server code 13 gives 12 >= 13 false, so the
                    // hint shows and isNeedUpdate becomes true; equal codes hide the hint.
                    if (VersionUtil.getVersionCode() >= desc.getVersioncode().intValue()) {
                        isNeedUpdate = false;
                        findViewById(R.id.newVersionHint).setVisibility(View.INVISIBLE);
                    } else {
                        isNeedUpdate = true;
                        findViewById(R.id.newVersionHint).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // On failure desc and isNeedUpdate keep their previous values, so the update row
                // reflects the last successful query, or reports failure if there has been none.
                Log.i("error","获取版本信息出错");
            }
        });
    }

    private void setSwitchListener() {
        // Mode 0 opens a private preferences file; one editor is shared by both listeners and
        // committed after each change.
        final SharedPreferences sp = getSharedPreferences("yiqisharedata", 0);
        final SharedPreferences.Editor et = sp.edit();
        moveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                et.putBoolean("MOVE_ON", isChecked);
                et.commit();
                // The value is committed before setJPushVoiceMove runs because that method reads
                // the preferences file, not the static flag.
                YqConstants.MOVE_ON = isChecked;
                setJPushVoiceMove(SettingActivity.this);
            }
        });
        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                et.putBoolean("VOICE_ON", isChecked);
                et.commit();
                YqConstants.VOICE_ON = isChecked;
                setJPushVoiceMove(SettingActivity.this);
            }
        });
    }

    /**
     * Builds push defaults from the stored switches: lights always, plus vibrate and sound when
     * their keys are true, with both keys defaulting to true when unset. Example: MOVE_ON false
     * and VOICE_ON true gives DEFAULT_LIGHTS | DEFAULT_SOUND.
     */
    public void setJPushVoiceMove(Context context) {
        SharedPreferences sp = context.getSharedPreferences("yiqisharedata", 0);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        int set = Notification.DEFAULT_LIGHTS;
        if (sp.getBoolean("MOVE_ON", true)) {
            set |= Notification.DEFAULT_VIBRATE;
        }
        if (sp.getBoolean("VOICE_ON", true)) {
            set |= Notification.DEFAULT_SOUND;
        }
        builder.notificationDefaults = set;

        // Registers the builder in JPush under id 2, so notifications that use builder id 2 get
        // these defaults.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    /**
     * 对标题栏进行配置
     */
    private void configActionBar() {
        // The action bar is used without a null check, so the activity theme must provide one.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labText = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labText.setText("设置");
        // Filter and plus buttons are hidden; plus still receives this listener, but onClick has
        // no case for its id, so a tap on it falls to default.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack: // 返回键
                finish();
                break;
            case R.id.settingBoxModifyPwd: // 修改密码
                Intent intent = new Intent(this, SettingModifyPwdActivity.class);
                // The password screen receives the account under the key "account".
                intent.putExtra("account",account);
                startActivity(intent);
                break;
            case R.id.settingBoxAppUpdate: // 软件更新
                // isNeedUpdate stays false until a version query succeeds; while no version was
                // read, a tap says so instead of showing the up-to-date toast.
                if (isNeedUpdate) {
                    showSetUpdateDialog();
                } else if (desc == null) {
                    Toast.makeText(this, "获取版本信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.settingBoxFeedback: // 意见反馈
                Intent feedbackIn = new Intent(this, SettingFeedbackActivity.class);
                startActivity(feedbackIn);
                break;
            case R.id.settingBoxRecommended: // 推荐使用者
                showShare();
                break;

            case R.id.settingBoxAboutUs: // 关于我们
                Intent aboutIn = new Intent(this, SettingAboutUsActivity.class);
                startActivity(aboutIn);
                break;
            case R.id.settingBoxQuit: // 退出账号
                showSetQuit1Dialog();
                break;
            case R.id.settingBoxchange: // 切换服务器
                Intent changeIn = new Intent(this, ChangeNetActivity.class);
                startActivity(changeIn);
                break;
            default:
                break;
        }
    }

    /**
     * 显示更新对话框
     */
    private void showSetUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // show() runs before setContentView so the dialog installs its own content first and the
        // custom layout then replaces it.
        mSetUpdateDialog = builder.create();
        mSetUpdateDialog.show();
        Window layout = mSetUpdateDialog.getWindow();
        layout.setContentView(R.layout.dialog_setting_update);
        TextView versionTv = (TextView) layout.findViewById(R.id.setUsLabVersion);
        TextView descTv = (TextView) layout.findViewById(R.id.setUsLabIntroduction);
        // Version name and notes are filled only when non-empty; otherwise the layout's own text
        // stays.
        if (StringUtil.isNotEmpty(desc.getVersionname())) {
            versionTv.setText("版本升级到" + desc.getVersionname());
        }
        if (StringUtil.isNotEmpty(desc.getDescription())) {
            String str = "";
            // Notes use "|" as a line separator, escaped for the regex; example "a|b" becomes
            // "a\r\nb\r\n".
            String[] ss = desc.getDescription().split("\\|");
            for (String s : ss) {// 生产换行符
                str = str + s + "\r\n";
            }
            descTv.setText(str);
        }
        // 取消按钮的点击事件
        layout.findViewById(R.id.setUpdateBtnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 销毁对话框
                mSetUpdateDialog.dismiss();
            }
        });
        // 提交按钮的点击事件
        layout.findViewById(R.id.setUpdateBtnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetUpdateDialog.dismiss();
                // The download is handed to YqUpdateUtil with the description from the last
                // successful query.
                YqUpdateUtil updateUtil = new YqUpdateUtil(desc, SettingActivity.this);
                updateUtil.downloadApk();
            }
        });
        // Width is applied after show and setContentView so it affects the live dialog window.
        android.view.WindowManager.LayoutParams params = mSetUpdateDialog.getWindow().getAttributes();
        params.width = YqBizHelper.calcDialogNormalWidth();
        mSetUpdateDialog.getWindow().setAttributes(params);
    }

    /**
     * Title, text and links are fixed here; onShare replaces the text for the short-message
     * channel.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        oks.setTitle("团队激励宝");
        oks.setText("团队激励宝--云和互联网时代团队移动管理平台\r\n我已在使用，推荐您使用");
        oks.setImageUrl("http://media.example/description/banner.jpg");
        oks.setUrl("http://www.site.example/");
        oks.setSite("团队激励宝");
        oks.setSiteUrl("http://www.site.example/");
        oks.setShareContentCustomizeCallback(this);
        oks.show(this);
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        // Only the platform named ShortMessage gets a plain-text message with the image removed;
        // every other platform keeps what showShare set.
        if ("ShortMessage".equals(platform.getName())) {
            String text = "【团队激励宝】云和互联网时代团队移动管理平台，全方位调动干部员工积极性。推荐您使用，http://www.site.example/，如有需求请咨询服务热线：400-000-0000";
            paramsToShare.setText(text);
            paramsToShare.setImageUrl(null);

        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
    }

    /**
     * A share error closes the settings screen, while cancel and complete do nothing.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        finish();
    }

    /**
     * 退出登入
     */
    private void showSetQuit1Dialog() {
        // The first dialog offers two choices: switching account, which logs out, or closing the
        // app, which opens a second confirmation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        mSetQuit1Dialog = builder.create();
        mSetQuit1Dialog.show();
        Window layout = mSetQuit1Dialog.getWindow();
        layout.setContentView(R.layout.dialog_setting_quit_1);

        // 切换账号的点击事件
        layout.findViewById(R.id.setQuitBoxAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tokens are cleared locally before the server call, and success and failure run
                // the same steps, so logout completes locally even when the server cannot be
                // reached.
                clearTokenDb();
                YqApiClient apiClient = new YqApiClient();
                apiClient.loginOut(new retrofit.Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        YqApplication.setToken(new SysToken());
                        // The static MainActivity.mainActivity reference must be non-null when
                        // either callback runs.
                        MainActivity.mainActivity.finish();
                        goToLoginActivity();
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        YqApplication.setToken(new SysToken());
                        MainActivity.mainActivity.finish();
                        goToLoginActivity();
                    }
                });
            }
        });

        // 关闭应用的点击事件
        layout.findViewById(R.id.setQuitBoxClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the app needs a second confirmation, so this dialog is dismissed and the
                // next one is opened.
                mSetQuit1Dialog.dismiss();
                showSetQuit2Dialog();
            }
        });
        android.view.WindowManager.LayoutParams params = mSetQuit1Dialog.getWindow().getAttributes();
        params.width = YqBizHelper.calcDialogNormalWidth();
        mSetQuit1Dialog.getWindow().setAttributes(params);
    }

    private void goToLoginActivity() {
        mSetQuit1Dialog.dismiss();
        // The chat logout runs asynchronously; this method does not wait for its callback before
        // moving to the login screen.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.i("Dou","退出登录成功");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.i("Dou","退出登录失败"+ message.toString());
            }
        });
        // Local shared data is cleared before LoginActivity opens, so the login screen starts
        // without the previous session's values.
        YqApplication.getInstance().spUtil.clear();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showSetQuit2Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        mSetQuit2Dialog = builder.create();
        mSetQuit2Dialog.show();
        Window layout = mSetQuit2Dialog.getWindow();
        layout.setContentView(R.layout.dialog_setting_quit_2);
        // 关闭应用取消
        layout.findViewById(R.id.setQuitBtnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetQuit2Dialog.dismiss();
            }
        });
        // 关闭应用确定
        layout.findViewById(R.id.setQuitBtnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetQuit2Dialog.dismiss();
                // exit is set before finish so the onDestroy that follows sees it and ends the
                // process.
                exit = true;
                finish();
            }
        });
        android.view.WindowManager.LayoutParams params = mSetQuit2Dialog.getWindow().getAttributes();
        params.width = YqBizHelper.calcDialogNormalWidth();
        mSetQuit2Dialog.getWindow().setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-querying on every resume refreshes desc, isNeedUpdate and the new-version hint each
        // time this screen comes back to the foreground.
        queryVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the quit-confirm path sets exit; a back-press, share error or logout destroys the
        // activity without ending the process.
        if (exit) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
