/*
 * Presenter for reapply history: it builds its model once in the constructor and passes each query
 * map on to it. It routes each of the three callback outcomes to the matching view method: a list,
 * a result code with a message, or an error text.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent;

import com.mivara.app.part_oa.oa_attendance.entity.ReapplyItemVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.IReapplyHistroyModle;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl.ReapplyHistroyImpl;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.IReapplyHistroyView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * Sends reapply history queries through ReapplyHistroyImpl and hands each answer to the view only
 * when viewIsExist() holds.
 */
public class ReapplyHistroyPersent extends BasePersenter<IReapplyHistroyView> {

    private IReapplyHistroyModle iModle;
    /**
     * Filled lazily from the base class's weakReference on the first query and then kept as a
     * strong reference for later queries. If the reference is empty at that moment, it stays null
     * and the next query tries again.
     */
    private IReapplyHistroyView iView;

    public ReapplyHistroyPersent() {
        iModle = new ReapplyHistroyImpl();
    }

    public void queryReapplyHistroy(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // A new listener is made for each call, so overlapping queries each deliver their own
        // result to the view.
        iModle.queryReapplyHistroy(map, new IrqListener<List<ReapplyItemVo>>() {
            @Override
            public void getNetResult(List<ReapplyItemVo> returnVo) {
                if (viewIsExist()) {
                    iView.getReapplyHistroy(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }
}
