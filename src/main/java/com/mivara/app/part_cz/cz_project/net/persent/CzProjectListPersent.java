/*
 * Loads and deletes project records for a view through the ICzProjectListModle network model,
 * passing each caller's parameter map straight to the model. Both requests take the view from the
 * base presenter's weak reference, keep it in iView, and send the model's three outcomes (a
 * result, a result code with message, or a network error) to matching view methods, but only while
 * viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_project.net.persent;

import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.net.iView.ICzProjectView;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzProjectListModle;
import com.mivara.app.part_cz.cz_project.net.impl.CzProjectListImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class CzProjectListPersent extends BasePersenter<ICzProjectView> {
    /**
     * Set from weakReference on the first request and reused by every later request without
     * reading the reference again.
     */
    private ICzProjectView iView;
    private ICzProjectListModle iModle = new CzProjectListImpl();

    /**
     * 获取项目列表数据
     */
    public void requestProjectList(HashMap<String, String> paramter) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCzProjectList(paramter, new IrqListener<List<CzProject>>() {
            @Override
            public void getNetResult(List<CzProject> returnVo) {
                // A result can arrive after the screen is gone, so each callback forwards it only
                // when viewIsExist() still returns true.
                if (viewIsExist()) {
                    iView.getCzProjectList(returnVo);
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
     * 删除项目
     */
    public void deleteCzProject(HashMap<String, String> paramter) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Delete uses the same getNetResultCode and getNetError view methods as the list request,
        // so those calls alone do not tell the view which request they belong to.
        iModle.delCzProjectList(paramter, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getCzProjectDelete(returnVo);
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
