/*
 * Forwards three score-type requests from a view to the model implementation: loading the type
 * list, adding a type and deleting one. Each method first resolves the view from the weak
 * reference held by the base class. It then calls the model with a listener whose three callbacks
 * each check viewIsExist() before touching the view. Success data, error codes and network errors
 * therefore reach the view only while that check passes. The list call passes the model's data
 * through, while add and delete report a fixed message.
 */
package com.mivara.app.part_score.score_static.net.persent;

import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iModle.IAddGdStandardModle;
import com.mivara.app.part_score.score_static.net.iView.IAddGdStandardView;
import com.mivara.app.part_score.score_static.net.impl.AddGdStandardImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class AddGuStandardPersent extends BasePersenter<IAddGdStandardView> {
    /**
     * Created along with the presenter, so every request made by this instance goes through the
     * same model object.
     */
    private IAddGdStandardModle iModle = new AddGdStandardImpl();
    /**
     * Filled from weakReference on the first call and kept afterwards; if get() returns null the
     * field stays null and the next call tries again.
     */
    private IAddGdStandardView iView;

    public void requestGuTypeList(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestGdType(params, new IrqListener<List<GdScoreType>>() {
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


    public void addGdStandard(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addGdType(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // The string returned by the model is ignored, and the view always receives
                    // the same fixed success text; delete below follows the same rule.
                    iView.getAddTypeResult("添加成功");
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


    public void delGdStandard(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.delGdType(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getDelTypeResult("删除成功");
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
