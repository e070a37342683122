/*
 * Shows a web page inside a bridge-enabled WebView, opened with the page address, title, share
 * text and a type taken from the launching intent. initView reads the extras, sets up the title
 * bar and WebView, registers two JavaScript handlers and loads the address; the other lifecycle
 * hooks are empty. The page may ask for the login token, which is answered only while the
 * WebView's current URL shares scheme, host and port with the starting address. It may also ask to
 * close the screen. Back presses, from the title bar or the hardware key, step through the WebView
 * history before leaving.
 */
package com.mivara.app.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.mivara.app.account_mng.activity.SignUpActivity;
import com.mivara.app.account_mng.pay.PaymentOrderListActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 轮播图及网页（H5 / uni-app）详情页：加载 urlPic，标题为 title，remark 为分享文字；
 * type 为 1 的在线辅导页显示报名/订单入口
 */
public class BannerDetailActivity extends MBaseActivity {

    @BindView(R.id.webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarOrder)
    RelativeLayout msgActionBarOrder;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_title_web)
    RelativeLayout rlTitleWeb;
    @BindView(R.id.msgActionBarShare)
    RelativeLayout msgActionBarShare;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Starting address; it also serves as the reference for the same-origin check and as the link
     * that showShare sends.
     */
    private String url;
    private String title;
    private String remark;
    /**
     * Defaults to 0 when the intent carries no type, which keeps the order entry hidden.
     */
    private int type;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("urlPic");
        title = intent.getStringExtra("title");
        remark = intent.getStringExtra("remark");
        type = intent.getIntExtra("type", 0);
        tvTitle.setText(title);
        isFullScreen(rlTitle);
        // Lets content lay out under the status bar and asks for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // 有分享文字时才可分享；在线辅导（type 为 1 且带分享文字）显示报名/订单入口
        msgActionBarShare.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        msgActionBarOrder.setVisibility(type == 1 && !TextUtils.isEmpty(remark) ? View.VISIBLE : View.GONE);

        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setBlockNetworkImage(false);
        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
        // instead of blocking all mixed content.
        bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 网页取登录信息（仅限与入口地址同源的页面）
        bridgeWebView.registerHandler("getTokenAction", (data, function) -> {
            // Checks the URL the WebView shows at call time, not the one first loaded, so after
            // navigating to another host the request gets no reply; the callback is simply never
            // invoked.
            if (!isSameOrigin(bridgeWebView.getUrl())) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("token", YqApplication.getToken().getToken());
            map.put("appSource", "android");
            map.put("appVersion", VersionUtil.getAppVersion());
            // The reply is a JSON object string with the keys token, appSource and appVersion.
            function.onCallBack(new Gson().toJson(map));
        });
        // 网页要求关闭当前页
        bridgeWebView.registerHandler("exitHomePageAction", (data, function) -> finish());
        // With no address the WebView stays blank, and isSameOrigin then rejects every token
        // request.
        if (!TextUtils.isEmpty(url)) {
            bridgeWebView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarOrder, R.id.msgActionBarShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                // Title-bar back behaves like the hardware key in onKeyDown: it goes back one page
                // when possible and otherwise closes the screen.
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.msgActionBarOrder:
                // ORDER 为 "1" 去报名，否则查看订单
                String order = YqApplication.getInstance().spUtilPhone.getString("ORDER", "");
                if (order.equals("1")) {
                    startActivity(new Intent(this, SignUpActivity.class));
                } else {
                    startActivity(new Intent(this, PaymentOrderListActivity.class));
                }
                break;
            case R.id.msgActionBarShare:
                showShare();
                break;
        }
    }

    private boolean isSameOrigin(String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return start.getHost() != null
                && TextUtils.equals(start.getScheme(), page.getScheme())
                && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }

    /**
     * Shares the page title, the share text and the starting address, not the page currently
     * shown, as both link and title link.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setText(remark);
        oks.setUrl(url);
        oks.setTitleUrl(url);
        oks.show(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history; otherwise the activity's default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
