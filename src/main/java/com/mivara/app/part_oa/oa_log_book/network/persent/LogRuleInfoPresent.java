/*
 * Requests the details of a log rule by passing the caller's parameter map to an
 * ILogRuleInfoModle, whose reply comes back as a LogGroupVo and is delivered to the view's
 * getLogRuleInfo. The model is held in the field infoModle, created with the presenter. The view
 * is cached from the base class's weakReference when iView is null, and each callback (result,
 * result code with message, error) reaches it only while viewIsExist() returns true.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogRuleInfoModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogRuleInfoImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogRuleInfoView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class LogRuleInfoPresent extends BasePersenter<ILogRuleInfoView> {

    private ILogRuleInfoView iView ;
    private ILogRuleInfoModle infoModle = new LogRuleInfoImpl() ;


    /**
     * 请求日志规则详情
     */
    public void requestLogRuleInfo(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        infoModle.requestRuleInfo(map, new IrqListener<LogGroupVo>() {
            @Override
            public void getNetResult(LogGroupVo returnVo) {
                if (viewIsExist()) {
                    iView.getLogRuleInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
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
