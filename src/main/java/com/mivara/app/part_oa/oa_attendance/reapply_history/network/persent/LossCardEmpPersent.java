/*
 * Presenter that sends a parameter map to a LossCardEmpImpl model and passes back one
 * LossCardEmpVo, a result code with message, or an error text to the ILossCardEmpView. The view is
 * read from weakReference on the first request and kept in iView afterwards, and each callback
 * reaches it only while viewIsExist() returns true.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardEmpVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.ILossCardEmpModle;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl.LossCardEmpImpl;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.ILossCardEmpView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class LossCardEmpPersent extends BasePersenter<ILossCardEmpView> {

    private ILossCardEmpModle iModle;
    private ILossCardEmpView iView;
    public LossCardEmpPersent(){
        iModle = new LossCardEmpImpl();
    }
    /**
     * The caller's map goes to queryLossCardEmpVo unchanged; nothing is returned, and results come
     * only through the listener.
     */
    public void requestLossCardEmpVo(HashMap<String,String> map){
        if(iView==null){
            iView = weakReference.get();
        }
        iModle.queryLossCardEmpVo(map, new IrqListener<LossCardEmpVo>() {
            @Override
            public void getNetResult(LossCardEmpVo returnVo) {
                if (viewIsExist()){
                    iView.getLossCardVo(returnVo);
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
