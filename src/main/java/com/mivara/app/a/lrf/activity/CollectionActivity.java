/*
 * Shows a promotional image in a WebView, picked by screen width, with a custom action bar that
 * offers back, share and an order entry. init runs in onStart and the action-bar setup runs in
 * onResume, so each return to the screen reloads the page and asks the server again for the order
 * status of the stored phone number. That status, kept in order, decides where the order button
 * leads and whether a badge is shown. The sign-up button opens SignUpActivity.
 */
package com.mivara.app.a.lrf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.a.lrf.entity.DakeClass;
import com.mivara.app.a.lrf.pay.PaymentOrderListActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.ralledor.app.R;

import java.io.InputStream;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CollectionActivity extends BaseActivity implements View.OnClickListener, ShareContentCustomizeCallback {
    private WebView collection;
    DakeClass dakeClass = new DakeClass();
    private InputStream in;
    private Button btn_sign_up;
    /**
     * Holds the order status from the last successful status request. It is null until one
     * arrives, and while null the order button opens the payment order list.
     */
    private String order;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
    }

    @Override
    protected void onStart() {
        super.onStart();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        configActionBar();
    }

    private void init() {
        btn_sign_up = (Button) findViewById(R.id.btn_sign_up);
        collection = (WebView) findViewById(R.id.collection);
        btn_sign_up.setOnClickListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Screens wider than 1000 px get the larger image at 100% scale and narrower ones get the
        // smaller image at 96%. For example, a width of 1080 px picks dake2 at 100 and a width of
        // 720 px picks dake1 at 96.
        if (dm.widthPixels > 1000) {
            url = YqConstants.IMAGE_URL + "/upload/dake/dake2.png";
        } else {
            url = YqConstants.IMAGE_URL + "/upload/dake/dake1.png";

        }
        if (dm.widthPixels > 1000) {
            collection.setInitialScale(100);
        } else {
            collection.setInitialScale(96);
        }
        collection.loadUrl(url);
    }

    private void configActionBar() {
        final ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_double);

        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText("实操辅导班");

        actionbar.getCustomView().findViewById(R.id.msgActionBarOrder).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarShare).setOnClickListener(this);

        YqApiClient apiClient = new YqApiClient();
        DakeClass dakeClass = new DakeClass();
        // The account is the phone number saved under the PHONE key, or an empty string when none
        // is stored.
        dakeClass.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));
        apiClient.getOrderStatus(dakeClass, new retrofit.Callback<ReturnVo<DakeClass>>() {

            @Override
            public void failure(RetrofitError arg0) {
            }

            @Override
            public void success(ReturnVo<DakeClass> returnVo, Response arg1) {
                // Only a non-null reply with data and status code 0 updates order, and a status of
                // 2 reveals the score_msg_number badge on the action bar.
                if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                    order = returnVo.getData().getOrderStatus();
                    Log.i("order", order);
                    if (order.equals("2")) {
                        actionbar.getCustomView().findViewById(R.id.score_msg_number).setVisibility(View.VISIBLE);

                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarOrder:
                // A status of 1 leads to sign-up, and any other value, including null, leads to
                // the payment order list.
                if ("1".equals(order)) {
                    Intent intent1 = new Intent(this, SignUpActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, PaymentOrderListActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.msgActionBarShare:
                showShare();
                break;
            case R.id.btn_sign_up:
                Intent intent = new Intent(this, SignUpActivity.class);
                startActivity(intent);
                // Unlike the order button, the sign-up button also closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("团队激励宝");
        // text是分享文本
        oks.setText("【团队激励宝】实操辅导班");
        oks.setImageUrl("http://www.brand.example/description/banner.jpg");
        // The link and the title link reuse the image url chosen in init, which has already run by
        // the time the share control can be pressed.
        oks.setUrl(url);
        oks.setSite("团队激励宝");
        oks.setSiteUrl("http://www.brand.example/");
        oks.setTitleUrl(url);
        oks.setShareContentCustomizeCallback(this);
        oks.show(this);
    }

}
