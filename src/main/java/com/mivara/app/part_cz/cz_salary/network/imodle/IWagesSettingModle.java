/*
 * Declares one request that takes a company id string and hands a WagesGroupListBean to its
 * listener.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.WagesGroupListBean;
import com.mivara.app.yiqi.base.IrqListener;

public interface IWagesSettingModle {
    void wagesSettingModle(String companyId, IrqListener<WagesGroupListBean> listener);

}
