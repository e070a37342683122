/*
 * Handles one person's score detail: it fetches the detail and deletes a type entry through the
 * model created with it. Both methods cache the view taken from the base class's weak reference
 * and start the asynchronous model call. They forward the outcome only when viewIsExist() passes.
 * Non-zero codes and network errors go to the view's shared handlers.
 */
package com.mivara.app.part_score.score_static.net.persent;

import com.mivara.app.part_score.score_static.modle.GdPersonalVo;
import com.mivara.app.part_score.score_static.net.iModle.IGdPersonalModle;
import com.mivara.app.part_score.score_static.net.iView.IGdPersonalDetailView;
import com.mivara.app.part_score.score_static.net.impl.GdPersonalDetailImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class GdPersonalDetailPersent extends BasePersenter<IGdPersonalDetailView> {
    private IGdPersonalModle iMole = new GdPersonalDetailImpl();
    /**
     * Set lazily from weakReference and kept once found; it remains null until a call finds the
     * view still referenced.
     */
    private IGdPersonalDetailView iView;

    public void requestDetail(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iMole.requestDetail(params, new IrqListener<GdPersonalVo>() {
            @Override
            public void getNetResult(GdPersonalVo returnVo) {
                if (viewIsExist()) {
                    // The detail object is handed over as the model delivered it, with no checks
                    // here, so a null payload reaches the view as null.
                    iView.getPersonDetail(returnVo);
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


    public void deletePersonalType(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iMole.requestDeleteType(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // The model's reply string is not used; the view is told of the delete with a
                    // fixed message instead.
                    iView.getDeleteResult("删除成功");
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
