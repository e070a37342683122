/*
 * Loads the salary group list for an organisation id: requestWagesGroup fills the cached iView
 * from weakReference if needed and asks WagesSettingImpl for the groups. It passes the
 * WagesGroupListBean, a result code or an error text to the view, each only after viewIsExist()
 * passes.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.WagesGroupListBean;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWagesSettingModle;
import com.mivara.app.part_cz.cz_salary.network.impl.WagesSettingImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

public class WagesSettingPersent extends BasePersenter<IBaseView<WagesGroupListBean>> {
    private IWagesSettingModle iModle = new WagesSettingImpl();
    /**
     * Typed as the generic IBaseView, so the group list reaches the view through getNetInfo.
     */
    private IBaseView<WagesGroupListBean> iView;

    /**
     * 请求分组列表信息
     */
    public void requestWagesGroup(String orgid) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // orgid is passed to the model as given; a null or empty id is not checked here.
        iModle.wagesSettingModle(orgid,new IrqListener<WagesGroupListBean>() {
            @Override
            public void getNetResult(WagesGroupListBean returnVo) {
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
