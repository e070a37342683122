/*
 * Presenter for project settings that reads settings into a CzProSettingModel and writes changes
 * back, with both requests going through ICzProSetImpl. Each method fills iView from
 * weakReference.get() while it is null and calls the model with a listener. The outcome reaches
 * the view only when viewIsExist() is true, and result codes and error strings go to the view's
 * shared handlers.
 */
package com.mivara.app.part_cz.cz_project.net.persent;

import com.mivara.app.part_cz.cz_project.entity.CzProSettingModel;
import com.mivara.app.part_cz.cz_project.net.iView.ICzProSettingView;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzProSetModle;
import com.mivara.app.part_cz.cz_project.net.impl.ICzProSetImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 项目设置类
 */
public class CzProSettingPersent extends BasePersenter<ICzProSettingView> {


    /**
     * Cached settings view, reused once a non-null view has been read.
     */
    private ICzProSettingView iView;
    /**
     * Model instance that serves both the read request and the update request.
     */
    private ICzProSetModle iModle = new ICzProSetImpl();

    public void requestCzSetting(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        // The CzProSettingModel produced by the model goes to getProjectSetting unchanged.
        iModle.reqeustProSetting(getMap, new IrqListener<CzProSettingModel>() {
            @Override
            public void getNetResult(CzProSettingModel returnVo) {
                if (viewIsExist())
                    iView.getProjectSetting(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 更新项目设置
     */
    public void updateCzSetting(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        // The listener is a raw type, so the success value arrives as Object and is discarded. The
        // view learns only that the update succeeded, through updateProSuccess().
        iModle.updateProSetting(getMap, new IrqListener() {
            @Override
            public void getNetResult(Object returnVo) {
                if (viewIsExist())
                    iView.updateProSuccess();
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }
}
