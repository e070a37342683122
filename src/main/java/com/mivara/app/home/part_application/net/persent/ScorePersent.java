/*
 * Forwards requests from a view to ScoreFragmentImpl and relays each listener outcome to the
 * matching view method. The view comes from the weakReference held by BasePersenter and is cached
 * in iView on the first request. Every relayed call is skipped when viewIsExist() returns false.
 */
package com.mivara.app.home.part_application.net.persent;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_application.net.imodle.IScoreFragmentModle;
import com.mivara.app.home.part_application.net.impl.ScoreFragmentImpl;
import com.mivara.app.home.part_application.net.iview.IScoreFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;

public class ScorePersent extends BasePersenter<IScoreFragment> {
    /**
     * Strong reference copied from weakReference on the first request that finds a view; after
     * that it is not refreshed.
     */
    private IScoreFragment iView;
    /**
     * The model is created with the presenter and is the same instance for every request.
     */
    private IScoreFragmentModle iModle=new ScoreFragmentImpl();


    public void queryMkPermission(HashMap<String, String> params) {
        // The view is looked up here, not at construction. If weakReference.get() returns null,
        // iView stays null and the next request tries again.
        if (iView==null){
            iView=weakReference.get();
        }

        iModle.queryMkPermission(params, new IrqListener<AppPermissionMk>() {
            @Override
            public void getNetResult(AppPermissionMk returnVo) {
                // The check runs inside each callback because the reply arrives after
                // queryMkPermission has already returned.
                if (viewIsExist()){
                    iView.getAppPermissionMk(returnVo);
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

    public void requestMessageCount(MessageCount count) {
        if (iView==null){
            iView=weakReference.get();
        }
        iModle.requestMessageCount(count, new IrqListener<MessageCount>() {
            @Override
            public void getNetResult(MessageCount returnVo) {
                if (viewIsExist()){
                    iView.getMessageCount(returnVo);
                }
            }

            // Non-zero statuses and network errors from both requests reach the same two view
            // methods, so the view cannot tell which request they came from.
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
