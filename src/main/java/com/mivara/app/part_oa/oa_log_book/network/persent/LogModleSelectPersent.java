/*
 * Fetches the list of log templates, sending the caller's parameter map to an ILogModleSelectModle
 * and passing the returned List<LogModleVo> to the view's getLogModleList. The view reference is
 * cached in iView from the base class's weakReference on the first call that finds it null. Result
 * codes and error strings go to the view's matching methods; every callback checks viewIsExist()
 * first, so replies are discarded once it returns false.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogModleSelectModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogModleSelectImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogModleSelectView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class LogModleSelectPersent extends BasePersenter<ILogModleSelectView> {


    private ILogModleSelectView iView ;
    private ILogModleSelectModle iModle = new LogModleSelectImpl() ;


    /**
     * 获取日志模板列表
     */
    public void queryLogModle(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryLogModleList(map, new IrqListener<List<LogModleVo>>() {
            @Override
            public void getNetResult(List<LogModleVo> returnVo) {
                if (viewIsExist()) {
                    iView.getLogModleList(returnVo);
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
