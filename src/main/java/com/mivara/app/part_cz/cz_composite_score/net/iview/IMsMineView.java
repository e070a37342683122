/*
 * Receives from MsMineScorePresent the personal score object for the leader screen, or a result
 * code with message or an error string.
 */
package com.mivara.app.part_cz.cz_composite_score.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;

/**
 * @Description 资管综合打分--领导界面个人积分首页
 */
public interface IMsMineView {
    void getMsPersonalScoreVo(MsPersonalScoreVo emp);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
