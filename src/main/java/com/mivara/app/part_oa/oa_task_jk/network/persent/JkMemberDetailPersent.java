/*
 * Relays a score-event request, built from the caller's key/value map, to the JkMememberImpl model
 * and hands the resulting list back to the bound view. The view is read from the presenter's weak
 * reference on first use and then cached, and each of the three callbacks forwards to it only
 * while viewIsExist() returns true.
 */
package com.mivara.app.part_oa.oa_task_jk.network.persent;

import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkMemberModle;
import com.mivara.app.part_oa.oa_task_jk.network.impl.JkMememberImpl;
import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class JkMemberDetailPersent extends BasePersenter<IBaseView<ArrayList<ScoreJkEventVo>>> {

    private IJkMemberModle iModle;
    private IBaseView<ArrayList<ScoreJkEventVo>> iView;


    public JkMemberDetailPersent() {
        iModle=new JkMememberImpl();
    }

    /**
     * The cache is filled only while empty, so if weakReference.get() returned null a later call
     * tries again.
     */
    public void requestJkEvent(HashMap<String, String> map) {
        if (iView==null){
            iView=weakReference.get();
        }
        // Success, result-code and error outcomes each map one-to-one onto the view method of the
        // same kind.
        iModle.requestJkScoreEvent(map, new IrqListener<ArrayList<ScoreJkEventVo>>() {
            @Override
            public void getNetResult(ArrayList<ScoreJkEventVo> returnVo) {
                 if (viewIsExist()){
                     iView.getNetInfo(returnVo);
                 }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }
}
