/*
 * Presenter for managing award type classes, which it edits, deletes and lists through a
 * LargeClassMngImpl model. Each method caches the view from weakReference on first use and
 * forwards replies only while viewIsExist() is true. An error from any of the three requests goes
 * to getEditResult rather than getNetError. The view therefore receives edit outcomes and error
 * texts on one method.
 */
package com.mivara.app.part_score.score_standard.net.persent;

import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.part_score.score_standard.net.imodle.ILargeClassMngModle;
import com.mivara.app.part_score.score_standard.net.impl.LargeClassMngImpl;
import com.mivara.app.part_score.score_standard.net.iview.ILargeClassMngView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class LargeClassMngPersent extends BasePersenter<ILargeClassMngView> {
    private ILargeClassMngModle iModle;
    /**
     * Filled from weakReference by whichever request runs first, then shared by all three.
     */
    private ILargeClassMngView iView;

    public LargeClassMngPersent() {
        iModle = new LargeClassMngImpl();
    }

    /**
     * The map is passed on unchanged. The server's reply string itself, not a fixed message, is
     * what reaches getEditResult.
     */
    public void eidtAward(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.editLargeClass(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getEditResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int requestCode, String resultString) {
                if (viewIsExist()) {
                    iView.getNetResultCode(requestCode, resultString);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getEditResult(error);
                }
            }
        });
    }

    /**
     * A successful delete reply goes to deleteClass. A failed one reaches getEditResult, just like
     * an edit failure, so getEditResult can receive error text caused by a delete.
     */
    public void deleteAward(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.delteteLargeClass(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.deleteClass(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int requestCode, String resultString) {
                if (viewIsExist()) {
                    iView.getNetResultCode(requestCode, resultString);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getEditResult(error);
                }
            }
        });

    }

    /**
     * The JkLargeClass list from the model reaches getClassList as returned, while request codes
     * still go to getNetResultCode.
     */
    public void queryClass(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.getLargeClass(map, new IrqListener<List<JkLargeClass>>() {
            @Override
            public void getNetResult(List<JkLargeClass> returnVo) {
                if (viewIsExist()) {
                    iView.getClassList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int requestCode, String resultString) {
                if (viewIsExist()) {
                    iView.getNetResultCode(requestCode, resultString);
                }
            }

            // A failed list query also reports its error text through getEditResult, not through
            // getClassList.
            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getEditResult(error);
                }
            }
        });

    }
}
