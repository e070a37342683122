/*
 * Deletes a log template: the caller's parameter map goes to an ILogModleDeleteModle, and the
 * model's answer comes back through an IrqListener<String>.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogModleDeleteModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogModleDeleteImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogModleDeleteView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class LogModleDeletePersent extends BasePersenter<ILogModleDeleteView> {

    private ILogModleDeleteView iView ;
    private ILogModleDeleteModle iModle = new LogModleDeleteImpl() ;



    /**
     * 删除日志模板
     */
    public void deleteLogModle(HashMap<String, String> map) {
        // The view is fetched from the base class's weakReference once, when iView is still null,
        // and reused afterward.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.deleteLogModle(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // The String from the model goes as-is to getDeleteResult; a result code with
                // message and an error string are forwarded by the other two callbacks, and each
                // is dropped if viewIsExist() returns false.
                if (viewIsExist()) {
                    iView.getDeleteResult(returnVo);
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
