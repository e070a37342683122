/*
 * Shows a web page, whose address comes from the "share" intent extra, in a zoomable BridgeWebView
 * under an action bar titled from the "title" extra. The back button closes the screen. The share
 * button opens a OnekeyShare dialog that uses the same page address as link and title link, and
 * the "content" extra as text. Its title is picked by comparing the action bar title to one fixed
 * string, and onShare rewrites it for one platform just before sending.
 */
package com.mivara.app.help_center.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.yiqi.base.BaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralledor.app.R;

import java.util.Date;
import java.util.HashMap;

public class HelpImageTextActivity extends BaseActivity implements View.OnClickListener,
        ShareContentCustomizeCallback, PlatformActionListener {

    private String html;
    private String share;
    private Context context;
    private String title;
    private String content;


    /**
     * Filled by ButterKnife.bind in onCreate through HelpImageTextActivity_ViewBinding, so it is
     * null until that call.
     */
    @BindView(R.id.html_tv)
    BridgeWebView html_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_image_text);
        isFullScreen(findViewById(R.id.rl_title));
        // Must come after setContentView, because the binding looks html_tv up in the inflated
        // layout, and before init, which dereferences html_tv.
        ButterKnife.bind(this);
        this.context = this;
        init();
        configActionBar();
    }

    private void init() {
        html_tv.getSettings().setSupportZoom(true);
        html_tv.getSettings().setBuiltInZoomControls(true);
        html_tv.getSettings().setDisplayZoomControls(false);
        html = getIntent().getStringExtra("url");
        share = getIntent().getStringExtra("share");
        content = getIntent().getStringExtra("content");
        // A null or empty "share" extra leaves the web view blank, but the share button still
        // works.
        if (share != null && !share.equals("")) {
            html_tv.loadUrl(share);
        }
    }

    private void configActionBar() {
        // Kept in a field because showShare compares it to choose the share title.
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(title);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxshare).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxshare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxshare:
                showShare();
                break;
        }
    }

    //分享
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        // Putting the constant first keeps a missing (null) "title" extra from throwing; any other
        // title gets the generic app title.
        if ("奖扣规则".equals(title)) {
            oks.setTitle("如何制定奖扣标准的具体规则");
        } else {
            oks.setTitle("激励宝");
        }
        // text是分享文本
        oks.setText(content);
        // The current time in milliseconds is appended as a query value, so each share gets a
        // different image address.
        oks.setImageUrl("http://www.media-host.example/description/banner.jpg?timestamp=" + String.valueOf(new Date().getTime()));
        oks.setUrl(share);
        // site是分享此内容的网站名称
        oks.setSite("激励宝");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://www.app-site.example/");
        oks.setTitleUrl(share);
        // Lets onShare below change the parameters after the user picks a platform.
        oks.setShareContentCustomizeCallback(this);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    }

    @Override
    public void onCancel(Platform platform, int action) {

    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        // Only this one platform name gets a new title: the app name, a newline, then the
        // "content" extra; others keep the title set in showShare.
        if ("WechatMoments".equals(platform.getName())) {
            paramsToShare.setTitle("激励宝 \n" + content);
        }
    }

}
