/*
 * Notified by ShareVoucherPersent without the server's string on success, or with a result code or
 * an error.
 */
package com.mivara.app.vip_voucher.net.iview;

/**
 * 分享代金券
 *
 */
public interface IShareVoucherView {

    void sharedVoucherSuccess();

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);

}
