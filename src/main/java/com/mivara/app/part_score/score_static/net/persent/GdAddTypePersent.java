/*
 * Handles adding a type: it loads the available types, loads the add-type list for given
 * parameters and submits a new entry, each through the model implementation created here. All
 * three methods follow one pattern. Each resolves the view from the base class's weak reference if
 * it is not yet cached, starts the asynchronous model call, and in every callback forwards to the
 * view only when viewIsExist() passes. Non-zero status codes and network failures reach the same
 * getNetResultCode and getNetError handlers whichever request produced them.
 */
package com.mivara.app.part_score.score_static.net.persent;

import com.mivara.app.part_score.score_static.modle.GdAddVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iModle.IGdAddTypeModle;
import com.mivara.app.part_score.score_static.net.iView.IGdAddTypeView;
import com.mivara.app.part_score.score_static.net.impl.GdAddTypeImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class GdAddTypePersent extends BasePersenter<IGdAddTypeView> {
    private IGdAddTypeModle iMole = new GdAddTypeImpl();
    /**
     * A strong reference taken from weakReference on first use; it stays null, and is looked up
     * again on the next call, while get() returns null.
     */
    private IGdAddTypeView iView;


    public void requestTypeCondition() {
        if (iView == null) {
            iView = weakReference.get();
        }
        // No parameter map is passed here, so the contents of this request are decided entirely by
        // the model.
        iMole.requestGdType(new IrqListener<List<GdScoreType>>() {
            @Override
            public void getNetResult(List<GdScoreType> returnVo) {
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


    public void requstAddTypeList(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iMole.requestAddGdType(params, new IrqListener<GdAddVo>() {
            @Override
            public void getNetResult(GdAddVo returnVo) {
                if (viewIsExist()) {
                    iView.getAddTypeList(returnVo);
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


    public void addEmpType(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iMole.addGdType(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // Success carries no data to the view: the model's returned string is dropped
                    // and only getAddResult() is signalled.
                    iView.getAddResult();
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
