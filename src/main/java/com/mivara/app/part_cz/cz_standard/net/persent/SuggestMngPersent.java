/*
 * Connects the suggestion management screen to SuggestImpl, both for loading one record and for
 * saving an added or edited one. The view is taken from the base presenter's weak reference on the
 * first call and cached in iView, and each callback delivers only when viewIsExist allows. Status
 * codes and transport errors from either request go to the screen unchanged.
 */
package com.mivara.app.part_cz.cz_standard.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.SuggestMngVo;
import com.mivara.app.part_cz.cz_standard.net.imodle.ISuggestModle;
import com.mivara.app.part_cz.cz_standard.net.impl.SuggestImpl;
import com.mivara.app.part_cz.cz_standard.net.iview.ISuggestMngView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class SuggestMngPersent extends BasePersenter<ISuggestMngView> {

    private ISuggestModle iModle;
    private ISuggestMngView iView;

    public SuggestMngPersent() {
        super();

        iModle = new SuggestImpl();
    }

    public void reqestMngDetail(HashMap<String, String> params) {
        // If the weak reference is empty here, iView stays null and the lookup is tried again on
        // the next call.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestSuggestMngInfo(params, new IrqListener<SuggestMngVo>() {
            @Override
            public void getNetResult(SuggestMngVo info) {
                if (viewIsExist()) {
                    iView.getMngInfo(info);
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

                // Transport errors go to the same screen callback as in the save request below, so
                // the screen cannot tell which request failed.
                if (viewIsExist()) {
                    iView.getNetError(msg);
                }
            }
        });
    }

    public void updateMngInfo(HashMap<String, String> params) {
        // Uses the same one-time lookup as reqestMngDetail, so whichever method runs first fills
        // iView for both.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addOrEidtMngInfo(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String result) {

                // The string from a successful save is dropped. The screen is only told that the
                // save finished.
                if (viewIsExist()) {
                    iView.addOrEditResult();
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {

                // A rejected save reaches the screen as the status code and message, with no call
                // to addOrEditResult.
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
