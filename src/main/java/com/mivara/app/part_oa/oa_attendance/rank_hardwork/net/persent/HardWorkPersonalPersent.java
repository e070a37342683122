/*
 * Presenter that requests one person's hard-work ranking through HardWorkPersonalImpl and hands
 * the answer to the attached view. querHardWorkPersonal passes the caller's parameter map straight
 * to the model. The listener forwards each of the three outcomes (data, result code, network
 * error) to the matching view method, but only while viewIsExist() reports a view.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.imodle.IHardWorkPersonalModle;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.impl.HardWorkPersonalImpl;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview.IHardWorkPersonalView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class HardWorkPersonalPersent extends BasePersenter<IHardWorkPersonalView> {
   private IHardWorkPersonalView iView;
   private IHardWorkPersonalModle iModle=new HardWorkPersonalImpl();

    public void querHardWorkPersonal(HashMap<String ,String > map){
        // iView is filled from the inherited weak reference on the first call and cached, so later
        // requests reuse it instead of reading the reference again.
        if (iView==null) {
            iView = weakReference.get();
        }
        iModle.queryHardWork(map, new IrqListener<RankPersonalVo>() {
            @Override
            public void getNetResult(RankPersonalVo rankPersonalVo) {
                if (viewIsExist()){
                    iView.queryHardWorkList(rankPersonalVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,msg);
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
