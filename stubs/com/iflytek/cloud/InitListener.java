// Stand-in for iFlytek speech (not served; a vendor service and a device): hears that the recogniser is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
