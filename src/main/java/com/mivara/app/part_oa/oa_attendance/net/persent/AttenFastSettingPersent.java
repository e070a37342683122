/*
 * Loads and saves the attendance fast-setting record for a view. Each public method hands its
 * request to the model built in the constructor, with a listener that relays the reply to the
 * view. Both methods share the cached iView, which is read from the base class's weakReference on
 * first use. Each relay runs only while viewIsExist() is true, so a reply that arrives after the
 * view is gone is dropped. Success, result-code and error replies reach the view through separate
 * methods, and the two requests may be made in any order.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.KqFastSettingVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IAttenFastSettingModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.AttenFastSettingImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IAttenFastSettingView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

public class AttenFastSettingPersent extends BasePersenter<IAttenFastSettingView> {
    /**
     * The model is created once per presenter, and every request from this class goes through this
     * one instance.
     */
    private IAttenFastSettingModle iModle;
    private IAttenFastSettingView iView;
    public AttenFastSettingPersent() {
        iModle = new AttenFastSettingImpl();
    }

    /**
     * 更新自定义数据
     * @param updateVo
     */
    public void updateAttenFastSetting(KqFastSettingVo updateVo) {
        // The view is looked up lazily and kept once it is non-null, so later calls skip
        // weakReference; if get() returns null, the next request tries again.
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.updateAttenFastSetting(updateVo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()) {
                    // The model's String reply goes to the view's fast-setting callback unchanged.
                    iView.fastAttenSttingSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * 初始化发送获取数据请求
     */
    public void requestAttenFastSetting() {
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.requestAttenFastSetting(new IrqListener<KqFastSettingVo>() {
            @Override
            public void getNetResult(KqFastSettingVo returnVo) {
                if(viewIsExist()) {
                    iView.getAttenFastSetting(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }
}
