/*
 * Offers a quick-trial entry screen for the phone number passed in the intent. On open, it calls
 * getToRefresh with that phone, passes the response to YqBizHelper.setCookie, and toasts the
 * server message. Buttons switch between two info panels, room and public_number, or hide them,
 * and the trial button passes the phone on to RapidLoginActivity. WeChat and WeChat Moments
 * handlers are registered with the Umeng social SDK. login runs OAuth for a platform and, when it
 * gets a uid, fetches profile data into openid, nickName, headImg and sex.
 */
package com.mivara.app.account_mng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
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
    private Button btn_rapid_experience, btn_room, btn_pubilc_number, btn_miss_public_number, btn_miss_room;
    private Intent intent;
    private RelativeLayout room, public_number;
    private HintDialog hintDialog;
    /**
     * Read from the intent in initView and used by both the refresh request and
     * RapidLoginActivity.
     */
    private String phone;
    private String openid;
    private String nickName;//登录用户昵称
    private String headImg;//登录用户头像
    private String sex;
    /**
     * Selects how getUserInfo reads the profile map: value 2 uses WeChat-style keys, and any other
     * value uses the generic keys.
     */
    private int alias;
    /**
     * Umeng service used for the OAuth and profile calls; the WeChat handlers added in
     * addWXPlatform register with the same SDK.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapid_experience);
        initView();
        // initView runs first because reFresh sends the phone that initView reads.
        reFresh();
    }

    private void reFresh() {
        hintDialog = new HintDialog(RapidExperienceActivity.this);
        hintDialog.show();
        YqApiClient restClient = new YqApiClient();
        restClient.getToRefresh(phone, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                hintDialog.dismiss();
                // The response goes to setCookie before the status is checked, so this happens
                // whatever status comes back.
                YqBizHelper.setCookie(response);
                // Both branches show the same server message; the status does not change what the
                // user sees.
                if (returnVo.getStatusCode() == 0) {
                    Toast.makeText(RapidExperienceActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RapidExperienceActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                getNetError(retrofitError.toString());
            }
        });
    }

    private void initView() {
        phone=getIntent().getStringExtra("phone");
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
        // The custom action bar is set up here, so its back button listener exists before the
        // first click.
        configActionBar();
        configPlatforms();
    }


    private void configActionBar() {
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayShowTitleEnabled(false);
        bar.setCustomView(R.layout.action_bar_message);
        TextView tv = (TextView) bar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        tv.setText("快速体验");
        bar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.btn_rapid_experience:
                intent = new Intent(RapidExperienceActivity.this, RapidLoginActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
                // This screen finishes after handing off, so Back from the login screen does not
                // return here.
                finish();
                break;
            case R.id.btn_room:
                // Showing one panel hides the other, so at most one is visible after either
                // button.
                room.setVisibility(View.VISIBLE);
                public_number.setVisibility(View.GONE);
                break;
            case R.id.btn_pubilc_number:
                room.setVisibility(View.GONE);
                public_number.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_miss_public_number:
                public_number.setVisibility(View.GONE);
                break;
            case R.id.btn_miss_room:
                room.setVisibility(View.GONE);
                break;
        }
    }


    private void configPlatforms() {
        // 添加微信、微信朋友圈平台
        addWXPlatform();
    }
    private void addWXPlatform() {
        // One handler shares to WeChat chats; the second uses the same credentials but
        // setToCircle(true) targets Moments.
        UMWXHandler wxHandler = new UMWXHandler(this,"WX_APP_ID_PLACEHOLDER","WX_APP_SECRET_PLACEHOLDER");
        wxHandler.addToSocialSDK();

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler =  new UMWXHandler(this,"WX_APP_ID_PLACEHOLDER","WX_APP_SECRET_PLACEHOLDER");
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }
    /**
     * 平台登录
     */
    private void login(final SHARE_MEDIA conSys) {
        mController.doOauthVerify(this, conSys, new SocializeListeners.UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
                Toast.makeText(RapidExperienceActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                // A missing or empty uid counts as failed authorization; otherwise the profile is
                // fetched and openid is first set to the uid.
                String uid = value.getString("uid");
                if (!TextUtils.isEmpty(uid)) {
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
     * 获取用户第三方登录信息
     */
    private void getUserInfo(SHARE_MEDIA conSys) {
        mController.getPlatformInfo(this, conSys, new SocializeListeners.UMDataListener() {


            @Override
            public void onComplete(int status, Map<String, Object> info) {
                Toast.makeText(RapidExperienceActivity.this, "授权success...", Toast.LENGTH_LONG).show();
                if (info != null) {
                    // In this branch openid is replaced by the map's "openid" value, and sex is
                    // built by string concatenation, so a number becomes its digits and a missing
                    // key becomes "null".
                    if (alias == 2) {
                        openid = (String) info.get("openid");
                        nickName = (String) info.get("nickname");
                        headImg = (String) info.get("headimgurl");
                        sex = "" + info.get("sex");
                        Toast.makeText(RapidExperienceActivity.this, "openid:" + openid + "---nickName" + nickName + "---headImg:" + headImg + "---sex" + sex, Toast.LENGTH_LONG).show();
                    } else {
                        nickName = (String) info.get("screen_name");
                        headImg = (String) info.get("profile_image_url");
                        // Any gender other than "男" is stored as "2". Example: "女" gives sex "2",
                        // and "男" gives "1".
                        if (((String) info.get("gender")).equals("男")) {//男
                            sex = "1";
                        } else {//女
                            sex = "2";
                        }
                    }
                } else {
                    Toast.makeText(RapidExperienceActivity.this, "授权fail.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onStart() {
            }

        });
    }
}
