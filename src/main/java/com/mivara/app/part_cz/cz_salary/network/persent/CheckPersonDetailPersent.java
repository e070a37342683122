/*
 * Drives the person check-detail screen with two requests on one ICheckPersonDetailModle: loading
 * the detail rows and submitting a check. Both requests fill the shared iView lazily from
 * weakReference. They forward results, result codes and errors only when viewIsExist() returns
 * true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;
import com.mivara.app.part_cz.cz_salary.network.imodle.ICheckPersonDetailModle;
import com.mivara.app.part_cz.cz_salary.network.impl.CheckPersonDetailImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.ICheckPersonDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckPersonDetailPersent extends BasePersenter<ICheckPersonDetailView>{

    /**
     * Shared by both requests; whichever runs first with a live referent sets it.
     */
    private ICheckPersonDetailView iView;
    private ICheckPersonDetailModle iModle = new CheckPersonDetailImpl();
    public  void  requestPersonDetail(HashMap<String,String> map){
        if (null==iView){
            iView=weakReference.get();
        }
        iModle.requestCheckPersonDetail(map, new IrqListener<ArrayList<CheckPeopleDetail>>() {
            @Override
            public void getNetResult(ArrayList<CheckPeopleDetail> returnVo) {
                if (viewIsExist()){
                    iView.getPeopleDetailList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    public  void requestCheckAccrose(HashMap<String,String> map){
        if (null==iView){
            iView=weakReference.get();
        }
        // The listener is the raw IrqListener type, so the payload arrives as Object and is never
        // read.
        iModle.requestCheckAccrose(map, new IrqListener() {
            @Override
            public void getNetResult(Object returnVo) {
                if (viewIsExist()){
                    // On any successful response the view receives the same fixed success text,
                    // whatever the server returned; failures go through the code and error
                    // callbacks instead.
                    iView.getCheckResult("核查通过");
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

}
