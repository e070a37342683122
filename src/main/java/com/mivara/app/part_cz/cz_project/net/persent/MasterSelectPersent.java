/*
 * Fetches two employee lists, inspection members and creation members, through IMasterSelectModle
 * and hands either one to the same generic view. Neither request takes parameters. Each takes the
 * view from the base presenter's weak reference and forwards the model's result, result code or
 * error only while viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_project.net.persent;

import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.part_cz.cz_project.net.imodle.IMasterSelectModle;
import com.mivara.app.part_cz.cz_project.net.impl.MasterSelectImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;

public class MasterSelectPersent extends BasePersenter<IBaseView<ArrayList<EmpInfo>>> {
    /**
     * Cached after the first request; both methods write and read this same reference.
     */
    private IBaseView<ArrayList<EmpInfo>> iView;
    private IMasterSelectModle iModle = new MasterSelectImpl();

    /**
     * 获取督查成员
     */
    public void requestCzCheckMember() {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Success goes to getNetInfo, the same method requestCzCreateMember uses, so the view
        // cannot tell from the call itself which of the two lists arrived.
        iModle.requestCzCheckList(new IrqListener<ArrayList<EmpInfo>>() {
            @Override
            public void getNetResult(ArrayList<EmpInfo> returnVo) {
                if (viewIsExist()) {
                    iView.getNetInfo(returnVo);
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
     * 获取创建成员
     */
    public void requestCzCreateMember() {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Same flow as requestCzCheckMember; only the model method differs.
        iModle.requestCzCreateList(new IrqListener<ArrayList<EmpInfo>>() {
            @Override
            public void getNetResult(ArrayList<EmpInfo> returnVo) {
                if (viewIsExist()) {
                    iView.getNetInfo(returnVo);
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
