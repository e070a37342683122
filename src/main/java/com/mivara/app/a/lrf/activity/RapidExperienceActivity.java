/*
 * Shows a quick-experience screen for a phone number passed in the intent. At start it sends that
 * number in a refresh request, stores the cookie from the reply and toasts the server's message.
 * Two buttons switch between the room and public number panels, two others each hide one panel,
 * and the experience button moves on to RapidLoginActivity with the same phone. WeChat and WeChat
 * Moments handlers are added to the Umeng social SDK while the views are set up. login and
 * getUserInfo chain the SDK's authorization and profile calls, storing the uid and profile fields
 * in this activity's fields.
 */
package com.mivara.app.a.lrf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RapidExperienceActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_room, btn_pubilc_number, btn_miss_public_number, btn_rapid_experience, btn_miss_room;
    private RelativeLayout room, public_number;
    private Intent intent;
    private HintDialog hintDialog;
    private String phone;
    /**
     * Picks which key set getUserInfo reads. 2 selects the openid, nickname, headimgurl and sex
     * keys; any other value selects screen_name, profile_image_url and gender.
     */
    private int alias;
    private String openid, nickName, headImg, sex;
    /**
     * One SDK controller, created with the descriptor "com.umeng.share", serves both the
     * authorization in login and the profile request in getUserInfo.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapid_experience);
        // initView runs first because it reads the phone extra that reFresh sends.
        initView();
        reFresh();
    }

    /**
     * 账号刷新
     **/
    private void reFresh() {
        // A new dialog is created on each call, and both callbacks dismiss it.
        hintDialog = new HintDialog(this);
        hintDialog.setText("账号初始化...");
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getToRefresh(phone, new Callback<ReturnVo<List<String>>>() {

            @Override
            public void failure(RetrofitError err) {
                hintDialog.dismiss();
                Toast.makeText(RapidExperienceActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void success(ReturnVo<List<String>> rt, Response resp) {
                hintDialog.dismiss();
                // The cookie is taken from the response before the status is checked, so it is
                // stored for every code; both branches then show the server's message the same
                // way.
                YqBizHelper.setCookie(resp);
                if (rt.getStatusCode() == 0) {
                    Toast.makeText(RapidExperienceActivity.this, rt.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RapidExperienceActivity.this, rt.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void initView() {
        // getStringExtra gives null when the extra is absent, and that null is what reFresh and
        // the experience button pass on.
        phone = getIntent().getStringExtra("phone");
        btn_room = (Button) findViewById(R.id.btn_room);
        btn_pubilc_number = (Button) findViewById(R.id.btn_pubilc_number);
        btn_rapid_experience = (Button) findViewById(R.id.btn_rapid_experience);
        btn_miss_public_number = (Button) findViewById(R.id.btn_miss_public_number);
        btn_miss_room = (Button) findViewById(R.id.btn_miss_room);
        room = (RelativeLayout) findViewById(R.id.room);
        public_number = (RelativeLayout) findViewById(R.id.public_number);
        btn_room.setOnClickListener(this);
        btn_pubilc_number.setOnClickListener(this);
        btn_rapid_experience.setOnClickListener(this);
        btn_miss_public_number.setOnClickListener(this);
        btn_miss_room.setOnClickListener(this);
        configActionBar();
        configPlatforms();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView textView = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        textView.setText("快速体验");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
                .setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Each of these two buttons shows its own panel and hides the other, so at most one of
            // the two panels is visible after either is pressed.
            case R.id.btn_pubilc_number:
                room.setVisibility(View.GONE);
                public_number.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_room:
                room.setVisibility(View.VISIBLE);
                public_number.setVisibility(View.GONE);

                break;
            case R.id.btn_rapid_experience:
                // The phone is forwarded and this screen finishes, so going back from the login
                // screen does not return here.
                intent = new Intent(RapidExperienceActivity.this, RapidLoginActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                finish();


                break;
            // These two buttons only hide their own panel and leave the other one as it is.
            case R.id.btn_miss_public_number:
                public_number.setVisibility(View.GONE);
                break;
            case R.id.btn_miss_room:
                room.setVisibility(View.GONE);
                break;

            default:
                break;
        }

    }

    private void configPlatforms() {
        addWXPlatform();
    }

    /**
     * Registers two WeChat handlers with the same app id and secret; the second is flagged for
     * Moments with setToCircle.
     */
    private void addWXPlatform() {
        String appId = "YOUR_WX_APP_ID";
        String appSecret = "YOUR_WX_APP_SECRET";
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(this, appId, appSecret);
        wxHandler.addToSocialSDK();
        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(this, appId, appSecret);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    /**
     * @param platform 平台类型
     * @Description 授权。如果授权成功，则获取用户信息
     */
    private void login(SHARE_MEDIA platform) {
        // The listener reports start, error and cancellation with toasts only; completion is the
        // one path that moves on.
        mController.doOauthVerify(this, platform,
                new SocializeListeners.UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Toast.makeText(RapidExperienceActivity.this, "授权开始", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SocializeException e, SHARE_MEDIA platform) {
                        Toast.makeText(RapidExperienceActivity.this, "授权失败",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(Bundle value, SHARE_MEDIA platform) {
                        // A non-empty uid counts as success. The profile request is issued before
                        // openid is set to the uid, and the alias-2 branch of getUserInfo also
                        // writes openid, so whichever runs last decides its value.
                        String uid = value.getString("uid");                                                                                             //获取uid
                        if (!TextUtils.isEmpty(uid)) {

                            //uid不为空，获取用户信息
                            getUserInfo(platform);
                            openid = uid;
                        } else {
                            Toast.makeText(RapidExperienceActivity.this, "授权失败...", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(RapidExperienceActivity.this, "授权取消", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * @param platform
     * @Description 获取用户资料
     */
    private void getUserInfo(SHARE_MEDIA platform) {
        // onStart does nothing; all the work happens in onComplete.
        mController.getPlatformInfo(this, platform, new SocializeListeners.UMDataListener() {

            @Override
            public void onStart() {


            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {

                Toast.makeText(RapidExperienceActivity.this, "授权success...", Toast.LENGTH_LONG).show();

                // A null info map is the only failure case handled here; the status argument is
                // not checked.
                if (info != null) {      //获取成功
                    //设置昵称
                    if (alias == 2) {
                        openid = (String) info.get("openid");
                        nickName = (String) info.get("nickname");
                        headImg = (String) info.get("headimgurl");
                        // Concatenating with an empty string turns any value into text, e.g. an
                        // Integer 1 becomes "1" and a missing key becomes "null".
                        sex = info.get("sex") + "";
                        Toast.makeText(RapidExperienceActivity.this, "openid:" + openid + "---nickName" + nickName + "---headImg:" + headImg + "---sex" + sex, Toast.LENGTH_LONG).show();
                    } else {
                        nickName = (String) (info.get("screen_name"));
                        //设置头像
                        headImg = (String) info.get("profile_image_url");
                        //设置性别
                        if (((String) info.get("gender")).equals("男")) {
                            sex = "1";
                        } else {
                            sex = "2";
                        }
                    }


                } else {

                    Toast.makeText(RapidExperienceActivity.this, "授权fail.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }






}
