/*
 * Presenter for the care-award screen, with both calls going through one MsCareScoreImpl model.
 * querCareScore loads the list of care items for a parameter map, and commitMsCareScore submits a
 * CareScoreCommitVo. Each call lazily picks up the view from the base class, then hands the model
 * an IrqListener whose three callbacks forward to IMsCareScoreView only while viewIsExist() is
 * true. Both calls report result codes and errors through the same two view methods.
 */
package com.mivara.app.part_cz.cz_composite_score.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.CareScoreCommitVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsCareScoreModle;
import com.mivara.app.part_cz.cz_composite_score.net.impl.MsCareScoreImpl;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsCareScoreView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 个人员工管理-关怀奖列表的Present
 */
public class MsCareScorePresent extends BasePersenter<IMsCareScoreView> {

    /**
     * View cached on first use and then reused; once it is non-null it is not refreshed from
     * weakReference.
     */
    private IMsCareScoreView iView;
    private IMsCareScoreModle iModle;

    public MsCareScorePresent() {
        iModle = new MsCareScoreImpl();
    }

    /**
     * 资管综合打分---查询我关怀的人才调价
     */
    public void querCareScore(HashMap<String, String> map) {
        // If weakReference yields null, iView stays null and a later call retries the lookup.
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.queryMsCareScore(map, new IrqListener<List<ModleItemVo>>() {
            @Override
            public void getNetResult(List<ModleItemVo> returnVo) {
                if (viewIsExist()) {
                    iView.getMsCareScore(returnVo);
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
     * 资管综合打分---提交关怀奖项积分
     */
    public void commitMsCareScore(CareScoreCommitVo vo) {
        if (null == iView) {
            iView = weakReference.get();
        }
        // The commit's string result is handed to the view unchanged as the success payload.
        iModle.commitMsCareScore(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.commitMsCareScoreSuccess(returnVo);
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
