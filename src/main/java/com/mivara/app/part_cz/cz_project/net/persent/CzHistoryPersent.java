/*
 * Presenter that loads a list of ProductionValue records through CzProHistoryImpl and hands it to
 * a generic IBaseView. Its single method caches the view from weakReference on first use and
 * passes the query map to the model unchanged. It forwards the list, a result code or an error
 * string only while viewIsExist() is true.
 */
package com.mivara.app.part_cz.cz_project.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzProHistoryModle;
import com.mivara.app.part_cz.cz_project.net.impl.CzProHistoryImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * The view type is IBaseView parameterised with a list of ProductionValue, so getNetInfo receives
 * the history list directly.
 */
public class CzHistoryPersent extends BasePersenter<IBaseView<List<ProductionValue>>> {


    /**
     * Cached view, named iVew here. It is filled lazily from weakReference.get() and kept once it
     * is non-null.
     */
    private IBaseView<List<ProductionValue>> iVew;
    private ICzProHistoryModle iModle = new CzProHistoryImpl();

    /**
     * The getMap entries go straight to requestHistory, so any paging or filter values come from
     * the caller.
     */
    public void queryCzHistory(HashMap<String, String> getMap) {
        if (iVew == null)
            iVew = weakReference.get();
        iModle.requestHistory(getMap, new IrqListener<List<ProductionValue>>() {
            @Override
            public void getNetResult(List<ProductionValue> returnVo) {
                // An empty list is forwarded like any other, so the view decides how to show that
                // there is no history.
                if (viewIsExist())
                    iVew.getNetInfo(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iVew.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iVew.getNetError(error);
            }
        });
    }
}
