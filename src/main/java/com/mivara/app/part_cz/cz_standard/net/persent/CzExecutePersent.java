/*
 * Sits between a production-event screen and the network layer. It forwards query parameters to
 * CzExecuteImpl and passes each outcome to the screen held by the base presenter's weak reference.
 * The view is fetched from that reference on the first query and kept in iView, and each callback
 * checks viewIsExist before touching it.
 */
package com.mivara.app.part_cz.cz_standard.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_standard.net.imodle.ICzExecuteModle;
import com.mivara.app.part_cz.cz_standard.net.impl.CzExecuteImpl;
import com.mivara.app.part_cz.cz_standard.net.iview.ICzExecuteView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class CzExecutePersent extends BasePersenter<ICzExecuteView> {

    private ICzExecuteModle iModle;
    private ICzExecuteView iView;

    public CzExecutePersent() {
        super();
        iModle = new CzExecuteImpl();
    }

    public void queryCzExecute(HashMap<String, String> params) {
        // The lookup happens only while iView is null. If the reference is empty at that moment,
        // iView stays null and the lookup is tried again on the next query.
        if (iView == null) {
            iView = weakReference.get();
        }
        // All three outcomes are forwarded, so the screen sees data, a status code or a transport
        // error for each query.
        iModle.queryCzExecute(params, new IrqListener<List<ProductionEvent>>() {
            @Override
            public void getNetResult(List<ProductionEvent> list) {
                if (viewIsExist()) {
                    iView.getCzExecute(list);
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
}
