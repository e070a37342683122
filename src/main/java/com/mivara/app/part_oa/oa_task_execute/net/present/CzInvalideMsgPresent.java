/*
 * Presenter that sends three requests (module permission lookup, invalid-application check and
 * message count) through CzInvalideMsgImpl and forwards replies to an ICzInvalidHomeView. Each
 * public method first fills iView from the inherited weakReference if it is still null. It then
 * starts the request with an anonymous IrqListener whose callbacks call the view only while
 * viewIsExist() holds. Only requestMessageCount passes errors and result codes on; the other two
 * drop them.
 */
package com.mivara.app.part_oa.oa_task_execute.net.present;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_invalid.net.iview.ICzInvalidHomeView;
import com.mivara.app.part_oa.oa_task_execute.net.impl.CzInvalideMsgImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.entity.CzInvalidCheckData;

import java.util.HashMap;

public class CzInvalideMsgPresent extends BasePersenter<ICzInvalidHomeView> {


    private CzInvalideMsgImpl iModle = new CzInvalideMsgImpl();

    /**
     * Cached view, taken from weakReference on the first call and never cleared here; every
     * callback still checks viewIsExist() before using it.
     */
    private ICzInvalidHomeView iView;

    public void queryMkPermisstion(HashMap<String, String> parm) {
        // Runs before the request so the listener's callbacks, which read iView directly, have a
        // view to call.
        if (iView == null) iView = weakReference.get();
        iModle.queryMkPermission(parm, new IrqListener<AppPermissionMk>() {
            @Override
            public void getNetResult(AppPermissionMk returnVo) {
                if (viewIsExist()) {
                    iView.getMkPermission(returnVo);
                }
            }

            // Left empty, so a failed permission lookup produces no view callback at all.
            @Override
            public void getNetError(String error) {

            }

            @Override
            public void getNetResultCode(int code, String error) {

            }
        });
    }

    /**
     * 检查无效申请信息
     */
    public void toCheck(HashMap<String, String> parm) {
        if (iView == null) iView = weakReference.get();
        iModle.toCzInvalidCheck(parm, new IrqListener<CzInvalidCheckData>() {
            @Override
            public void getNetResult(CzInvalidCheckData czInvalidCheckData) {
                if (viewIsExist()) {
                    iView.getCzInvalidCheckData(czInvalidCheckData);
                }
            }

            @Override
            public void getNetError(String error) {

            }

            @Override
            public void getNetResultCode(int code, String error) {

            }
        });
    }

    public void requestMessageCount(MessageCount messageCount) {
        if (iView == null) iView = weakReference.get();
        iModle.requestMessageCount(messageCount, new IrqListener<MessageCount>() {
            @Override
            public void getNetResult(MessageCount returnVo) {
                if (viewIsExist()) {
                    iView.getNetInfo(returnVo);
                }
            }

            // Unlike the two requests above, failures here do reach the view.
            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, error);
                }
            }
        });
    }
}
