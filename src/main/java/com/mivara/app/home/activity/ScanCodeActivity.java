/*
 * Runs a camera scanner for QR and Data Matrix codes and sends each decoded text to a different
 * screen according to its content. onCreate sets up the title bar and then checks camera
 * permission. The check either builds the HMS RemoteView at once or waits for the permission
 * result, and the lifecycle methods forward to that view only once it exists. A scan result plays
 * a sound; code() then matches the text against login, device-binding, device-password, voucher
 * and attendance-page patterns in that order, and otherwise falls back to a meeting sign-in
 * request. Results from the login and binding screens close this scanner through onActivityResult.
 */
package com.mivara.app.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity.BindKqGroupActivity;
import com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity.DevicePasswordActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceSignInActivity;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.vip_voucher.activity.VoucherInfoActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.widgets.code_scan.CodeUtils;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.ralledor.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 扫二维码
 */
public class ScanCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until camera permission is granted and initScanCode runs; every lifecycle forwarder
     * checks it for that reason.
     */
    private RemoteView remoteView;
    private FrameLayout frameLayout;
    /**
     * Kept from onCreate because initScanCode may run later, from the permission callback, and
     * still needs the saved state for remoteView.onCreate.
     */
    private Bundle bundle;
    /**
     * Only one beep player is held at a time: each new scan releases the previous one, and
     * onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = savedInstanceState;
        setContentView(R.layout.activity_scancode);
        View top =  findViewById(R.id.rl_title);
        isFullScreen(top);
        configActionBar();
        // Scanner setup is deferred to the permission path, so nothing camera-related exists yet
        // when onCreate returns.
        checkCaneraPermission();

    }

    private void initView() {

    }

    private void initScanCode() {
        frameLayout = findViewById(R.id.fl_my_container);
        float ds = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        int heigth = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        rect.left = width / 2 - (int)(300 * ds);
        rect.right = width / 2 + (int)(300 * ds);
        rect.top = heigth / 2 - (int)(300 * ds);
        rect.bottom = heigth / 2 + (int)(300 * ds);

        // Continuous scanning is off, so the view reports a single result rather than a stream,
        // and only QR and Data Matrix symbols are decoded.
        remoteView = new RemoteView.Builder().setContext(this).setContinuouslyScan(false).setFormat(HmsScan.QRCODE_SCAN_TYPE,
                HmsScan.DATAMATRIX_SCAN_TYPE).build();
        remoteView.onCreate(bundle);//生命周期onCreate()跟随Activity或者Fragment相同
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        // The scanner view fills the container; the result callback is attached right after, in
        // scanCode.
        frameLayout.addView(remoteView, params);
        scanCode();
    }
    @Override
    protected void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart(); //生命周期onStart()跟随Activity或者Fragment相同
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume(); //生命周期onResume()跟随Activity或者Fragment相同
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause(); //生命周期onPause()跟随Activity或者Fragment相同
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();//生命周期onStop()跟随Activity或者Fragment相同
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();//生命周期onDestroy()跟随Activity或者Fragment相同
        }
        // Releasing the last beep player here frees its native resources once the screen is gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("TAG_scan", "onAnalyzeSuccess: " + result);
            MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.didi);
            mediaPlayer.start();
            if (result.contains("login|")) {
                Intent intent = new Intent(ScanCodeActivity.this, ScanCodeLoginActivity.class);
                intent.putExtra("code", result);
                startActivityForResult(intent, 5);
            }else if (result.contains("https://magicube.moredian.com")){
                String[] split = result.split("\\?");
                if (split.length > 1){
                    String[] split1 = split[1].split("&");
                    if (split1.length > 1){
                        String[] split2 = split1[0].split("=");
                        String deviceSn = null;
                        String qrcode = null;
                        if (split2.length > 1){
                            deviceSn = split2[1];
                        }
                        String[] split3 = split1[1].split("=");
                        if (split3.length > 1){
                            qrcode = split3[1];
                        }
                        if (!TextUtils.isEmpty(deviceSn) && !TextUtils.isEmpty(qrcode)){
                            Intent intent = new Intent(ScanCodeActivity.this, BindKqGroupActivity.class);
                            intent.putExtra("deviceSn", deviceSn);
                            intent.putExtra("qrcode", qrcode);
                            startActivityForResult(intent, 7);
                        }

                    }

                }

            }else if(result.contains("timeStamp") && result.contains("sn")){
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String sn = jsonObject.getString("sn");
                    String timeStamp = jsonObject.getString("timeStamp");
                    Intent intent = new Intent(ScanCodeActivity.this, DevicePasswordActivity.class);
                    intent.putExtra("deviceSn", sn);
                    intent.putExtra("timeStamp", timeStamp);
                    startActivityForResult(intent, 8);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (result.contains("exchangeCode")){
                String[] split = result.split("&");
                if (split.length == 3){
                    String name = split[0];
                    String code = split[1];
                    String voucherName = name.substring(name.indexOf("=") + 1);
                    String voucherNo = code.substring(code.indexOf("=") + 1);
                    Intent intent = new Intent(ScanCodeActivity.this, VoucherInfoActivity.class);
                    intent.putExtra("voucherId", voucherNo);
                    intent.putExtra("empNameId", voucherName);
                    startActivityForResult(intent, 6);
                }
            }else if (result.contains("uniapp/#/pages") && result.startsWith(YqConstants.getDK_Server_URL())){
                String token = YqApplication.getToken().getToken();
                Intent intent = new Intent(getApplicationContext(), BannerDetailActivity.class);
                intent.putExtra("urlPic", result + "&token=" + token);
                intent.putExtra("type", 1);
                intent.putExtra("title", "考勤打卡");
                intent.putExtra("remark", "");
                startActivity(intent);
                finish();
            } else {
                getConferenceSign(result);
            }
        }

        @Override
        public void onAnalyzeFailed() {

        }
    };
    //扫描二维码
    private void scanCode() {
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                Log.e("TAG_scan", "onAnalyzeSuccess: " + new Gson().toJson(result));
                // Only the first decoded symbol is used; any others in the same result are
                // ignored.
                String content=result[0].getOriginalValue();
                // The beep is started on the UI thread; the previous player, if any, is released
                // before a new one replaces it in the field.
                ScanCodeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.didi);
                        mediaPlayer.start();
                    }
                });
                // Dispatch of the text to code() is posted to run 50 ms after the result arrives,
                // after the beep has been queued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        code(content);
                    }
                },50);
            }
        });
    }

    /**
     * Routes one scanned text by substring tests checked in order, so the first match wins: a text
     * containing both 'login|' and 'timeStamp' goes to the login screen. Request codes 5 and 7 are
     * answered in onActivityResult. Codes 6 and 8 are not handled there, so the scanner stays open
     * after those screens.
     */
    private void code(String result) {
        if (result.contains("login|")) {
            Intent intent = new Intent(ScanCodeActivity.this, ScanCodeLoginActivity.class);
            intent.putExtra("code", result);
            startActivityForResult(intent, 5);
        }else if (result.contains("https://magicube.moredian.com")){
            String[] split = result.split("\\?");
            if (split.length > 1){
                String[] split1 = split[1].split("&");
                if (split1.length > 1){
                    String[] split2 = split1[0].split("=");
                    String deviceSn = null;
                    String qrcode = null;
                    if (split2.length > 1){
                        deviceSn = split2[1];
                    }
                    String[] split3 = split1[1].split("=");
                    if (split3.length > 1){
                        qrcode = split3[1];
                    }
                    if (!TextUtils.isEmpty(deviceSn) && !TextUtils.isEmpty(qrcode)){
                        Intent intent = new Intent(ScanCodeActivity.this, BindKqGroupActivity.class);
                        intent.putExtra("deviceSn", deviceSn);
                        intent.putExtra("qrcode", qrcode);
                        startActivityForResult(intent, 7);
                    }

                }

            }

        }else if(result.contains("timeStamp") && result.contains("sn")){
            try {
                JSONObject jsonObject = new JSONObject(result);
                String sn = jsonObject.getString("sn");
                String timeStamp = jsonObject.getString("timeStamp");
                Intent intent = new Intent(ScanCodeActivity.this, DevicePasswordActivity.class);
                intent.putExtra("deviceSn", sn);
                intent.putExtra("timeStamp", timeStamp);
                startActivityForResult(intent, 8);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (result.contains("exchangeCode")){
            // Voucher text must split into exactly three '&' parts. The text after the first '='
            // of part one becomes voucherName, the text after the first '=' of part two becomes
            // voucherNo, and part three is not read. For 'n=V1&c=42&x=y' that gives V1 and 42; a
            // part without '=' is taken whole, since indexOf returns -1 and -1 + 1 is 0.
            String[] split = result.split("&");
            if (split.length == 3){
                String name = split[0];
                String code = split[1];
                String voucherName = name.substring(name.indexOf("=") + 1);
                String voucherNo = code.substring(code.indexOf("=") + 1);
                Intent intent = new Intent(ScanCodeActivity.this, VoucherInfoActivity.class);
                intent.putExtra("voucherId", voucherNo);
                intent.putExtra("empNameId", voucherName);
                startActivityForResult(intent, 6);
            }
        }else if (result.contains("uniapp/#/pages") && result.startsWith(YqConstants.getDK_Server_URL())){
            String token = YqApplication.getToken().getToken();
            Intent intent = new Intent(getApplicationContext(), BannerDetailActivity.class);
            intent.putExtra("urlPic", result + "&token=" + token);
            intent.putExtra("type", 1);
            intent.putExtra("title", "考勤打卡");
            intent.putExtra("remark", "");
            startActivity(intent);
            finish();
        } else {
            getConferenceSign(result);
        }
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle))
                .setText(R.string.title_sys);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login screen reports with result code 5, and the scanner closes only when
        // loginSuccess is true. Leaving that screen by its back button sets no result, so the
        // scanner stays open.
        if (requestCode == 5 && resultCode == 5){
            if (data.getBooleanExtra("loginSuccess", false)){
                finish();
            }
        }else if (requestCode == 7 && resultCode == 7){
            finish();
        }
    }

    /**
     * The meeting id is the raw scanned text. Status code 0 opens the sign-in screen with that id
     * and closes the scanner. Any other status, or a null body, shows the server message or a
     * generic failure text, and the scanner stays open.
     */
    private void getConferenceSign(String meetid) {
        YqApiClient mApiClient = new YqApiClient();
        OaMeetingPeople people = new OaMeetingPeople();
        people.setMeetID(meetid);
        mApiClient.getConferenceSign(people, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                if (vo != null && vo.getStatusCode() == 0) {
                    Intent intent = new Intent(ScanCodeActivity.this, ConferenceSignInActivity.class);
                    intent.putExtra("meetid", meetid);
                    ScanCodeActivity.this.startActivity(intent);
                    finish();
                } else {
                    showToast(vo != null ? vo.getMessage() : "签到失败");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failures show the failure text followed by the error
                // message.
                showToast("签到失败" + error.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    /**
     * Request code 1 here must match the check in onRequestPermissionsResult.
     */
    private String[] permissionsO = {Manifest.permission.CAMERA};
    private void checkCaneraPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissionsO, 1);
        } else {
            initScanCode();
        }
    }

    /**
     * Only the first grant result is read, as exactly one permission is requested. An empty array,
     * as when the request is interrupted, counts as a denial: a warning is shown and the scanner
     * stays unbuilt.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        if (requestCode == 1) { //多个请求可以使用switch
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initScanCode();
            } else {
                showWarning("获取相机权限失败，请手动开启", 1);
            }
        }
    }
}
