/*
 * Presenter for the average-score screen that runs three queries through one AverageMngHomeImpl
 * model and forwards each outcome to IAverageMngHomeView. The three queries are departments, group
 * names by type, and average scores by filter map. Each query method first takes the view from the
 * base class's weakReference if none is cached yet, then passes the model an anonymous
 * IrqListener. That listener routes the result, a result code with message, or an error string to
 * the matching view method. It does so only while viewIsExist() returns true; otherwise the
 * outcome is dropped.
 */
package com.mivara.app.part_cz.cz_composite_score.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IAverageMngHomeModle;
import com.mivara.app.part_cz.cz_composite_score.net.impl.AverageMngHomeImpl;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IAverageMngHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 领导综合打分--平均分的Present
 */
public class AverageMngHomePresent extends BasePersenter<IAverageMngHomeView> {

    /**
     * Cached view, filled on the first query that finds it null; once set, later calls reuse it
     * rather than reading the reference again.
     */
    private IAverageMngHomeView iView;
    /**
     * Model created once in the constructor and shared by all three queries.
     */
    private IAverageMngHomeModle iModle;

    public AverageMngHomePresent() {
        iModle = new AverageMngHomeImpl();
    }

    /**
     * 部门列表
     */
    public void queryDeptList() {
        // The view is looked up before the request is issued; if get() returns null here, iView
        // stays null and the next call tries again.
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.requestDeptList(new IrqListener<List<MinDepartment>>() {
            @Override
            public void getNetResult(List<MinDepartment> returnVo) {
                // Each forward is guarded by viewIsExist(), so nothing is delivered when the base
                // class reports no view.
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
     * 资管综合打分--平均分查询--筛选的组长列表
     */
    public void queryMsGroupList(String xtype) {
        if (null == iView) {
            iView = weakReference.get();
        }
        // xtype is passed through unchanged; its values are decided by the caller and the model.
        iModle.requestMixScoreGroupNameList(xtype, new IrqListener<List<MsGroupShortVo>>() {
            @Override
            public void getNetResult(List<MsGroupShortVo> returnVo) {
                if (viewIsExist()) {
                    iView.getGroupList(returnVo);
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
     * Sends the caller's filter map as is to the model; the keys it needs are set by the caller
     * and read by AverageMngHomeImpl.
     */
    public void queryAverageScore(HashMap<String, String> map) {
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.queryAverageScore(map, new IrqListener<List<AverageScoreVo>>() {
            @Override
            public void getNetResult(List<AverageScoreVo> returnVo) {
                if (viewIsExist()) {
                    iView.getAverageList(returnVo);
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
