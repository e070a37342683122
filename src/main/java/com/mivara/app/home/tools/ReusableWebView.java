/*
 * A WebView that turns on JavaScript and DOM storage when it is constructed. It remembers the last
 * URL given to setUrl and loads a URL only when it differs from that one.
 */
package com.mivara.app.home.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 地图网页视图：同一个 WebView 反复使用，setUrl 只在地址变化时重新加载
 */
public class ReusableWebView extends WebView {

    private String currentUrl;

    public ReusableWebView(Context context) {
        super(context);
        init();
    }

    public ReusableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReusableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets an https page load resources over http.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // A plain WebViewClient keeps link navigation inside this view.
        setWebViewClient(new WebViewClient());
    }

    public void setUrl(String url) {
        // A null or repeated URL is ignored; for example, calling setUrl(a) twice loads a only
        // once.
        if (url == null || url.equals(currentUrl)) {
            return;
        }
        currentUrl = url;
        loadUrl(url);
    }

    public String getUrl() {
        // Returns the last setUrl value even after navigation inside the page, and falls back to
        // WebView's own URL only before any setUrl call.
        return currentUrl != null ? currentUrl : super.getUrl();
    }
}
