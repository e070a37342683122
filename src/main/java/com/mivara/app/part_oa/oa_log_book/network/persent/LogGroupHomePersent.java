/*
 * Fetches the log group home data by handing the caller's query map to an ILogGroupHomeModle and
 * relaying the asynchronous outcome to the view. The view is taken from the base class's
 * weakReference the first time a request finds iView null, and every later request reuses it. Each
 * of the three listener callbacks (result, result code with message, error text) is forwarded only
 * when viewIsExist() returns true.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupHomeVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogGroupHomeModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogGroupHomeImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogGroupHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class LogGroupHomePersent extends BasePersenter<ILogGroupHomeView> {

    private ILogGroupHomeView iView ;
    private ILogGroupHomeModle iModle = new LogGroupHomeImpl() ;


    public void requestLogGroupHomeVo(HashMap<String, String> map) {
        // If weakReference.get() returns null, iView stays null and the next call tries again.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestLogGroupHomeVo(map, new IrqListener<LogGroupHomeVo>() {
            @Override
            public void getNetResult(LogGroupHomeVo returnVo) {
                if (viewIsExist()) {
                    iView.getLogGroupHomeVo(returnVo);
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
