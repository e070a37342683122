// Stand-in for JsBridge (not served): a WebView that registers named handlers and calls them for messages from the page.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page sees {@code window.WebViewJavascriptBridge} with {@code init}, {@code send},
 * {@code registerHandler} and {@code callHandler} (and the {@code WebViewJavascriptBridgeReady}
 * event); its messages reach the handlers registered here, and their answers go back to the
 * page's callbacks.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    private static final String NATIVE = "__jsBridgeNative";
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1,defaultHandler=null,queue=[];"
            + "function post(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
            + "window." + NATIVE + ".post(JSON.stringify(m));}"
            + "function dispatch(m){setTimeout(function(){var cb;"
            + "if(m.responseId){cb=callbacks[m.responseId];if(cb){cb(m.responseData);delete callbacks[m.responseId];}return;}"
            + "if(m.callbackId){var cid=m.callbackId;cb=function(d){post({responseId:cid,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,cb);}});}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;var q=queue;queue=null;for(var i=0;i<q.length;i++){dispatch(q[i]);}},"
            + "send:function(d,cb){post({data:d},cb);},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);if(queue){queue.push(m);}else{dispatch(m);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // Page messages arrive through this JavaScript interface object; JsBridge itself carries
        // them by having the page load specially formed URLs that its WebViewClient intercepts.
        addJavascriptInterface(new NativeSide(), NATIVE);
        setWebViewClient(generateBridgeWebViewClient());
    }

    protected WebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient();
    }

    /** Injects the page side of the bridge once the page has loaded. */
    public class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Injects the page script from the BRIDGE_JS string on every finished page load;
            // JsBridge loads that script from an asset file bundled with the library instead.
            view.loadUrl("javascript:" + BRIDGE_JS);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    /** Calls a handler that the page registered. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject m = new JSONObject();
        try {
            if (data != null) {
                m.put("data", data);
            }
            if (responseCallback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, responseCallback);
                m.put("callbackId", callbackId);
            }
            if (handlerName != null) {
                m.put("handlerName", handlerName);
            }
        } catch (JSONException e) {
            return;
        }
        // Sends at once, even before onPageFinished has injected the script; JsBridge holds
        // messages sent before the page finishes in a startup list and flushes them then.
        dispatchToPage(m);
    }

    private void dispatchToPage(JSONObject m) {
        final String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            // Calls from other threads are posted to the main thread here; JsBridge's own dispatch
            // loads the message only when already on the main thread and otherwise drops it.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(js);
                }
            });
        }
    }

    /** Handles one message from the page (on the main thread). */
    void handlePageMessage(String json) {
        final JSONObject m;
        try {
            m = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = m.optString("responseId", null);
        if (responseId != null && responseId.length() > 0) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(m.optString("responseData", null));
            }
            return;
        }
        final String callbackId = m.optString("callbackId", null);
        CallBackFunction responseFunction;
        if (callbackId != null && callbackId.length() > 0) {
            responseFunction = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    JSONObject r = new JSONObject();
                    try {
                        r.put("responseId", callbackId);
                        r.put("responseData", data);
                    } catch (JSONException e) {
                        return;
                    }
                    dispatchToPage(r);
                }
            };
        } else {
            responseFunction = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            };
        }
        String handlerName = m.optString("handlerName", null);
        BridgeHandler handler = handlerName != null && handlerName.length() > 0
                ? messageHandlers.get(handlerName) : defaultHandler;
        if (handler != null) {
            handler.handler(m.optString("data", null), responseFunction);
        }
    }

    private class NativeSide {
        @JavascriptInterface
        public void post(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handlePageMessage(json);
                }
            });
        }
    }
}
