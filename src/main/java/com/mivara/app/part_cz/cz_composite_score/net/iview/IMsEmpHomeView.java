/*
 * Receives from MsEmpHomePresent the employee home data, or a result code with message, or an
 * error string.
 */
package com.mivara.app.part_cz.cz_composite_score.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpHomeVo;

/**
 * @Description 资管综合打分--员工界面首页
 */
public interface IMsEmpHomeView {
    void getMsEmpVo(MsEmpHomeVo emp);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
