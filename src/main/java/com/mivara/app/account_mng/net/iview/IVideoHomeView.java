/*
 * Callbacks through which VideoHomePersent delivers home video lists, like confirmations, pay
 * orders, voucher amounts and order status strings to a screen, plus server result codes and
 * failures.
 */
package com.mivara.app.account_mng.net.iview;

import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.VideoModle;

import java.util.List;

public interface IVideoHomeView {
    void getNetInfo(List<VideoModle> videoModleList);
    void getNetResultCode(int resultCode,String info);
    void getNetError(String error);

    void getPressGreate();
    void getPayOrder(PayOrder payOrder);
    void getVoucherIntent(String cashCouponAmount);
    void getOrderStatus(String orderStatus);
}
