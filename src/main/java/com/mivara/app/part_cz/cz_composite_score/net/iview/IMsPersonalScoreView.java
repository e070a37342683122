/*
 * Receives from MsPersonalScorePresent either a detail object or a summary score object, each from
 * its own request, plus result codes and error strings shared by both.
 */
package com.mivara.app.part_cz.cz_composite_score.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalDetailVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;

/**
 * @Description 资管综合打分--个人积分的详情
 */
public interface IMsPersonalScoreView {
    void getMsPersonalDetailVo(MsPersonalDetailVo emp);

    void getMsPersonalScoreVo(MsPersonalScoreVo emp);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
