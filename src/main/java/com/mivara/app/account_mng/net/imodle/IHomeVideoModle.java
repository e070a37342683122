/*
 * Declares the asynchronous calls behind the home video list. Each method takes its request
 * parameters, if any, plus an IrqListener, returns nothing, and delivers its outcome only through
 * the listener's callbacks.
 */
package com.mivara.app.account_mng.net.imodle;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * 首页视频
 */
public interface IHomeVideoModle {

    public void reqeustVoucherIntent(IrqListener<String> irqListener);

    public void requestVideo(IrqListener<List<VideoModle>> irqListener);

    public void requestPressGreat(HashMap<String, String> maps, IrqListener<String> irqListener);

    public void requestPayOrder(HashMap<String, String> maps, IrqListener<PayOrder> irqListener);

    public void queryOrderStatus(DakeClass dakeClass, IrqListener<String> irqListener);
}
