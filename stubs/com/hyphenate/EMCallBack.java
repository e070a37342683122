// Stand-in for the Hyphenate chat SDK (served one is native code for the vendor's cloud): result of a chat call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
