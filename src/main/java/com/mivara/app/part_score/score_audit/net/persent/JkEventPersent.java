/*
 * Presenter for the event list: it fetches events with caller-built query parameters, runs a check
 * or quick check on one event, and passes each reply from an IJkEventImpl model to the view
 * through IrqListener callbacks. The view is copied from weakReference on first use, and every
 * callback reaches it only when viewIsExist() holds.
 */
package com.mivara.app.part_score.score_audit.net.persent;

import com.mivara.app.part_score.score_audit.entity.JkEventVo;
import com.mivara.app.part_score.score_audit.net.imodle.IJkEventModle;
import com.mivara.app.part_score.score_audit.net.impl.IJkEventImpl;
import com.mivara.app.part_score.score_audit.net.iview.IJkEventView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.util.HashMap;

public class JkEventPersent extends BasePersenter<IJkEventView> {

    /**
     * Null until a request method first reads weakReference.
     */
    private IJkEventView iView;
    /**
     * Model that does the actual requests; the presenter only routes its three callback kinds to
     * the view.
     */
    private IJkEventModle iModle = new IJkEventImpl();

    /**
     * 获取事件
     */
    public void requestJkEvent(HashMap<String, String> queryParams){
         if (iView == null){
             iView = weakReference.get();
         }

        // queryParams goes to the model untouched, so the caller builds the whole query.
        iModle.requestJkEvent(queryParams, new IrqListener<JkEventVo>() {
            @Override
            public void getNetResult(JkEventVo returnVo) {
                if (viewIsExist()){
                    iView.getJkEvents(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()){
                    // Status codes and errors are forwarded unchanged, as in the other two
                    // requests.
                    iView.getNetResultCode(code, msg);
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

    /**
     * 审核
     */
    public void checkJkEvent(String eventId){
        if (iView == null){
            iView = weakReference.get();
        }
        // Check here sends only the event id, with no status, and always reports through
        // getCheckResult.
        iModle.checkJkEvent(eventId, new IrqListener<NextGrantId>() {
            @Override
            public void getNetResult(NextGrantId returnVo) {
                if (viewIsExist()){
                    iView.getCheckResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()){
                    iView.getNetResultCode(code, msg);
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

    /**
     * 快审
     */
    public void quickJkEvent(String eventId, String aditReason){
        if (iView == null){
            iView = weakReference.get();
        }
        // aditReason is passed through unchanged; the NextGrantId reply goes to getQuickResult.
        iModle.quickJkEvent(eventId, aditReason, new IrqListener<NextGrantId>() {
            @Override
            public void getNetResult(NextGrantId returnVo) {
                if (viewIsExist()){
                    iView.getQuickResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()){
                    iView.getNetResultCode(code, msg);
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
