/*
 * Hosts a web page in a JS-bridge WebView and answers the page's bridge calls by running native
 * actions. These actions are: saving an image from a URL to external storage, opening the
 * enterprise video list, closing the screen, returning token and version JSON, and running a
 * social OAuth login whose outcome goes back to the page as statusCode JSON. The `granted` flag is
 * shared state: getPermissions and onRequestPermissionsResult write it, and saveQrCodeToGallery
 * reads it before downloading. The back key is swallowed, so the page leaves through its exit
 * bridge call. initView uses the bound WebView, so it relies on view binding having run first.
 */
package com.mivara.app.account_mng.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mivara.app.account_mng.net.persent.VideoHomePersent;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.mivara.app.yiqi.utils.nicevideoplayer.LogUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ralledor.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseHtmlActivity extends MBaseActivity {

    @BindView(R.id.webview)
    BridgeWebView bridgeWebView;

    /**
     * Shown beside the system permission dialog while WRITE_EXTERNAL_STORAGE is being requested;
     * onRequestPermissionsResult dismisses it once an answer arrives.
     */
    private PermissioPopup permissioPopup;

    /**
     * True only once write permission is known to be held. It starts false. getPermissions sets it
     * on pre-M devices or when the permission is already held, and onRequestPermissionsResult sets
     * it after a grant.
     */
    private boolean granted;

    /**
     * Social SDK controller used by weChat to run the OAuth flow; its listener is the only path
     * that answers the page's wechatAutherAction call.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");


    /**
     * All bridge handlers are registered before loadUrl at the end, so calls the page makes while
     * loading already find a handler.
     */
    @Override
    protected void initView() {
        //初始化webView弹窗提示
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        //支持js脚本
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        //设置图片全显示
        bridgeWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode only exists from API 21, hence the version guard; this lets the
            // page load http resources inside an https page.
            bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Lets the layout run under the status bar and asks for dark status bar icons so they stay
        // readable over a light page.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //下载二维码
        bridgeWebView.registerHandler("downLoadQrCodeAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The payload must be a JSON object whose "action" string is the image URL.
                    // Bad JSON or a missing key throws JSONException, which is only printed, and
                    // the page gets no reply because function is never called here.
                    JSONObject jsonObject = new JSONObject(data);
                    String action = jsonObject.getString("action");
                    saveQrCodeToGallery(action);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        bridgeWebView.registerHandler("jumpEnterpriceInfoAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The isToMain and isFromXd extras are copied from the intent that opened this
                // screen, each defaulting to false, so the next screen keeps the same navigation
                // context.
                Intent intent = new Intent(EnterpriseHtmlActivity.this, EnterpriseVideoRecyclerActivity.class);
                intent.putExtra("isToMain", getIntent().getBooleanExtra("isToMain", false));
                intent.putExtra("isFromXd", getIntent().getBooleanExtra("isFromXd", false));
                startActivity(intent);
            }
        });
        // 退出当前页面
        bridgeWebView.registerHandler("exitHomePageAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // token
        bridgeWebView.registerHandler("getTokenAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The reply is a JSON object with token, appSource and appVersion keys, for
                // example {"token":"abc","appSource":"android","appVersion":"1.0"}. Key order
                // follows the HashMap and is not fixed.
                Map<String, String> map = new HashMap<>();
                map.put("token", YqApplication.getToken().getToken());
                map.put("appSource", "android");
                map.put("appVersion", VersionUtil.getAppVersion());
                function.onCallBack(new Gson().toJson(map));
                LogUtil.d("getTokenAction-----------------");
            }
        });
        //微信自动登录授权回调
        bridgeWebView.registerHandler("wechatAutherAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge callback is handed on because the OAuth result arrives later on a
                // listener, not within this call.
                toWeChat(function);
            }
        });
        // The token, source and version the page could also request through getTokenAction are
        // placed in the query after the hash route, so the first render already has them.
        String url = "https://www.app-portal.example/#/ExperienceHome/ExperienceIndex?token=" + YqApplication.getToken().getToken() + "&appSource=android" + "&appVersion=" + VersionUtil.getAppVersion();
        bridgeWebView.loadUrl(url);
    }

    /**
     * 微信登录
     */
    private void toWeChat(CallBackFunction function) {
        // Always uses the WEIXIN platform; weChat itself accepts any SHARE_MEDIA value.
        weChat(SHARE_MEDIA.WEIXIN,function);
    }
    /**
     * 微信登录
     */
    private void weChat(final SHARE_MEDIA platform, CallBackFunction function) {
        // Exactly one of onError, onComplete or onCancel replies to the page, with statusCode "2",
        // "0" or "1" respectively; onStart sends nothing. The two failure paths also show a toast.
        mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {
            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
                Toast.makeText(EnterpriseHtmlActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                Map<String, String> map = new HashMap<>();
                map.put("statusCode", "2");
                function.onCallBack(new Gson().toJson(map));

            }
            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
               //status {"statusCode": 0 登陆成功  1.取消  2.失败}
                Map<String, String> map = new HashMap<>();
                // The page receives the SDK bundle's "access_token" and "uid" values as
                // accessToken and openId.
                map.put("accessToken", value.getString("access_token"));
                map.put("openId", value.getString("uid"));
                map.put("statusCode", "0");
                function.onCallBack(new Gson().toJson(map));

            }
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(EnterpriseHtmlActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                Map<String, String> map = new HashMap<>();
                map.put("statusCode", "1");
                function.onCallBack(new Gson().toJson(map));
            }
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it neither steps back in WebView history nor
        // finishes the activity. Leaving the screen happens through the page calling
        // exitHomePageAction.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 保存二维码到本地与相册中
     */
    public void saveQrCodeToGallery(String url) {
        // getPermissions updates granted synchronously. When a request has to be shown, granted is
        // false at this point and the method returns, so the user must trigger the save again
        // after allowing access.
        getPermissions();
        if (!granted) {
            Toast.makeText(this, "请分配文件存储权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // enqueue runs the callbacks on an OkHttp worker thread, which is why every toast below
        // goes through runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("下载", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For a non-2xx reply the response is closed and the status is shown, for example
                // "保存失败404".
                if (!response.isSuccessful()) {
                    final int code = response.code();
                    response.close();
                    runOnUiThread(() -> Toast.makeText(EnterpriseHtmlActivity.this, "保存失败" + code, Toast.LENGTH_SHORT).show());
                    return;
                }
                // The folder sits at the root of external storage; mkdir creates only this last
                // level, since its parent already exists.
                String filePth = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ralledor";
                File file = new File(filePth);
                if (!file.exists()) {
                    file.mkdir();
                }
                long timestamp = new Date().getTime();
                // The file name is the current epoch time in milliseconds plus ".jpg", for example
                // 1234567.jpg.
                String fileName = "" + timestamp + ".jpg";
                File picfile = new File(file, fileName);
                String picPath = picfile.getAbsolutePath();
                // try-with-resources closes both the output file and the body stream; closing the
                // body stream also releases the response.
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(picPath);) {
                    // The buffer holds 102400 bytes; each read copies up to that many and the loop
                    // ends when read returns -1.
                    byte[] buf = new byte[1024 * 100];
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    Uri uri = Uri.fromFile(picfile);
                    // The media scanner broadcast makes the new file show up in the gallery
                    // without waiting for a full rescan.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    runOnUiThread(() -> Toast.makeText(EnterpriseHtmlActivity.this, "保存成功", Toast.LENGTH_SHORT).show());
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> Toast.makeText(EnterpriseHtmlActivity.this, "保存失败"+e.getMessage(), Toast.LENGTH_SHORT).show());
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Reads the long "time" from the "showTime" preferences with a default of 0; the value is
        // only logged.
        Object time = new SPUtil(this, "showTime").getLong("time", 0);
        Log.e("time:", time + "---------------");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_html;
    }

    @Override
    protected VideoHomePersent oncreatPersenter() {
        return new VideoHomePersent();
    }

    private void getPermissions() {
        // Runtime permission checks exist only from API 23; older versions grant at install, which
        // the else branch relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有文件存储权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    == PackageManager.PERMISSION_GRANTED) {


                granted = true;
            } else {
                //不具有获取权限，需要进行权限申请
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1);

                granted = false;
                // The explanation popup appears on top of the pending system dialog and stays up
                // until a result comes back.
                permissioPopup = new PermissioPopup(this);
                permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title),
                        getResources().getString(R.string.perm_xc_text)).show();
            }
        } else {
            //低版本安装时即已授权
            granted = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismissed whatever the outcome, since the request it explained has finished.
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        switch (requestCode) {
            case 1:
                // An empty grantResults array, as when the request is interrupted, leaves granted
                // unchanged.
                if (grantResults.length >= 1) {
                    boolean writeExternalFile = grantResults[0]
                            != PackageManager.PERMISSION_GRANTED;

                    //拒绝授权
                    if (writeExternalFile) {
                        // On denial, granted stays false and the user is pointed to the system
                        // settings instead.
                        Toast.makeText(this, "请到设置-权限管理中开启",Toast.LENGTH_SHORT).show();

                    } else {
                        //接受授权
                        granted = true;
                    }
                }
                break;
        }
    }
}
