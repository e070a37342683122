/*
 * Presenter that hands request maps to a CardExceptionImpl model and routes the model's listener
 * callbacks back to an ICardExceptoinView. It offers two requests: sending an attendance card
 * message and querying card exceptions. Each request first copies the view out of the base class
 * weakReference into iView when iView is still null. Every callback forwards to that view only
 * while viewIsExist() returns true, so results, result codes and error texts are all discarded
 * when that check fails.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.CardExceptionVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.ICardExceptionModle;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl.CardExceptionImpl;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.ICardExceptoinView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;

import java.util.HashMap;
import java.util.List;

public class CardExceptionPresent extends BasePersenter<ICardExceptoinView> {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private ICardExceptionModle iModle;
    /**
     * Set on the first request and never re-read afterwards, so later requests keep using that
     * first view.
     */
    private ICardExceptoinView iView;

    public CardExceptionPresent(){
        iModle = new CardExceptionImpl();
    }
    public void sendCardExceptionMsg(HashMap<String,String> map){

        if(iView==null){
            iView = weakReference.get();
        }

        // The map goes to the model unchanged, and the outcome arrives only through the listener,
        // never as a return value.
        iModle.sendKqCardMsg(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.sendKqMsgSuccess(returnVo);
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

    public void queryCardException(HashMap<String,String> map){
        if(iView==null){
            iView =weakReference.get();
        }
        iModle.queryCardException(map, new IrqMsgListener<List<CardExceptionVo>>() {
            // The list and the server message reach the view together in one call.
            @Override
            public void getNetResult(List<CardExceptionVo> cardExceptionVoList,String msg) {
                if (viewIsExist()){
                    iView.getCardExceptionList(cardExceptionVoList,msg);
                }
            }

            @Override
            public void getNetResult(List<CardExceptionVo> returnVo) {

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
