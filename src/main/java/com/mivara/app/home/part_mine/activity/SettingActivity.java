/*
 * Runs the settings screen: onCreate routes every row to onClick, restores the vibrate and sound
 * switches from YqConstants, and makes the network-switch row visible for two enterprise ids. Each
 * onResume asks the server for the version description, and the result sets desc and isNeedUpdate,
 * which the update row later reads to choose between an update dialog and a toast. On Android O
 * and later, confirming an update first secures the install-unknown-apps permission, through a
 * permission request and then the system settings screen, before YqUpdateUtil downloads the APK.
 * The switches write SharedPreferences and rebuild the JPush notification builder; the quit
 * dialogs either log out to LoginActivity or set exit so that onDestroy kills the process.
 */
package com.mivara.app.home.part_mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.part_oa.oa_schedule.view.SwitchView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.Description;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.ui.ChangeNetActivity;
import com.mivara.app.yiqi.ui.SettingTagActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqUpdateUtil;
import com.mivara.app.yiqi.utils.nicevideoplayer.LogUtil;
import com.mivara.app.yiqi.widgets.QuitAppDialog;
import com.ralledor.app.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, ShareContentCustomizeCallback
{
    /**
     * Read from DbManager's employee info in onCreate and passed to AccountAndSafeActivity as the
     * "account" extra.
     */
    private String account;
    /**
     * True only when the server's version code exceeds the installed one; it stays false until a
     * version query returns data.
     */
    private boolean isNeedUpdate;
    /**
     * Latest version description from the server; it stays null until a query returns data, and
     * the update dialog and YqUpdateUtil both read it.
     */
    private Description desc;

    private AlertDialog mSetUpdateDialog;                   // 设置 版本更新Dialog
    private AlertDialog mSetQuit2Dialog;

    private SwitchView moveSwitch,voiceSwitch;
    /**
     * Set only by the confirm button of the second quit dialog; onDestroy kills the process when
     * it is true.
     */
    private boolean exit=false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        View view =findViewById(R.id.rl_title);
        isFullScreen(view);
        findViewById(R.id.settingBoxModifyPwd).setOnClickListener(this);
        findViewById(R.id.settingTag).setOnClickListener(this);

        findViewById(R.id.settingBoxAppUpdate).setOnClickListener(this);
        findViewById(R.id.settingBoxFeedback).setOnClickListener(this);
        findViewById(R.id.settingBoxRecommended).setOnClickListener(this);
        findViewById(R.id.settingBoxAboutUs).setOnClickListener(this);
        findViewById(R.id.settingBoxQuit).setOnClickListener(this);
        findViewById(R.id.settingBoxchange).setOnClickListener(this);
        findViewById(R.id.settingGrade).setOnClickListener(this);
        findViewById(R.id.settingUpdateHistory).setOnClickListener(this);
        //设置标题
        TextView title = (TextView)findViewById(R.id.msgActionBarLabTitle);
        title.setText("设置");

        //设置“返回”点击事件
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

        moveSwitch=(SwitchView)findViewById(R.id.switchMove);
        voiceSwitch=(SwitchView)findViewById(R.id.switchVoice);
        // The switches start from the static flags YqConstants.MOVE_ON and VOICE_ON;
        // setSwitchListener keeps those flags and the stored preferences in step on every click.
        moveSwitch.setOpened(YqConstants.MOVE_ON);
        voiceSwitch.setOpened(YqConstants.VOICE_ON);
        setSwitchListener();
        account = DbManager.getInstance().getEmployeeInfo(true).getAccount();
        String enterpriseid = DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid();
       // With an empty account onCreate returns before the enterprise check, so the network-switch
       // row keeps the visibility set in the layout.
       if (TextUtils.isEmpty(account)){
           return;
       }else {
           // The constant is on the left of each equals call, so a null enterprise id gives false
           // instead of throwing.
           if ("E001413".equals(enterpriseid)||"E000102".equals(enterpriseid)){
               findViewById(R.id.settingBoxchange).setVisibility(View.VISIBLE);
           }
       }

    }
    // 查询版本更新
    private void queryVersion()
    {
        YqApiClient client = new YqApiClient();
        // Status 999 shows the login-again dialog; 1999 clears the token table, replaces the app
        // token with an empty SysToken and calls setNotWork; 0, 10001 and 10002 are read as data.
        // Any other status, and any failure, leaves desc and isNeedUpdate as they were.
        client.queryDescription( new Callback<ReturnVo<Description>>() {
            @Override
            public void success(ReturnVo<Description> rvo, Response response) {
                if (rvo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(SettingActivity.this, rvo.getMessage());
                } else if(rvo.getStatusCode()==1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(rvo.getMessage(),SettingActivity.this);

                }else if(rvo.getStatusCode() == 0 || rvo.getStatusCode() == 10002 || rvo.getStatusCode() == 10001)
                {
                    if(rvo.getData() != null )
                    {
                        desc = rvo.getData();
                        // For example, installed code 12 against server code 13 sets isNeedUpdate
                        // and shows the hint, while server code 12 (equal) hides the hint and
                        // clears the flag.
                        if (VersionUtil.getVersionCode() >= desc.getVersioncode()) {
                            isNeedUpdate = false;

                            findViewById(R.id.newVersionHint).setVisibility(View.INVISIBLE);
                        }
                        else {
                            isNeedUpdate = true;
                            findViewById(R.id.newVersionHint).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * One editor is shared by both listeners, and commit writes synchronously; the stored value is
     * whatever isOpened reports when the click listener runs.
     */
    private void setSwitchListener(){
        SharedPreferences preferences = getSharedPreferences("yiqisharedata",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        moveSwitch.setOnClickListener(v->{
            editor.putBoolean("MOVE_ON",moveSwitch.isOpened());
            editor.commit();
            YqConstants.MOVE_ON=moveSwitch.isOpened();
            // This call must come after commit, because setJPushVoiceMove reads the flags back
            // from the same preferences file.
            setJPushVoiceMove(this);
        });
        voiceSwitch.setOnClickListener(v->{
            editor.putBoolean("VOICE_ON",voiceSwitch.isOpened());
            editor.commit();
            YqConstants.VOICE_ON=voiceSwitch.isOpened();
            setJPushVoiceMove(this);
        });


    }
    /**
     * Lights are always on, and vibrate and sound are OR-ed in from the stored flags, which
     * default to true when missing. For example, MOVE_ON false and VOICE_ON true give
     * DEFAULT_LIGHTS|DEFAULT_SOUND. The builder is registered with JPush under builder id 2.
     */
    public void setJPushVoiceMove(Context context){
        SharedPreferences preferences = context.getSharedPreferences("yiqisharedata",Context.MODE_PRIVATE);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        int defaults =Notification.DEFAULT_LIGHTS;//通知默认闪灯
        defaults=(preferences.getBoolean("MOVE_ON",true)?(defaults|Notification.DEFAULT_VIBRATE):defaults);//是否震动
        defaults=(preferences.getBoolean("VOICE_ON",true)?(defaults|Notification.DEFAULT_SOUND):defaults);//是否声音提示
        builder.notificationDefaults=defaults;
        JPushInterface.setPushNotificationBuilder(2, builder);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();break;
            case R.id.settingBoxModifyPwd:
                Intent intent = new Intent(this, AccountAndSafeActivity.class);
                intent.putExtra("account",account);
                startActivity(intent);
                break;
            case R.id.settingBoxAppUpdate:

                // Three outcomes: an update is known, so the dialog opens; no description has
                // arrived yet, so a failure toast shows; or the app is current, so a
                // latest-version toast shows.
                if(isNeedUpdate == true)
                {
                    // 更新操作 显示更新Dialog
                    showSetUpdateDialog();
                }
                else if (desc == null) {
                    Toast.makeText(this,"获取版本信息失败，请稍后重试",Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(this,"当前已是最新版本",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.settingBoxFeedback:


                startActivity(new Intent(this, SettingFeedbackActivity.class));
                break;

            case R.id.settingBoxRecommended:
                showShare();
                break;

            case R.id.settingBoxAboutUs:
                startActivity(new Intent(this, SettingAboutUsActivity.class));
                break;

            case R.id.settingBoxQuit:
                showSetQuit1Dialog();
                break;

            case R.id.settingTag:
                startActivity(new Intent(this, SettingTagActivity.class));

                break;
            case R.id.settingBoxchange:
                startActivity(new Intent(this, ChangeNetActivity.class));

                break;
            case R.id.settingGrade:
                toGrade();
                break;
            case R.id.settingUpdateHistory:
                Intent intent2 = new Intent(this, UpDateHistoryActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }
    //跳转应用市场评分
    private void toGrade(){
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * show() runs before setContentView, so the dialog's own content is in place before the custom
     * layout replaces it. The method reads desc without a null check and relies on isNeedUpdate
     * being set only after desc has been assigned.
     */
    private void showSetUpdateDialog()
    {
        // 使用自定义的 Dialog
        mSetUpdateDialog = new AlertDialog.Builder(this).create();
        mSetUpdateDialog.show();

        Window window = mSetUpdateDialog.getWindow();
        window.setContentView(R.layout.dialog_setting_update);
        TextView tvversionname= (TextView) window.findViewById( R.id.setUsLabVersion);
        TextView textView = (TextView) window.findViewById( R.id.setUsLabIntroduction);

        if(StringUtil.isNotEmpty(desc.getVersionname()))
        {

            tvversionname.setText("版本升级到"+desc.getVersionname());

        }
        if (StringUtil.isNotEmpty(desc.getDescription())){
            // split takes a regex, so the bar is escaped to split on a literal '|', and each part
            // gets its own CRLF-terminated line. For example, "Fix A|Add B" becomes "Fix A\r\nAdd
            // B\r\n".
            String[] str = desc.getDescription().split("\\|");
            String desc2="";
            for (String item:str) {
                desc2+=(item+"\r\n");
            }
            textView.setText(desc2);
        }

        // 取消
        window.findViewById(R.id.setUpdateBtnCancel).setOnClickListener(v -> mSetUpdateDialog.dismiss());

        // 确定
        window.findViewById(R.id.setUpdateBtnSubmit).setOnClickListener(v -> {
            mSetUpdateDialog.dismiss();
            checkIsAndroidO();
        });

        // The dialog width is 85% of the screen width, cut to an int; a 1080-pixel screen gives
        // 918.
        WindowManager.LayoutParams wl = mSetUpdateDialog.getWindow().getAttributes();
        int dw = (int)(DisplayUtil.getScreenWidth(this) * 0.85);
        wl.width = dw;
        mSetUpdateDialog.getWindow().setAttributes(wl);

    }


    /**
     * Below Android O the download starts at once; from O on, canRequestPackageInstalls decides
     * between downloading and asking for permission.
     */
    private void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                // 有“安装未知来源应用”权限
                new YqUpdateUtil(desc, this).downloadApk();
            } else {
                // 没有“安装未知来源应用”权限，请求授权
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                        10010);
            }
        } else {
            new YqUpdateUtil(desc, this).downloadApk();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the permission is granted the download starts; otherwise the system screen for
        // unknown app sources opens for this package with code 10012, which onActivityResult
        // checks again.
        if (requestCode == 10010) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new YqUpdateUtil(desc, this).downloadApk();
            } else {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent2, 10012);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On returning from that settings screen the permission is checked again; if it is still
        // off, a warning asks the user to enable it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requestCode == 10012) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    new YqUpdateUtil(desc, this).downloadApk();
                } else {
                    showWarning("升级新版本安装应用需要打开未知来源权限，请去设置中开启权限");
                }
            }
        }
        // A result with request code 5 and RESULT_OK also closes this screen.
        if(requestCode==5 && resultCode==Activity.RESULT_OK){
            finish();
        }
    }

    /**
     * Shares fixed title, text and link values through OnekeyShare; the current time in
     * milliseconds is appended to the image address as a timestamp parameter, so each share uses a
     * different image URL.
     */
    private void showShare()
    {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭SSO授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("激励宝");
        // 分享文本
        oks.setText("激励宝--云和互联网时代团队移动管理平台\r\n我已在使用，推荐您使用");
        // 分享图片地址
        oks.setImageUrl("http://static.teamapp.example/description/banner.jpg?timestamp="+String.valueOf(new Date().getTime()));
        // 分享链接
        oks.setUrl("http://www.teamapp.example/");
        // 网站名称
        oks.setSite("激励宝");
        // 网站地址
        oks.setSiteUrl("http://www.teamapp.example/");
        // 标题链接
        oks.setTitleUrl("http://www.teamapp.example/");

        // 启动分享GUI
        oks.setShareContentCustomizeCallback(this);
        // This activity is set as the content callback, so onShare can adjust the parameters for
        // each platform before sending.
        oks.show(this);
    }

    /**
     * Only the platform named "ShortMessage" is changed: its text is replaced with an SMS version
     * and its image is removed, while every other platform keeps the values set in showShare.
     */
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare)
    {
        // 短信单独设置
        if("ShortMessage".equals(platform.getName()))
        {
            paramsToShare.setText("【激励宝】云和互联网时代团队移动管理平台，全方位调动干部员工积极性。推荐您使用，http://www.teamapp.example/，如有需求请咨询服务热线：400-000-0000");
            // 短信不需要图片
            paramsToShare.setImageUrl(null);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.d("onCancel");
        // 分享取消
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.d("onComplete");
        // 分享成功
    }

    /**
     * An error finishes the activity, while cancel and complete only write a log line.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.d("onError"+throwable.toString());
        // 分享失败
        finish();
    }

    /**
     * Choosing quit clears the token table first and then calls loginOut; success and failure both
     * replace the token with an empty SysToken, finish the main activity if one exists, set the
     * JPush alias to an empty string and go to login, so the local logout happens whatever the
     * server returns. Choosing close opens the second dialog.
     */
    private void showSetQuit1Dialog()
    {
        QuitAppDialog quitAppDialog = new QuitAppDialog(this);
        quitAppDialog.setEditListener(new QuitAppDialog.IEditListener() {
            @Override
            public void onQuitClick() {
                clearTokenDb();
                new YqApiClient().loginOut(new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> rvo, Response response) {
                        YqApplication.setToken(new SysToken());
                        if(NewMainActivity.mainActivity != null)
                        {
                            NewMainActivity.mainActivity.finish();
                        }
                        JPushInterface.setAlias(SettingActivity.this, "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {}
                        });
                        goToLoginActivity();

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        YqApplication.setToken(new SysToken());
                        if(NewMainActivity.mainActivity != null)
                        {
                            NewMainActivity.mainActivity.finish();
                        }
                        JPushInterface.setAlias(SettingActivity.this, "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {}
                        });
                        goToLoginActivity();
                    }
                });


            }

            @Override
            public void onCloseClick() {
                showSetQuit2Dialog();
            }
        });
        quitAppDialog.show();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above LoginActivity if an instance of it is
     * already in the task, and this screen then finishes itself.
     */
    private void goToLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Its confirm button sets exit before finish, so onDestroy ends the whole process instead of
     * just closing this screen.
     */
    private void showSetQuit2Dialog()
    {
        // 使用自定义的 Dialog
        mSetQuit2Dialog = new AlertDialog.Builder(this).create();
        mSetQuit2Dialog.show();

        Window window = mSetQuit2Dialog.getWindow();
        window.setContentView(R.layout.dialog_setting_quit_2);

        // 取消
        window.findViewById(R.id.setQuitBtnCancel).setOnClickListener(v -> mSetQuit2Dialog.dismiss());

        // 确定
        window.findViewById(R.id.setQuitBtnSubmit).setOnClickListener(v -> {
            mSetQuit2Dialog.dismiss();
            exit = true;
            JPushInterface.setAlias(this, "", (code, alias, tags) -> {});
            finish();

        });

        WindowManager.LayoutParams wl = mSetQuit2Dialog.getWindow().getAttributes();
        int dw = (int)(DisplayUtil.getScreenWidth(this) * 0.85);
        wl.width = dw;
        mSetQuit2Dialog.getWindow().setAttributes(wl);

    }

    /**
     * The version is queried on every resume, so the new-version hint is refreshed each time the
     * user comes back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exit) {
            // This runs after super.onDestroy and only when exit was set by the second quit
            // dialog.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
