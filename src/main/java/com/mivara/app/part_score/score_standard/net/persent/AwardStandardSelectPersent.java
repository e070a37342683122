/*
 * Presenter that searches award standards using a map of query fields and passes the resulting
 * JkStandardVo to a generic IBaseView. It caches the view from weakReference on first use. It
 * forwards the result, request code or error through the model's IrqListener only while
 * viewIsExist() is true.
 */
package com.mivara.app.part_score.score_standard.net.persent;

import com.mivara.app.part_score.score_standard.enity.JkStandardVo;
import com.mivara.app.part_score.score_standard.net.imodle.IAwardStandarSelectModle;
import com.mivara.app.part_score.score_standard.net.impl.AwardStandardSelectImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class AwardStandardSelectPersent extends BasePersenter<IBaseView<JkStandardVo>> {
    private IAwardStandarSelectModle iModle;
    private IBaseView<JkStandardVo> iView;

    public AwardStandardSelectPersent() {
        iModle = new AwardStandardSelectImpl();
    }

    /**
     * The map is passed to the model as given; this presenter adds no keys and checks none.
     */
    public void queryAwardStandard(HashMap<String,String> jkApply){
        if (iView == null){
            iView = weakReference.get();
        }

        iModle.searchStandrad(jkApply, new IrqListener<JkStandardVo>() {
            @Override
            public void getNetResult(JkStandardVo returnVo) {
                if (viewIsExist()) {
                    // The returned object is delivered as it is, in one getNetInfo call.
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
