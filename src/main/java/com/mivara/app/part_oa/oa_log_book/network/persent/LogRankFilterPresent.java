/*
 * Supplies the two lists a log rank filter needs, departments and log groups, each fetched through
 * the same ILogRankFilterModle with no parameters. The two queries are independent and may be
 * called in either order; whichever runs first while iView is null fills it from the base class's
 * weakReference, and the other reuses it. Both lists arrive as List<MinDepartment> but go to
 * different view methods, getDeptList and getGroupList, while result codes and errors from either
 * request share getNetResultCode and getNetError.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogRankFilterModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogRankFilterImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogRankFilterView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.List;

public class LogRankFilterPresent extends BasePersenter<ILogRankFilterView> {

    private ILogRankFilterView iView ;
    private ILogRankFilterModle iModle = new LogRankFilterImpl() ;


    /**
     * 获取部门列表
     */
    public void queryDeptList() {
        if (iView == null) {
            iView = weakReference.get();
        }
        // If both queries are in flight, their code and error callbacks reach the same view
        // methods, so the view cannot tell from the call alone which request they came from.
        iModle.requestDeptList(new IrqListener<List<MinDepartment>>() {
            @Override
            public void getNetResult(List<MinDepartment> returnVo) {
                if (viewIsExist()) {
                    iView.getDeptList(returnVo);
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
     * 获取日志组列表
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
}
