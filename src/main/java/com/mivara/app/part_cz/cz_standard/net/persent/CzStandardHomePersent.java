/*
 * Drives the home screen's three requests through CzStandardHomeImpl and passes results to the
 * screen obtained from the base presenter's weak reference. Each public method caches that view on
 * first use and guards every delivery with viewIsExist. Only the message-count request forwards
 * status codes and transport errors to the screen. The type and permission requests pass on
 * successful data alone.
 */
package com.mivara.app.part_cz.cz_standard.net.persent;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_cz.cz_standard.net.imodle.ICzStandardHomeModle;
import com.mivara.app.part_cz.cz_standard.net.impl.CzStandardHomeImpl;
import com.mivara.app.part_cz.cz_standard.net.iview.ICzStandardHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;
import java.util.List;

public class CzStandardHomePersent extends BasePersenter<ICzStandardHomeView> {

    private ICzStandardHomeModle iModle;
    private ICzStandardHomeView iView;

    public CzStandardHomePersent() {
        super();
        iModle = new CzStandardHomeImpl();
    }

    /**
     * 请求消息数量
     *
     * @param messageCount
     */
    public void requestMessageCount(MessageCount messageCount) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // This is the one request here whose failure callbacks reach the screen, matching the
        // model, which reports status codes only for this request.
        iModle.requestMessageCount(messageCount, new IrqListener<MessageCount>() {
            @Override
            public void getNetResult(MessageCount list) {
                if (viewIsExist()) {
                    iView.getMessageCount(list);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
                }
            }

            @Override
            public void getNetError(String msg) {
                if (viewIsExist()) {
                    iView.getNetError(msg);
                }
            }
        });

    }

    public void queryCzTypes(HashMap<String, String> params) {
        // The view is looked up only while iView is null. An empty reference leaves it null for
        // the next call to retry.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryCzType(params, new IrqListener<List<ProductionType>>() {
            @Override
            public void getNetResult(List<ProductionType> list) {
                if (viewIsExist()) {
                    iView.getCztype(list);
                }
            }

            // Left empty, so for the type query neither a status code nor a transport error
            // reaches the screen. In those cases the screen gets no callback at all.
            @Override
            public void getNetResultCode(int code, String msg) {

            }

            @Override
            public void getNetError(String msg) {

            }
        });
    }

    public void queryMkPermisstion(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryMkPermission(params, new IrqListener<AppPermissionMk>() {
            @Override
            public void getNetResult(AppPermissionMk list) {
                if (viewIsExist()) {
                    iView.getMkPermission(list);
                }
            }

            // Both failure paths are empty, so on any error the screen receives neither
            // getMkPermission nor an error callback.
            @Override
            public void getNetResultCode(int code, String msg) {

            }

            @Override
            public void getNetError(String msg) {

            }
        });
    }

}
