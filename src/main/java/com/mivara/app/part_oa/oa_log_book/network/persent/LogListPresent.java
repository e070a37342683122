/*
 * Queries a list of logs by passing the caller's parameter map to an ILogListModle and relaying
 * the asynchronous reply to an ILogListView. The view is read from the base class's weakReference
 * only while iView is still null, then kept for later calls. A result list, a result code with
 * message, or an error string each reach the view only when viewIsExist() returns true; otherwise
 * the reply is dropped.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogListModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogListImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogListView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class LogListPresent extends BasePersenter<ILogListView> {


    private ILogListView iView ;
    private ILogListModle iModle = new LogListImpl() ;


    /**
     * 查询日志列表
     */
    public void queryLogList(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryLogList(map, new IrqListener<List<LogListVo>>() {
            @Override
            public void getNetResult(List<LogListVo> returnVo) {
                if (viewIsExist()) {
                    iView.getLogList(returnVo);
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
