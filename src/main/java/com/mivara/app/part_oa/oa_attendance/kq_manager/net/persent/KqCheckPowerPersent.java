/*
 * Queries employees through KqCheckPowerImpl using a parameter map built by the caller. It passes
 * the employee list, a result code or an error to a generic IBaseView.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqCheckPowerModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.KqCheckPowerImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class KqCheckPowerPersent extends BasePersenter<IBaseView<ArrayList<EmploeeyVo>>> {

    /**
     * Cached from weakReference on the first query. It stays null, and is tried again on the next
     * call, if the reference is empty at that moment.
     */
    private IBaseView<ArrayList<EmploeeyVo>> iView;
    private IKqCheckPowerModle iModle = new KqCheckPowerImpl();

    public void queryCheckPowerMember(HashMap<String ,String> map){
        if(iView==null){
            iView = weakReference.get();
        }
        // The map is passed through unchanged, and each outcome is delivered only while
        // viewIsExist() holds.
        iModle.requestCheckList(map, new IrqListener<ArrayList<EmploeeyVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeyVo> returnVo) {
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
}
