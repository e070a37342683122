/*
 * Forwards duty requests, given as string-keyed maps, to IAddDutyModle and reports each outcome to
 * an IAddDutyView. Each method caches the view from weakReference on first use and supplies a
 * listener that maps success, a status code with tip, and a network error to view methods,
 * forwarding only while viewIsExist() holds. The maps are passed through untouched, so the caller
 * sets every key the request carries.
 */
package com.mivara.app.part_cz.cz_invalid.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionFinance;
import com.mivara.app.part_cz.cz_invalid.net.imodle.IAddDutyModle;
import com.mivara.app.part_cz.cz_invalid.net.impl.AddDutyImpl;
import com.mivara.app.part_cz.cz_invalid.net.iview.IAddDutyView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class AddDutyPersent extends BasePersenter<IAddDutyView> {
    private IAddDutyModle iModle = new AddDutyImpl();
    /**
     * Filled from weakReference by the first request method and kept afterwards; null until then.
     */
    private IAddDutyView iView;


    /**
     * Success delivers the model's returned string as is to getAddResult.
     */
    public void addDuty(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addDuty(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getAddResult(returnVo);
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

    /**
     * Sends the map through the same model call as addDuty; the returned string goes to
     * getEditResult instead, so the view can tell an edit from an add.
     */
    public void editDuty(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addDuty(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getEditResult(returnVo);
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

    /**
     * Sends map to the model's delete request and forwards the returned string to getDeleteResult.
     */
    public void deleteDuty(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.deleteDuty(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getDeleteResult(returnVo);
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

    /**
     * Queries the area amount for the conditions in map; the ProductionFinance result goes to
     * getAraeMoney.
     */
    public void queryAreaCz(HashMap<String, String>map){

        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryAreaCz(map, new IrqListener<ProductionFinance>() {
            @Override
            public void getNetResult(ProductionFinance returnVo) {
                if (viewIsExist())
                    iView.getAraeMoney(returnVo);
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
