/*
 * Presenter that forwards a parameter map to a LossCardMngImpl model and delivers the resulting
 * LossCardMngVo list, a result code with message, or an error text to the ILossCardMngView. The
 * view is taken from weakReference the first time a query runs, stored in iView and reused
 * afterwards, and every callback is guarded by viewIsExist().
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardMngVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.ILossCardMngModle;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl.LossCardMngImpl;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.ILossCardMngView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class LossCardMngPresent extends BasePersenter<ILossCardMngView> {

    private ILossCardMngModle iModle;
    private ILossCardMngView iView;
    public LossCardMngPresent(){
        iModle = new LossCardMngImpl();
    }

    /**
     * Passes the map to queryLossCardMng as given, and the list object the model returns is handed
     * to the view directly.
     */
    public void queryLossCardMng(HashMap<String,String> map){
        if(iView==null){
            iView =weakReference.get();
        }
        iModle.queryLossCardMng(map, new IrqListener<List<LossCardMngVo>>() {
            @Override
            public void getNetResult(List<LossCardMngVo> returnVo) {
                if(viewIsExist()){
                    iView.getLostCardList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

}
