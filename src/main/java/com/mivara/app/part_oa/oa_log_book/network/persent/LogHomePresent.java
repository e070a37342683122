/*
 * Loads the data for the log home screen with two independent requests through one ILogHomeModle:
 * the log group list, which takes no parameters, and a log list filtered by a caller-supplied map.
 * Both methods share the cached iView, which is filled from the base class's weakReference by
 * whichever request runs first while it is null. Each request's listener passes a success list, a
 * result code with message, or an error string to the view, but only while viewIsExist() returns
 * true.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogHomeModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogHomeImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.HashMap;
import java.util.List;

public class LogHomePresent extends BasePersenter<ILogHomeView> {

    private ILogHomeView iView ;
    /**
     * Created with the presenter, so both queries go through the same LogHomeImpl instance.
     */
    private ILogHomeModle iModle = new LogHomeImpl() ;



    /**
     * 查询日志组列表
     */
    public void queryLogGroupList() {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryLogGroupList(new IrqListener<List<MinDepartment>>() {
            @Override
            public void getNetResult(List<MinDepartment> returnVo) {
                if (viewIsExist()) {
                    iView.getGroupList(returnVo);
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

    /**
     * 查询日志列表
     */
    public void queryLogList(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The map is passed on unchanged; its keys and values are whatever the model's log query
        // expects.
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
