/*
 * Handles the score standard list, loading both the standard list and the type list for
 * caller-supplied parameters through the model it creates. Each method fills the cached view from
 * the base class's weak reference on first need and calls the model asynchronously. It forwards
 * the data, the non-zero status code or the network error to the view only while viewIsExist()
 * passes. Both requests report failures through the same two view handlers, so the view receives
 * no sign of which request failed.
 */
package com.mivara.app.part_score.score_static.net.persent;

import com.mivara.app.part_score.score_static.modle.GdScoreStandardVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iModle.IGdScoreStandardModle;
import com.mivara.app.part_score.score_static.net.iView.IGdScoreStandardView;
import com.mivara.app.part_score.score_static.net.impl.GdScoreStandardImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class GdStandanrdPersent extends BasePersenter<IGdScoreStandardView> {
    /**
     * Filled from weakReference the first time a method runs and reused afterwards; a null result
     * leaves it null for the next call to retry.
     */
    private IGdScoreStandardView iView;
    private IGdScoreStandardModle iModle = new GdScoreStandardImpl();

    public void requestScoreStandardList(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The parameter map goes to the model as it is, and on success the view receives the whole
        // GdScoreStandardVo rather than an extracted list.
        iModle.requstTypeList(params, new IrqListener<GdScoreStandardVo>() {
            @Override
            public void getNetResult(GdScoreStandardVo returnVo) {
                if (viewIsExist()) {
                    iView.getStandardList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
                }
            }

            @Override
            public void getNetError(String msg) {
                if (viewIsExist()) {
                    iView.getNetError(msg);
                }
            }
        });
    }

    public void requestGuTypeList(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestGdType(params, new IrqListener<List<GdScoreType>>() {
            @Override
            public void getNetResult(List<GdScoreType> returnVo) {
                // The list from the model is passed on untouched, so an empty or null list reaches
                // the view just as it arrived.
                if (viewIsExist()) {
                    iView.getGuTypeList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
                }
            }

            @Override
            public void getNetError(String msg) {
                if (viewIsExist()) {
                    iView.getNetError(msg);
                }
            }
        });
    }
}
