/*
 * Connects the home video screen to a HomeVideoImpl model. Each public method binds the
 * IVideoHomeView from the base class weak reference, issues one model request with an anonymous
 * IrqListener, and forwards the reply to the view only while viewIsExist() holds. Replies come
 * back as home video lists, like confirmations, pay orders, voucher amounts and order status
 * strings. The like and pay order flows mirror those in VideoCommentPersent but go through the
 * home model instead.
 */
package com.mivara.app.account_mng.net.persent;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.account_mng.net.imodle.IHomeVideoModle;
import com.mivara.app.account_mng.net.impl.HomeVideoImpl;
import com.mivara.app.account_mng.net.iview.IVideoHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class VideoHomePersent extends BasePersenter<IVideoHomeView> {
    /**
     * Cached view, filled from weakReference on the first request; queryOrderStatus is the one
     * method that refreshes it under a different condition.
     */
    private IVideoHomeView iView;
    private IHomeVideoModle iModle=new HomeVideoImpl();

    /**
     * Asks the model for a voucher amount string and passes it to getVoucherIntent.
     */
    public void requestPushVoucher(){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.reqeustVoucherIntent(new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getVoucherIntent(returnVo);
                }
            }

            // Server result codes and failures for the voucher request are not passed to the view,
            // so a request that does not succeed produces no callback at all.
            @Override
            public void getNetResultCode(int resultCode, String msg) {

            }

            @Override
            public void getNetError(String error) {

            }
        });
    }

    /**
     * Loads the home list; the view receives it through getNetInfo, which in this interface
     * carries data rather than an error message.
     */
    public void queryHomeVideo(){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requestVideo(new IrqListener<List<VideoModle>>() {
            @Override
            public void getNetResult(List<VideoModle> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Sends a like request; the reply string is discarded.
     */
    public void requestPressGreate(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requestPressGreat(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getPressGreate();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });

    }

    public void requestVideoPayOrder(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestPayOrder(params, new IrqListener<PayOrder>() {
            @Override
            public void getNetResult(PayOrder returnVo) {
                if (viewIsExist()) {
                    iView.getPayOrder(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Passes dakeClass to the model's queryOrderStatus and hands the returned string to
     * getOrderStatus.
     */
    public void queryOrderStatus(DakeClass dakeClass){
        // Unlike the other methods, this reloads iView from weakReference whenever viewIsExist()
        // is true, instead of only when no view is cached yet.
        if(viewIsExist()){
            iView=weakReference.get();
        }
        iModle.queryOrderStatus(dakeClass, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getOrderStatus(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }
}
