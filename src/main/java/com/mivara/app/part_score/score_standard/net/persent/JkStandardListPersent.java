/*
 * Presenter that loads a list of award standard events for a generic list view. requestStandard
 * sends the filter map to a JkStandardListImpl model. The listener passes the List<JkEvent> to
 * getNetInfo, or the code or error to their callbacks, only while viewIsExist() is true.
 */
package com.mivara.app.part_score.score_standard.net.persent;

import com.mivara.app.part_score.score_standard.net.imodle.IJkStandardListModle;
import com.mivara.app.part_score.score_standard.net.impl.JkStandardListImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.JkEvent;

import java.util.HashMap;
import java.util.List;

public class JkStandardListPersent extends BasePersenter<IBaseView<List<JkEvent>>> {
    private IJkStandardListModle iModle;
    private IBaseView<List<JkEvent>> iView;

    public JkStandardListPersent() {
        iModle = new JkStandardListImpl();
    }

    /**
     * The if has no braces, so only the assignment depends on it. The request below always runs,
     * even when the view reference is empty.
     */
    public void requestStandard(HashMap<String, String> productionEvent) {
        if (iView == null)
            iView = weakReference.get();

        iModle.requestStandard(productionEvent, new IrqListener<List<JkEvent>>() {
            @Override
            public void getNetResult(List<JkEvent> returnVo) {
                if (viewIsExist()) {
                    iView.getNetInfo(returnVo);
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
                    iView.getNetError(error);
                }
            }
        });
    }
}
