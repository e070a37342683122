/*
 * Receives from MsEmpPresent the employee's personal score object, or else a result code with
 * message or an error string.
 */
package com.mivara.app.part_cz.cz_composite_score.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.EmpPersonalScoreVo;

/**
 * @Description 资管综合打分--员工界面首页，我的积分vo
 */
public interface IMsEmpView {
    void getEmpPersonalScoreVo(EmpPersonalScoreVo emp);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
