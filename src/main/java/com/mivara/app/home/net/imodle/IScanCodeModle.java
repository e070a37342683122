/*
 * Contract for submitting scanned-code parameters and reporting the outcome through a listener.
 */
package com.mivara.app.home.net.imodle;

import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IScanCodeModle {
    void checkScanCode(HashMap<String, String> params, IrqListener<String> iView);
}
