/*
 * Shows one help entry's HTML body in a WebView and lets the user share the entry's link through
 * the OnekeyShare dialog. The body, the share link and the entry title arrive as intent extras.
 * onCreate loads the body in init, then builds the action bar with a back button and a share
 * button. Before sending, the share callback changes the title for one platform.
 */
package com.mivara.app.a.help;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.a.std.BaseActivity;
import com.ralledor.app.R;

import java.util.HashMap;

public class HelpImageTextActivity extends BaseActivity implements View.OnClickListener  ,ShareContentCustomizeCallback,
        PlatformActionListener  {

    //    webView
    @Bind(R.id.html_tv)
    WebView html_tv;

    private Context context;
    private String html;
    private String title;
    private String share;//分享链接
    private String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_image_text);
        ButterKnife.bind(this);
        context = this;
        init();
        configActionBar();
    }

    /**
     * 初始化组件
     */
    private void init() {
        // The "url" extra holds HTML markup, not an address, and is rendered inline with
        // about:blank as its base URL. If it is null or empty, nothing is loaded and the view
        // stays blank.
        html = getIntent().getStringExtra("url");
        share = getIntent().getStringExtra("share");
        content = getIntent().getStringExtra("content");
        //将html代码加载到webView中显示
        if (html == null || html.equals("")){
        }else{
            html_tv.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
        }
    }

    /**
     * 标题栏
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        title = getIntent().getStringExtra("title");
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(title);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        // Shows and wires the share button of the shared action bar layout; the list screen never
        // touches this button.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxshare).setOnClickListener(this);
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
            default:
                break;
        }

    }
    private void showShare(){
        // Builds the share request: a fixed brand title and site name, the entry title as the
        // text, and the share link as both the target URL and the title link. It also registers
        // this activity so the parameters can be adjusted per platform before sending.
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("团队激励宝");
        // text是分享文本
        oks.setText(content);
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://www.teamapp.example/description/banner.jpg");
        // url是分享链接
        oks.setUrl(share);
        // site是分享此内容的网站名称
        oks.setSite("团队激励宝");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.teamapp.example/");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(share);
        oks.setShareContentCustomizeCallback(this);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        // For the platform named WechatMoments, the title becomes the brand name, a newline and
        // the entry title. Other platforms keep the parameters set in showShare.
        if ("WechatMoments".equals(platform.getName())) {
            String shareContent="团队激励宝"+" \n"+content;
            paramsToShare.setTitle(shareContent);
            }
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
