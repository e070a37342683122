/*
 * Feeds the mould list screen: queryCzMouldList passes string parameters to a CzMouldListImpl and
 * relays the resulting CzMouldHomeVo, a server result code with message, or an error string to the
 * attached view. The view is pulled from the inherited weak reference on the first query and kept
 * in iView for later ones.
 */
package com.mivara.app.part_cz.cz_mould.net.persent;

import com.mivara.app.part_cz.cz_mould.entity.CzMouldHomeVo;
import com.mivara.app.part_cz.cz_mould.net.impl.CzMouldListImpl;
import com.mivara.app.part_cz.cz_mould.net.modle.ICzMouldListModle;
import com.mivara.app.part_cz.cz_mould.net.view.ICzMouldListView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class CzMouldListPersent extends BasePersenter<ICzMouldListView> {
    private ICzMouldListModle iModle;
    private ICzMouldListView iView;

    public CzMouldListPersent() {
        super();
        this.iModle = new CzMouldListImpl();
    }

    public void queryCzMouldList(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.queryCzMouldList(params, new IrqListener<CzMouldHomeVo>() {
            @Override
            public void getNetResult(CzMouldHomeVo returnVo) {
                // Each callback checks viewIsExist() first, so replies are dropped rather than
                // delivered to a view that fails that check.
                if (viewIsExist())
                    iView.getCzMouldList(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

}
