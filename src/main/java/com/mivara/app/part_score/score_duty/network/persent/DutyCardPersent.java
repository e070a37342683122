/*
 * Presenter that forwards duty-card, duty-list and department requests to a DutyCardsImpl model
 * and relays each reply to the attached IDutyCardView. Every request first caches the view from
 * the inherited weak reference. It then passes an IrqListener whose three callbacks map success,
 * result-code and error outcomes onto the matching view method. Each callback is guarded by
 * viewIsExist(), so a reply that arrives when that check fails is skipped.
 */
package com.mivara.app.part_score.score_duty.network.persent;

import com.mivara.app.part_score.score_duty.entity.DutyCardsVo;
import com.mivara.app.part_score.score_duty.network.imodle.IDutyCardModle;
import com.mivara.app.part_score.score_duty.network.impl.DutyCardsImpl;
import com.mivara.app.part_score.score_duty.network.iview.IDutyCardView;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class DutyCardPersent extends BasePersenter<IDutyCardView> {

    /**
     * Strong copy of the view read from weakReference on the first request; once non-null it is
     * reused and never re-read.
     */
    private IDutyCardView iView;

    private IDutyCardModle iModle;

    public DutyCardPersent() {
        iModle = new DutyCardsImpl();
    }

    public void queryDutyCards(HashMap<String, String> keyValue) {
        // Filled lazily on the first call, so a view must be attached to the base presenter before
        // any query runs; a null read here is retried on the next call.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestDutyCard(keyValue, new IrqListener<DutyCardsVo>() {
            @Override
            public void getNetResult(DutyCardsVo returnVo) {
                if (viewIsExist()) {
                    iView.getDutyCards(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode,msg);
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
     * Same flow as queryDutyCards but through requestDutyList; its result also lands in
     * getDutyCards, so the view receives both kinds of reply through one callback.
     */
    public void queryDutyList(HashMap<String, String> keyValue) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestDutyList(keyValue, new IrqListener<DutyCardsVo>() {
            @Override
            public void getNetResult(DutyCardsVo returnVo) {
                if (viewIsExist()) {
                    iView.getDutyCards(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode,msg);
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
     * Takes no parameters; the department list comes back as List<SleDeptModle> and goes to
     * getDepartmentList, while failures use the same two error callbacks as the duty queries.
     */
    public void requestDepartment( ) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestDepartmentList( new IrqListener<List<SleDeptModle>>() {
            @Override
            public void getNetResult(List<SleDeptModle> returnVo) {
                if (viewIsExist()) {
                    iView.getDepartmentList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode,msg);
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
