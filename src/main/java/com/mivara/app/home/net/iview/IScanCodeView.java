/*
 * Callbacks the view receives for a scan check: a server status code with its message, a transport
 * error, or success with an id.
 */
package com.mivara.app.home.net.iview;

//---------------------------------------------------------------------------
// 描    述：扫码回调View回调
//---------------------------------------------------------------------------
public interface IScanCodeView {
    void getNetResultCode(int statusCode, String message);

    void getNetError(String error);

    void checkCodeSuccess(String id);
}
