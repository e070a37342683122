/*
 * Shows the page given by the "web_url" extra in a BridgeWebView, under the heading from the
 * "title" extra. initView does all the setup, the listener and data hooks are empty, no presenter
 * is used, and the back button closes the screen.
 */
package com.mivara.app.home.part_mine.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.ralledor.app.R;

import java.util.Date;

public class ServiceProtocolActivity extends MBaseActivity {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;


    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("web_url");
        tvTitle.setText(title);
        isFullScreen(rlTitle);
        //内容延伸到状态栏下方，状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Sets a default handler from the jsbridge library and a plain WebChromeClient before the
        // page loads.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.setWebChromeClient(new WebChromeClient());

        // The current time in milliseconds is appended after "?=" so each load uses a distinct
        // URL. The "web_url" extra must be present, because concat on a null url throws.
        String param = String.valueOf(new Date().getTime());
        String urlS = url.concat("?=").concat(param);
        bridgeWebView.loadUrl(urlS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // This screen has no presenter.
        return null;
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }
}
