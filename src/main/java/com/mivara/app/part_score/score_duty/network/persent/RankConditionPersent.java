/*
 * Presenter that loads two lists for an IRankConditionView, departments and KqGroupVo groups, each
 * through RankConditionImpl. Both queries take no arguments and share the cached view. Success
 * goes to a dedicated view method, while result codes and errors go to common handlers, all
 * guarded by viewIsExist().
 */
package com.mivara.app.part_score.score_duty.network.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.imodle.IRankConditionModle;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.impl.RankConditionImpl;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview.IRankConditionView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.List;

public class RankConditionPersent extends BasePersenter<IRankConditionView> {
    /**
     * Filled from the weak reference by whichever query runs first and then reused by both.
     */
    private IRankConditionView iView;

    private IRankConditionModle iModle;

    public RankConditionPersent() {
        iModle = new RankConditionImpl();
    }

    /**
     * Departments arrive as List<MinDepartment> and go to getDeptList.
     */
    public void queryDeptList() {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestDeptList(new IrqListener<List<MinDepartment>>() {
            @Override
            public void getNetResult(List<MinDepartment> returnVo) {
                if (viewIsExist()) {
                    iView.getDeptList(returnVo);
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

    /**
     * Requests the KqGroupVo list and delivers it to getKqGroupList; failures share the same two
     * handlers as queryDeptList, so the callback method alone does not show which query failed.
     */
    public void queryKqGroup() {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestKqGroupList(new IrqListener<List<KqGroupVo>>() {
            @Override
            public void getNetResult(List<KqGroupVo> returnVo) {
                if (viewIsExist()) {
                    iView.getKqGroupList(returnVo);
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
