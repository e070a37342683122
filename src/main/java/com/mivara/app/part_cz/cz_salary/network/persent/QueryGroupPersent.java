/*
 * Fetches a list of GourpNameBean entries for the conditions in a map through QueryGourpImpl and
 * delivers it to a generic IBaseView. The first call that finds iView null fills it from
 * weakReference. The listener forwards the list, a result code or an error only while
 * viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.network.imodle.IQueryGourpModle;
import com.mivara.app.part_cz.cz_salary.network.impl.QueryGourpImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class QueryGroupPersent extends BasePersenter<IBaseView<ArrayList<GourpNameBean>>> {

    /**
     * Its type matches the generic parameter, so getNetInfo receives the ArrayList of
     * GourpNameBean directly.
     */
    private IBaseView<ArrayList<GourpNameBean>> iView;

    private IQueryGourpModle iModle;

    public QueryGroupPersent() {
        iModle = new QueryGourpImpl();
    }

    public void queryGroup(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryGroup(map, new IrqListener<ArrayList<GourpNameBean>>() {
            @Override
            public void getNetResult(ArrayList<GourpNameBean> modle) {
                if (viewIsExist()) {
                    // The list is passed on as received, including when it is empty.
                    iView.getNetInfo(modle);
                }
            }

            @Override
            public void getNetResultCode(int dycode, String errMsg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(dycode, errMsg);
                }
            }

            @Override
            public void getNetError(String errMsg) {
                if (viewIsExist()) {
                    iView.getNetError(errMsg);
                }
            }
        });
    }


}
