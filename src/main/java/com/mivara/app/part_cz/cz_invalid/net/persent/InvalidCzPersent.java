/*
 * Runs a single request: it passes query parameters to ICzInvalidModle and routes the resulting
 * ProductionValue list, a status code with tip, or a network error to an ICzInvalidView, each only
 * while viewIsExist() is true.
 */
package com.mivara.app.part_cz.cz_invalid.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.net.imodle.ICzInvalidModle;
import com.mivara.app.part_cz.cz_invalid.net.impl.CzInvalidImpl;
import com.mivara.app.part_cz.cz_invalid.net.iview.ICzInvalidView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class InvalidCzPersent extends BasePersenter<ICzInvalidView> {
    private ICzInvalidModle iModle = new CzInvalidImpl();
    /**
     * Cached view; stays null until weakReference yields one.
     */
    private ICzInvalidView iView;

    /**
     * paras goes to the model unchanged; the view is looked up from weakReference only if no
     * earlier call has cached it.
     */
    public void requestInvalidCz(HashMap<String, String> paras) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCzInvalid(paras, new IrqListener<List<ProductionValue>>() {
            @Override
            public void getNetResult(List<ProductionValue> returnVo) {
                if (viewIsExist())
                    iView.getInvalidList(returnVo);
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });

    }
}
