/*
 * Receives the check list, the check permission text, the raw check-setting ReturnVo, and error or
 * result-code outcomes from CheckListPersent.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.CheckModle;
import com.mivara.app.yiqi.base.ReturnVo;

public interface ICheckListView {

    void getNetInfo(CheckModle checkModle);

    //获取核查权限
    void getCheckPowerResult(String result);

    //获取核查设置
    void getCheckSettingInfo(ReturnVo<Object> returnVo);

    void getNetError(String error);

    void getNetResultCode(int resultCode, String msg);
}
