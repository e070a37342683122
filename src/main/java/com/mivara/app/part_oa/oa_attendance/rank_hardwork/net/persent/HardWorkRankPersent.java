/*
 * Presenter that requests the attendance hard-work ranking list through HardWorkRankImpl, using
 * the parameters in the caller's map. The listener passes the list, a server result code or a
 * network error to the matching view callback, each only while viewIsExist() reports a view.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.imodle.IHardWorkRankModle;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.impl.HardWorkRankImpl;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview.IHardWorkRankView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class HardWorkRankPersent extends BasePersenter<IHardWorkRankView> {
    private IHardWorkRankView iView;
    private IHardWorkRankModle iModle=new HardWorkRankImpl();

    public void querRankHardWork(HashMap<String, String> map) {
        // iView is taken from the inherited weak reference on the first call and reused
        // afterwards, not reread for each request.
        if (iView==null) {
            iView = weakReference.get();
        }
        iModle.queryRankHardWork(map, new IrqListener<List<KqRankVo>>() {
            @Override
            public void getNetResult(List<KqRankVo> kqRankVoList) {
                if (viewIsExist()){
                    iView.getKqRankList(kqRankVoList);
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
